/*
 * Covers writing off debts from the owed-buyers screen, from an offline buyer's detail and from a
 * chosen set of orders, all ending on the same write-off screen. debts opens the owed list and
 * selects its first buyer, whose bottom panel offers a write-off of the whole debt or an order
 * picker. writeOff asserts that the next screen is in write-off mode, and keys presses the
 * on-screen number pad. Each test ends by reading what TestBackend recorded, such as the debt left
 * on an order or the last payment.
 */
package com.velvelix.dnp.buyers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cylevik.dnp.ui.activity.BuyerDetailActivity;
import com.cylevik.dnp.ui.activity.DirectVerifitActivity;
import com.cylevik.dnp.ui.activity.SelectOrderCancelActivity;
import com.cylevik.dnp.ui.activity.VerifitDebtActivity;
import com.dranerio.common.widget.brv.ZKBrv;
import com.velvelix.dnp.R;
import com.velvelix.dnp.TestBackend;
import com.velvelix.dnp.backend.Store;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The owed buyers and writing off their debts, whole or by chosen orders. */
@RunWith(RobolectricTestRunner.class)
public class DebtTest {
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The owed buyers; the first one's debt is loaded into the bottom panel. */
    private static VerifitDebtActivity debts(Seller seller) {
        VerifitDebtActivity.Companion.start(seller.host, false);
        VerifitDebtActivity debts = Seller.next(seller.host, VerifitDebtActivity.class);
        // Tapping the first row's tvFM loads that buyer's debt. The panel becomes visible only
        // after the load, hence the wait.
        Seller.row(debts, 0).findViewById(R.id.tvFM).performClick();
        Seller.await(() -> debts.findViewById(R.id.cl_bottom).getVisibility() == View.VISIBLE);
        return debts;
    }

    /** Opens the write-off, which must come up in write-off mode. */
    private static DirectVerifitActivity writeOff(Activity from) {
        DirectVerifitActivity writeOff = Seller.next(from, DirectVerifitActivity.class);
        // Both the title and the confirm button must read "核销", which shows the screen came up in
        // write-off mode.
        assertEquals("核销", text(writeOff, com.dranerio.common.R.id.title));
        assertEquals("核销", text(writeOff, R.id.print));
        return writeOff;
    }

    private static void keys(Activity screen, int... keys) {
        for (int key : keys) screen.findViewById(key).performClick();
    }

