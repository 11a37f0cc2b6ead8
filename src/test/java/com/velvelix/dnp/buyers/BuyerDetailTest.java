/*
 * Opens a buyer's detail from the buyer list and checks the sums it shows, the price method switch
 * and the three screens it links to. The opened helper taps a button and asserts which activity
 * was started next. It then returns that intent, so the test can read the buyer id passed along.
 */
package com.velvelix.dnp.buyers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cylevik.dnp.ui.activity.BuyerDetailActivity;
import com.cylevik.dnp.ui.activity.BuyerManagerActivity;
import com.cylevik.dnp.ui.activity.BuyerPaymentListActivity;
import com.cylevik.dnp.ui.activity.BuyerProcureDetalListActivity;
import com.cylevik.dnp.ui.activity.BuyerProcureDetalStatisticsListActivity;
import com.velvelix.dnp.R;
import com.velvelix.dnp.TestBackend;
import com.velvelix.dnp.backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A buyer's detail: debts, purchases and price method, and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class BuyerDetailTest {
    private static String text(BuyerDetailActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static Intent opened(BuyerDetailActivity screen, int button, Class<?> next) {
        Seller.tap(screen.findViewById(button));
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void showsDebtsPurchasesAndPriceMethod() {
        Seller seller = new Seller();
        long id = seller.onlineBuyer("冯十二");
        // One order of 5 units, for which the detail below expects 10.0 owed and 10.0 bought.
        seller.order(id, seller.product(), 5);
        BuyerManagerActivity.Companion.start(seller.host, false);
        BuyerManagerActivity buyers = Seller.next(seller.host, BuyerManagerActivity.class);
        // This buyer is the only one in the list, so row 0 is it.
        Seller.row(buyers, 0).findViewById(R.id.item).performClick();
        BuyerDetailActivity detail = Seller.next(buyers, BuyerDetailActivity.class);
        // The detail loads its data after the screen opens, and waiting on the name keeps the
        // later reads from seeing empty views.
        Seller.await(() -> text(detail, R.id.tv_name).equals("冯十二"));
        assertEquals("10.0", text(detail, R.id.tv_ownd_money));
        assertEquals("1单", text(detail, R.id.tv_ownd_order_number));
        assertEquals("10.0", text(detail, R.id.tv_buy_money));
        assertTrue(((CheckBox) detail.findViewById(R.id.ckAuLogin)).isChecked());

        // Tapping cb_state saves the price method at once, and the backend record should then hold
        // 2. If the id is missing, priceMethod stays 0 and the check fails.
        Seller.tap(detail.findViewById(R.id.cb_state));
        Seller.await(() -> "处理成功".equals(Seller.toast()));
        long priceMethod = 0;
        for (Store.Buyer b : TestBackend.backend().buyers()) if (b.id == id) priceMethod = b.priceMethod;
        assertEquals(2, priceMethod);

        // Each link must pass this buyer's id as the "buyerId" extra. A missing extra reads as the
        // default 0 and fails the check.
        assertEquals(id, opened(detail, R.id.tv_more_pament, BuyerPaymentListActivity.class).getLongExtra("buyerId", 0));
        assertEquals(id, opened(detail, R.id.tv_caigou_detal, BuyerProcureDetalListActivity.class).getLongExtra("buyerId", 0));
        assertEquals(id, opened(detail, R.id.tv_right11, BuyerProcureDetalStatisticsListActivity.class).getLongExtra("buyerId", 0));
    }
}
