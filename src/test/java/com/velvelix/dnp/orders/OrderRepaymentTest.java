/*
 * Checks the repayment detail screen: what it shows for a partly paid order and the screens its
 * change and write-off buttons start. It also covers deleting an order, which succeeds for an
 * order without payments and is refused with a toast for one that has them.
 */
package com.velvelix.dnp.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cylevik.dnp.ui.activity.DirectVerifitActivity;
import com.cylevik.dnp.ui.activity.OrderManagerActivity;
import com.cylevik.dnp.ui.activity.OtherPaymentDetalActivity;
import com.cylevik.dnp.ui.activity.ShoppingCartActivity;
import com.dranerio.common.widget.brv.ZKBrv;
import com.velvelix.dnp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** One order's repayment detail, opened from the order list's row. */
@RunWith(RobolectricTestRunner.class)
public class OrderRepaymentTest {
    /**
     * Opens the order list, taps the tvFM view on the given row, and builds the detail screen that
     * tap started. Row 0 holds the latest order.
     */
    static OtherPaymentDetalActivity open(Seller seller, int row) {
        OrderManagerActivity.Companion.start(seller.host, "线上订单管理", false);
        OrderManagerActivity list = Seller.next(seller.host, OrderManagerActivity.class);
        Seller.row(((ZKBrv) list.findViewById(R.id.recyclerView)).rv, row).findViewById(R.id.tvFM).performClick();
        return Seller.next(list, OtherPaymentDetalActivity.class);
    }

    static void confirmDelete() {
        // The confirmation dialog is built asynchronously, so the test waits for its confirm
        // button before tapping it.
        Seller.await(() -> ShadowDialog.getLatestDialog().findViewById(com.dranerio.common.R.id.btn_dialog_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(com.dranerio.common.R.id.btn_dialog_confirm).performClick();
    }

    @Test
    public void showsAnUnsettledOrderToChangeOrRepay() {
        Seller seller = new Seller();
        String code = seller.order(3);
        // 4.0 of the 6.0 is paid and confirmed, leaving 2.0 to repay, which the write-off screen
        // receives as ownAmount.
        seller.pay(code, 4);
        OtherPaymentDetalActivity screen = open(seller, 0);
        View item = Seller.row((RecyclerView) screen.findViewById(R.id.recyclerView), 0);
        assertEquals(seller.tag + "白菜", Seller.text(item, R.id.name));
        // No real quantity has been recorded for the good, hence 0.0.
        assertEquals("0.0", Seller.text(item, R.id.realnumStr));
        assertEquals("订单号 " + code, Seller.text(screen.getWindow().getDecorView(), R.id.tvOrderID));
        assertEquals("未结清", Seller.text(screen.getWindow().getDecorView(), R.id.tv_payStatus));
        screen.findViewById(R.id.tv_change).performClick();
        Seller.started(screen, ShoppingCartActivity.class);
        screen.findViewById(R.id.tv_off_debts).performClick();
        Intent repay = Seller.started(screen, DirectVerifitActivity.class);
        assertEquals(2.0, ((java.util.Map<?, ?>) repay.getBundleExtra("DirectVerifit").getSerializable("map_key")).get("ownAmount"));
    }

    @Test
    public void deletesASettledOrderUnlessItHasPayments() {
        Seller seller = new Seller();
        String paid = seller.order(3);
        seller.pay(paid, 6);
        String empty = seller.order(2);
        // With its only good taken out, this order has no payments, so it can be deleted.
        seller.rejectItem(empty);
        OtherPaymentDetalActivity screen = open(seller, 0);
        // The delete button gets its listener only once the screen has loaded, so the test waits
        // for it before tapping.
        Seller.await(() -> screen.findViewById(R.id.tv_cancel).hasOnClickListeners());
        screen.findViewById(R.id.tv_cancel).performClick();
        confirmDelete();
        Seller.await(() -> "已删除！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(seller.backend.order(empty).deleted);
        // A successful delete closes the detail screen.
        assertTrue(screen.isFinishing());

        // With the empty order deleted, row 0 now holds the paid order, whose payment record
        // blocks the delete.
        OtherPaymentDetalActivity refused = open(seller, 0);
        Seller.await(() -> refused.findViewById(R.id.tv_cancel).hasOnClickListeners());
        refused.findViewById(R.id.tv_cancel).performClick();
        confirmDelete();
        Seller.await(() -> "订单已有付款记录，不能删除".equals(ShadowToast.getTextOfLatestToast()));
    }
}
