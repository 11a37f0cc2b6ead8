/*
 * Drives a seller's repayment screens end to end. Seller makes the buyer, order and written-off
 * payment through the view model, and each test starts the list or detail screen from Seller.host,
 * takes it with Seller.next and reads rows once they are laid out. Cancelling always runs as tap
 * then confirm. The outcome is checked on screen, by toast and whether the screen finishes, and in
 * TestBackend's stored payment and owed amount.
 */
package com.velvelix.dnp.buyers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylevik.dnp.ui.activity.BuyerPamentDetalActivity;
import com.cylevik.dnp.ui.activity.BuyerPaymentListActivity;
import com.velvelix.dnp.R;
import com.velvelix.dnp.TestBackend;
import com.velvelix.dnp.backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A buyer's repayments: the list, one repayment's detail, and cancelling it. */
@RunWith(RobolectricTestRunner.class)
public class RepaymentTest {
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Searches every stored payment for the id; an id that is not there fails the test instead of
     * returning null.
     */
    private static Store.Payment stored(long id) {
        for (Store.Payment p : TestBackend.backend().payments()) if (p.id == id) return p;
        throw new AssertionError("no payment " + id);
    }

    /**
     * The confirm dialog only exists after the tap, and Seller.tap first waits past the
     * repeated-tap guard, so these two steps must run in this order.
     */
    private static void cancel(Activity detail) {
        Seller.tap(detail.findViewById(R.id.ll_bottom_btn));
        Seller.confirm();
    }

    @Test
    public void listsOpensAndCancelsARepayment() {
        Seller seller = new Seller();
        long buyer = seller.offlineBuyer("陈十三");
        String order = seller.offlineOrder(buyer, seller.product(), 5);
        long payment = seller.writeOff(buyer, order, 4);
        BuyerPaymentListActivity.Companion.start(seller.host, buyer);
        BuyerPaymentListActivity list = Seller.next(seller.host, BuyerPaymentListActivity.class);
        View row = Seller.row(list, 0);
        assertEquals("4.0元", text(row, R.id.tv_pay_num));
        assertEquals("现金", text(row, R.id.tv_pay_name));
        row.performClick();
        BuyerPamentDetalActivity detail = Seller.next(list, BuyerPamentDetalActivity.class);
        View paidOrder = Seller.row(detail, 0);
        assertEquals("本次还款4.0", text(paidOrder, R.id.tv_has_pay));
        assertEquals(seller.tag + "白菜", text(((RecyclerView) paidOrder.findViewById(R.id.rv)).getChildAt(0), R.id.name));
        assertEquals("4.0", text(detail.getWindow().getDecorView(), R.id.tvMoney));
        assertEquals("现金 4.0元", text(detail.getWindow().getDecorView(), R.id.tvNopay_num));

        cancel(detail);
        Seller.await(detail::isFinishing);
        assertEquals("处理成功！", Seller.toast());
        assertTrue(stored(payment).cancelled);
        // 5 jin at the 2.0 a jin that Seller.product sets makes 10.0; once the 4.0 repayment is
        // cancelled, the whole 10.0 is owed again.
        assertEquals(10.0, TestBackend.backend().owed(order), 0.001);
    }

    @Test
    public void aRepaymentTheBuyerConfirmedIsNotCancelled() {
        Seller seller = new Seller();
        long buyer = seller.onlineBuyer("褚十四");
        long payment = seller.writeOff(buyer, seller.order(buyer, seller.product(), 5), 4);
        TestBackend.backend().buyerRespondToPayment(payment, true);
        BuyerPamentDetalActivity.Companion.start(seller.host, payment);
        BuyerPamentDetalActivity detail = Seller.next(seller.host, BuyerPamentDetalActivity.class);
        cancel(detail);
        // The refusal arrives asynchronously, so the test waits for its toast before checking that
        // the screen stayed open and the payment was kept.
        Seller.await(() -> "该付款已确认，不能取消".equals(Seller.toast()));
        assertFalse(detail.isFinishing());
        assertFalse(stored(payment).cancelled);
    }
}