    @Test
    public void writesOffAnOwedBuyersDebt() {
        Seller seller = new Seller();
        long buyer = seller.onlineBuyer("王五");
        String order = seller.order(buyer, seller.product(), 5);
        VerifitDebtActivity debts = debts(seller);
        // One order of 5 units owes 10.0, shown with the currency suffix.
        assertEquals("10.0元", ((TextView) Seller.row(debts, 0).findViewById(R.id.tvCode)).getText().toString());
        Seller.tap(debts.findViewById(R.id.cl_redit_debt));
        DirectVerifitActivity writeOff = writeOff(debts);
        keys(writeOff, R.id.four);
        // Pressing 4 sets the received amount to 4, leaving 10 - 4 = 6.00 owed.
        assertEquals("4", text(writeOff, R.id.tv_ready_to_income));
        assertEquals("6.00", text(writeOff, R.id.tv_owed));
        // radio13 picks the payment method that is stored as "银联".
        Seller.tap(writeOff.findViewById(R.id.radio13));
        Seller.tap(writeOff.findViewById(R.id.tv_right));
        // The right title button opens a remark dialog, and the text typed there is saved as the
        // payment's remark.
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.etName)).setText("月底结");
        remark.findViewById(R.id.btn_dialog_confirm).performClick();
        keys(writeOff, R.id.print);
        Seller.await(writeOff::isFinishing);
        assertEquals("还款成功", Seller.toast());
        // Only part of the debt was paid, so the order keeps 6.0 owed.
        assertEquals(6.0, TestBackend.backend().owed(order), 0.001);
        List<Store.Payment> payments = TestBackend.backend().payments();
        Store.Payment paid = payments.get(payments.size() - 1);
        assertEquals("银联", paid.payMethodName);
        assertEquals("月底结", paid.remark);
    }

    @Test
    public void writesOffChosenOrdersWithADiscount() {
        Seller seller = new Seller();
        long buyer = seller.onlineBuyer("沈十七");
        long good = seller.product();
        String first = seller.order(buyer, good, 5);
        String second = seller.order(buyer, good, 3);
        VerifitDebtActivity debts = debts(seller);
        // Two orders, of 5 and 3 units, owe 10 and 6.
        Seller.tap(debts.findViewById(R.id.ll_select_debt));
        SelectOrderCancelActivity choose = Seller.next(debts, SelectOrderCancelActivity.class);
        Seller.row(choose, 1);
        Seller.tap(choose.findViewById(R.id.tvSave));
        assertEquals("至少选择一个订单", Seller.toast());
        Seller.tap(choose.findViewById(R.id.ckAuLogin));
        ZKBrv list = choose.findViewById(R.id.recyclerView);
        // Tapping ckAuLogin is expected to reload the list, and the wait is for both rows to be
        // back.
        Seller.await(() -> list.getModelsCount() == 2);
        // A reload drops the choice, and save then has nothing to send.
        Seller.row(choose, 0).performClick();
        Seller.tap(choose.findViewById(R.id.ckAuLogin));
        Seller.await(() -> text(choose, R.id.tv_heji).equals("已选( 0单)") && list.getModelsCount() == 2);
        // Clearing the toast log keeps the next check from passing on the earlier, identical
        // toast.
        ShadowToast.reset();
        Seller.tap(choose.findViewById(R.id.tvSave));
        assertEquals("至少选择一个订单", Seller.toast());
        // Ticking a row's check box and tapping a row both select an order. Together they choose
        // both orders, for 10 + 6 = 16.00.
        Seller.row(choose, 0).findViewById(R.id.ckOrder).performClick();
        assertEquals("已选( 1单)", text(choose, R.id.tv_heji));
        Seller.row(choose, 1).performClick();
        assertEquals("已选( 2单)", text(choose, R.id.tv_heji));
        assertEquals("16.00", text(choose, R.id.tv_total));
        Seller.tap(choose.findViewById(R.id.tvSave));

        DirectVerifitActivity writeOff = writeOff(choose);
        // radio2 is disabled when chosen orders are being written off.
        assertFalse(writeOff.findViewById(R.id.radio2).isEnabled());
        keys(writeOff, R.id.one);
        // Pressing 1 leaves 15.00 to receive out of 16.00. The check below expects both orders to
        // owe nothing afterwards, so the remaining 1.00 is written off as well.
        assertEquals("15.00", text(writeOff, R.id.tv_ready_to_income));
        keys(writeOff, R.id.print);
        Seller.await(writeOff::isFinishing);
        assertEquals(0.0, TestBackend.backend().owed(first) + TestBackend.backend().owed(second), 0.001);
    }

    @Test
    public void anOfflineBuyersDetailOpensTheWriteOffInWriteOffMode() {
        Seller seller = new Seller();
        long buyer = seller.offlineBuyer("韩十八");
        // The offline buyer gets an offlineOrder, and its debt is reached from the detail rather
        // than from the owed list.
        seller.offlineOrder(buyer, seller.product(), 5);
        BuyerDetailActivity.Companion.start(seller.host, buyer);
        BuyerDetailActivity detail = Seller.next(seller.host, BuyerDetailActivity.class);
        Seller.await(() -> text(detail, R.id.tv_name).equals("韩十八"));
        // ll_bottom_btn opens the same bottom panel that the owed list shows, so both write-off
        // routes can be checked from the detail.
        Seller.tap(detail.findViewById(R.id.ll_bottom_btn));
        Seller.await(() -> detail.findViewById(R.id.cl_bottom).getVisibility() == View.VISIBLE);
        Seller.tap(detail.findViewById(R.id.cl_redit_debt));
        writeOff(detail);

        // The panel is opened again on the same detail, this time to pick orders.
        Seller.tap(detail.findViewById(R.id.ll_bottom_btn));
        Seller.await(() -> detail.findViewById(R.id.cl_bottom).getVisibility() == View.VISIBLE);
        Seller.tap(detail.findViewById(R.id.ll_select_debt));
        SelectOrderCancelActivity choose = Seller.next(detail, SelectOrderCancelActivity.class);
        Seller.row(choose, 0).performClick();
        Seller.tap(choose.findViewById(R.id.tvSave));
        writeOff(choose);
    }

    @Test
    public void refusesAPaymentAboveTheDebtOrOfNothing() {
        Seller seller = new Seller();
        long buyer = seller.onlineBuyer("杨十九");
        seller.order(buyer, seller.product(), 5);
        VerifitDebtActivity debts = debts(seller);
        Seller.tap(debts.findViewById(R.id.cl_redit_debt));
        DirectVerifitActivity writeOff = writeOff(debts);
        // Pressing 2 then 0 would make 20, which is above the 10 owed, so the second key is
        // refused and the entry stays at 2.
        keys(writeOff, R.id.two, R.id.zero);
        assertEquals("实收金额不能大于应收金额", Seller.toast());
        assertEquals("2", text(writeOff, R.id.tv_ready_to_income));
        // After the next key, the confirm is refused with a prompt for the amount, and the screen
        // stays open.
        keys(writeOff, R.id.next, R.id.print);
        Seller.await(() -> "请输入还款金额".equals(Seller.toast()));
        assertFalse(writeOff.isFinishing());
    }
}
