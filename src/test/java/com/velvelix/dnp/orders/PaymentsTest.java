/*
 * Tests the seller's side of buyer payments. PaymentComfirmedActivity lists them on two pages.
 * MyPaymentDetalActivity shows one payment, its orders on page 0 and its details on page 1, and
 * confirms or rejects it. Seller sets up the seller, a buyer, an order and the host screen;
 * payments go into its backend store and are read back by id. The backend answers after the tap,
 * so each check that follows one waits with Seller.await.
 */
package com.velvelix.dnp.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cylevik.dnp.ui.activity.MyPaymentDetalActivity;
import com.cylevik.dnp.ui.activity.PaymentComfirmedActivity;
import com.dranerio.common.widget.brv.ZKBrv;
import com.velvelix.dnp.R;
import com.velvelix.dnp.backend.Store;

import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {
    /**
     * Finds a payment in the store by id and fails the test with an AssertionError when none
     * matches.
     */
    static Store.Payment payment(Seller seller, long id) {
        for (Store.Payment p : seller.backend.store.payments) if (p.id == id) return p;
        throw new AssertionError("no payment " + id);
    }

    static void confirmDialog() {
        // Waits until the latest dialog has its confirm button before clicking it, since the
        // dialog may not be built yet when the tap returns.
        Seller.await(() -> ShadowDialog.getLatestDialog().findViewById(com.dranerio.common.R.id.confirm_button) != null);
        ShadowDialog.getLatestDialog().findViewById(com.dranerio.common.R.id.confirm_button).performClick();
    }

    @Test
    public void confirmsAPaymentWaitingOnMe() {
        Seller seller = new Seller();
        String code = seller.order(3);
        // buyerPay records a 6.0 payment against this order and returns its id; the image
        // credential added next gives the details page a picture row.
        long id = seller.backend.buyerPay(seller.buyer, 6.0, Collections.singletonList(code));
        payment(seller, id).credentials.add("http://127.0.0.1/pay.png");
        PaymentComfirmedActivity.Companion.start(seller.host);
        PaymentComfirmedActivity list = Seller.next(seller.host, PaymentComfirmedActivity.class);
        // Page 0 lists the payments waiting on this seller; "1单" counts the one order this payment
        // covers.
        View row = Seller.row(((ZKBrv) Seller.page(list, 0).findViewById(R.id.recyclerView)).rv, 0);
        assertEquals(seller.tag + "饭店", Seller.text(row, R.id.tvName));
        assertEquals("1单", Seller.text(row, R.id.tvOrderNum));
        assertEquals("待确认", Seller.text(row, R.id.tv_state));
        row.findViewById(R.id.item).performClick();

        MyPaymentDetalActivity detail = Seller.next(list, MyPaymentDetalActivity.class);
        View orders = Seller.page(detail, 0);
        View order = Seller.row(((ZKBrv) orders.findViewById(R.id.recyclerView)).rv, 0);
        assertEquals("订单号：" + code, Seller.text(order, R.id.tvOrderID));
        assertEquals("本次还款6.0", Seller.text(order, R.id.tv_has_pay));
        assertEquals("6.0", Seller.text(detail.getWindow().getDecorView(), R.id.tv_order_amount));
        assertEquals("待确认", Seller.text(detail.getWindow().getDecorView(), R.id.tv_state));
        View info = Seller.page(detail, 1);
        assertEquals("本次实收金额：6.0元", Seller.text(info, R.id.tv_state));
        // Tapping the credential image opens a dialog with the picture.
        Seller.row(info.findViewById(R.id.rvExplore), 0).findViewById(R.id.image).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Confirming, after the dialog, sets sellerConfirmStatus to 2 and closes the details.
        detail.findViewById(R.id.tv_comfirmed).performClick();
        confirmDialog();
        Seller.await(() -> "处理成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, payment(seller, id).sellerConfirmStatus);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void rejectsAPaymentOrReportsOneHandledElsewhere() {
        Seller seller = new Seller();
        String code = seller.order(3);
        // Two payments on the same order: one to reject, and one the test marks handled after its
        // screen has loaded.
        long rejected = seller.backend.buyerPay(seller.buyer, 2.0, Collections.singletonList(code));
        long handled = seller.backend.buyerPay(seller.buyer, 1.0, Collections.singletonList(code));
        MyPaymentDetalActivity.Companion.start(seller.host, rejected, true);
        // The screen is built from the intent the host started, so it can be recreated as after a
        // configuration change.
        ActivityController<MyPaymentDetalActivity> screen = Robolectric.buildActivity(MyPaymentDetalActivity.class,
                Seller.started(seller.host, MyPaymentDetalActivity.class)).setup();
        // Page 1 is opened first, so recreate has to restore the pager and its pages.
        Seller.page(screen.get(), 1);
        // Turned, the screen is made again with its pages.
        MyPaymentDetalActivity detail = screen.recreate().get();
        detail.findViewById(R.id.tv_reject).performClick();
        confirmDialog();
        Seller.await(() -> "处理成功".equals(ShadowToast.getTextOfLatestToast()));
        // Rejecting sets the status to 3.
        assertEquals(3, payment(seller, rejected).sellerConfirmStatus);

        MyPaymentDetalActivity.Companion.start(seller.host, handled, true);
        MyPaymentDetalActivity stale = Seller.next(seller.host, MyPaymentDetalActivity.class);
        // The status turns to 2 after the screen has loaded; confirming then gets "该付款不需要确认" from
        // the backend and the screen stays open.
        payment(seller, handled).sellerConfirmStatus = 2;
        stale.findViewById(R.id.tv_comfirmed).performClick();
        confirmDialog();
        Seller.await(() -> "该付款不需要确认".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(stale.isFinishing());
    }

    @Test
    public void listsPaymentsWaitingOnTheBuyer() {
        Seller seller = new Seller();
        String code = seller.order(3);
        HashMap<String, Object> map = new HashMap<>();
        map.put("buyerId", seller.buyer);
        map.put("paidAmount", 4.0);
        map.put("relatedOrderCodes", Collections.singletonList(code));
        // The payment is made through the seller's view model rather than buyerPay; the test waits
        // until the store's last payment belongs to this buyer.
        seller.vm.verificationPaidModel(map);
        Seller.await(() -> !seller.backend.store.payments.isEmpty()
                && seller.backend.store.payments.get(seller.backend.store.payments.size() - 1).buyerId == seller.buyer);
        PaymentComfirmedActivity.Companion.start(seller.host);
        PaymentComfirmedActivity list = Seller.next(seller.host, PaymentComfirmedActivity.class);
        // Page 1 holds the payments that wait on the buyer.
        View row = Seller.row(((ZKBrv) Seller.page(list, 1).findViewById(R.id.recyclerView)).rv, 0);
        assertEquals("4.0", Seller.text(row, R.id.tvNum));
        assertEquals("待确认", Seller.text(row, R.id.tv_state));
        row.findViewById(R.id.item).performClick();
        MyPaymentDetalActivity detail = Seller.next(list, MyPaymentDetalActivity.class);
        Seller.await(() -> "待确认".equals(Seller.text(detail.getWindow().getDecorView(), R.id.tv_state)));
        // A payment waiting on the buyer shows the seller no confirm button.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_comfirmed).getVisibility());
    }
}
