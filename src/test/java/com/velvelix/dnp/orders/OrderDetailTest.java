/*
 * Drives the seller's order detail screen under Robolectric against the backend stub. Each test
 * sets up orders through Seller and the backend's buyer-side calls, opens the screen with open,
 * then reads texts off its views and taps its buttons. Lists and dialogs fill asynchronously, so
 * rows come from Seller.row and later states are reached through Seller.await, both of which run
 * the main looper. Results are checked on the stored order through backend.order(code). Some tests
 * edit the store after the screen has loaded, so the screen acts on a state it never saw.
 */
package com.velvelix.dnp.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cylevik.dnp.bean.SortOrderDetailModel;
import com.cylevik.dnp.ui.activity.DirectVerifitActivity;
import com.cylevik.dnp.ui.activity.OrderDetalActivity;
import com.cylevik.dnp.ui.activity.ShoppingCartActivity;
import com.dranerio.common.widget.brv.ZKBrv;
import com.velvelix.dnp.R;
import com.velvelix.dnp.backend.Store;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
    /**
     * Starts the detail screen from the seller's host activity and builds it from the Intent that
     * start queued, because Robolectric never launches a started activity by itself.
     */
    static OrderDetalActivity open(Seller seller, String code) {
        OrderDetalActivity.Companion.start(seller.host, code, false);
        return Seller.next(seller.host, OrderDetalActivity.class);
    }

    @Test
    public void showsTheOrderItsGoodsAndItsLogWithImages() {
        Seller seller = new Seller();
        // Three jin at 2.0 a jin, so the order totals 6.0, the figure the assertions below expect.
        String code = seller.order(3);
        long paymentId = seller.backend.buyerPay(seller.buyer, 2.5, Collections.singletonList(code));
        // The credential is added to the stored payment directly, so the payment's row in the log
        // has exactly one image to show.
        for (Store.Payment p : seller.backend.store.payments) if (p.id == paymentId) p.credentials.add("http://127.0.0.1/pay.png");
        OrderDetalActivity screen = open(seller, code);
        // Position 1 of the goods list holds the first good, whose name the screen prefixes with
        // "1.".
        View goods = Seller.row(((ZKBrv) screen.findViewById(R.id.recyclerView)).rv, 1);
        assertEquals("订单号 " + code, Seller.text(screen.getWindow().getDecorView(), R.id.tvOrderID));
        assertEquals(seller.tag + "饭店", Seller.text(screen.getWindow().getDecorView(), R.id.tvName));
        assertEquals("少放辣", Seller.text(screen.getWindow().getDecorView(), R.id.notes));
        // The 2.5 payment still awaits the seller's confirmation (待确认 below), so the full 6.0
        // stays owed.
        assertEquals("未结清赊欠6.0", Seller.text(screen.getWindow().getDecorView(), R.id.tv_payStatus));
        assertTrue(Seller.text(goods, R.id.text_goodsName).startsWith("1." + seller.tag + "白菜"));
        assertEquals("6.00", Seller.text(goods, R.id.text_totalMoney));

        RecyclerView log = screen.findViewById(R.id.recyclerView_order);
        // Row 0 of the log is the order itself and row 1 the buyer's payment.
        assertEquals("下单金额：6.0元", Seller.text(Seller.row(log, 0), R.id.tv_orderAmount));
        View pay = Seller.row(log, 1);
        assertEquals("实        收：2.5元", Seller.text(pay, R.id.tv_payAmount));
        assertEquals("待确认", Seller.text(pay, R.id.tv_order_state_4));
        View image = Seller.row(pay.findViewById(R.id.rvExplore), 0);
        // Tapping the image opens a preview dialog whose content is a ViewPager with one page per
        // credential, here one.
        image.findViewById(R.id.image).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        ViewPager pages = (ViewPager) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, pages.getAdapter().getCount());
    }

    @Test
    public void comparesAndConfirmsTheBuyersChange() {
        Seller seller = new Seller();
        String code = seller.order(3);
        // The buyer raises the booked quantity from 3 to 4 jin, which leaves a change waiting on
        // the seller.
        seller.backend.buyerChangeOrder(code, Collections.singletonMap(seller.product, 4.0));
        OrderDetalActivity screen = open(seller, code);
        View goods = Seller.row(((ZKBrv) screen.findViewById(R.id.recyclerView)).rv, 1);
        // While the change is pending, the goods row compares the buyer's new 4 with the ordered
        // 3, the confirm button shows and the change button is hidden.
        assertTrue(Seller.text(goods, R.id.text_bookingNum).startsWith("4"));
        assertTrue(Seller.text(goods, R.id.text_orderNum).startsWith("3"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_comfirmed).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_change).getVisibility());

        View change = Seller.row(screen.findViewById(R.id.recyclerView_order), 1);
        assertEquals("待确认", Seller.text(change, R.id.tv_order_state_2));
        change.findViewById(R.id.tv_check_order).performClick();
        // The comparison dialog fills asynchronously, and its imDis view appearing marks it as
        // ready.
        Seller.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.imDis) != null);
        View item = Seller.row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 0);
        assertEquals(seller.tag + "白菜", Seller.text(item, R.id.name));
        // The old quantity reads 3.0 jin, and no real quantity has been recorded yet, hence 0.0.
        assertEquals("3.0斤(3.0斤)", Seller.text(item, R.id.numStrOld));
        assertEquals("0.0斤", Seller.text(item, R.id.realnumStr));
        ShadowDialog.getLatestDialog().dismiss();

        screen.findViewById(R.id.tv_comfirmed).performClick();
        Seller.await(() -> "已处理！".equals(ShadowToast.getTextOfLatestToast()));
        // The tests expect status 2 after the seller confirms a change and 3 after the seller
        // rejects one.
        assertEquals(2, seller.backend.order(code).sellerConfirmStatus);
        Seller.await(() -> screen.findViewById(R.id.tv_comfirmed).getVisibility() == View.GONE);
        // The log reads the buyer's change as confirmed by the seller (已确认), not by the buyer.
        Seller.await(() -> "已确认".equals(Seller.text(Seller.row(screen.findViewById(R.id.recyclerView_order), 1), R.id.tv_order_state_2)));
    }

    @Test
    public void rejectsTheBuyersChangeAndReportsOneHandledElsewhere() {
        Seller seller = new Seller();
        String code = seller.order(3);
        // A second changed order is used below to reach a change that was already handled
        // elsewhere.
        String other = seller.order(2);
        seller.backend.buyerChangeOrder(code, Collections.singletonMap(seller.product, 4.0));
        seller.backend.buyerChangeOrder(other, Collections.singletonMap(seller.product, 1.0));
        OrderDetalActivity screen = open(seller, code);
        Seller.await(() -> screen.findViewById(R.id.tv_reject).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.tv_reject).performClick();
        Seller.await(() -> "已处理！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, seller.backend.order(code).sellerConfirmStatus);
        // Rejecting keeps the booked quantity at the original 3.0 rather than the buyer's 4.0.
        assertEquals(3.0, seller.backend.order(code).items.get(0).bookingNum, 0);
        // The rejected change leaves no comparison: the goods row shows the order as it is again.
        Seller.await(() -> Seller.text(Seller.row(((ZKBrv) screen.findViewById(R.id.recyclerView)).rv, 1), R.id.text_bookingNum).startsWith("3"));

        OrderDetalActivity stale = open(seller, other);
        Seller.await(() -> stale.findViewById(R.id.tv_comfirmed).getVisibility() == View.VISIBLE);
        // The change is marked confirmed in the store after the screen has shown its confirm
        // button. The screen's state is now stale, and the backend refuses the tap with a toast.
        seller.backend.order(other).sellerConfirmStatus = 2;
        stale.findViewById(R.id.tv_comfirmed).performClick();
        Seller.await(() -> "该订单没有待确认的变更".equals(ShadowToast.getTextOfLatestToast()));

        // No order carries this code, so the screen reports that the order does not exist.
        open(seller, "XS0");
        Seller.await(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void changesOrWritesOffAnUnsettledOrder() {
        Seller seller = new Seller();
        String code = seller.order(3);
        OrderDetalActivity screen = open(seller, code);
        // With no change pending and nothing paid, the change button is shown.
        Seller.await(() -> screen.findViewById(R.id.tv_change).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.tv_change).performClick();
        Intent edit = Seller.started(screen, ShoppingCartActivity.class);
        // The cart is started with the order's model as a Parcelable extra that carries the same
        // code.
        assertEquals(code, ((SortOrderDetailModel) edit.getParcelableExtra("sortOrderDetailModel")).getOrderCode());
        screen.findViewById(R.id.tv_off_debts).performClick();
        Intent writeOff = Seller.started(screen, DirectVerifitActivity.class);
        // The write-off screen gets a Bundle under "DirectVerifit" whose "map_key" entry is a
        // Serializable map. Its ownAmount is the whole 6.0, since nothing has been paid.
        Map<?, ?> map = (Map<?, ?>) writeOff.getBundleExtra("DirectVerifit").getSerializable("map_key");
        assertEquals(Collections.singletonList(code), map.get("relatedOrderCodes"));
        assertEquals(6.0, map.get("ownAmount"));
    }
}
