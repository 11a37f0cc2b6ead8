/*
 * Opens a buyer's order list and its per-good totals directly by buyer id, then checks them
 * against orders placed through the Seller helper. tv_debt narrows the order list to owed orders,
 * and tapping a row opens that order's detail with its code. The totals screen sums quantities and
 * amounts for each good and can be limited to the current month.
 */
package com.velvelix.dnp.buyers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cylevik.dnp.ui.activity.BuyerProcureDetalListActivity;
import com.cylevik.dnp.ui.activity.BuyerProcureDetalStatisticsListActivity;
import com.cylevik.dnp.ui.activity.OrderDetalActivity;
import com.dranerio.common.widget.brv.ZKBrv;
import com.velvelix.dnp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A buyer's purchases: its orders, all or owed, and the totals per good. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listsAllOrOwedOrdersAndOpensOne() {
        Seller seller = new Seller();
        long buyer = seller.onlineBuyer("卫十五");
        long good = seller.product();
        String owed = seller.order(buyer, good, 5);
        // The one-unit order is written off, so only the five-unit order still owes, and the debt
        // filter keeps one of the two rows.
        seller.writeOff(buyer, seller.order(buyer, good, 1), 2);
        BuyerProcureDetalListActivity.Companion.start(seller.host, buyer, false);
        BuyerProcureDetalListActivity orders = Seller.next(seller.host, BuyerProcureDetalListActivity.class);
        ZKBrv list = orders.findViewById(R.id.recyclerView);
        Seller.await(() -> list.getModelsCount() == 2);
        // The list first shows every order, and tv_debt switches it to owed ones only.
        Seller.tap(orders.findViewById(R.id.tv_debt));
        Seller.await(() -> list.getModelsCount() == 1);
        View row = Seller.row(orders, 0);
        assertEquals("订单编号：" + owed, text(row, R.id.tvOrderID));
        // Five units owe 10.0.
        assertEquals("10.0", text(row, R.id.tv_owed));
        row.performClick();
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetalActivity.class.getName(), detail.getComponent().getClassName());
        // The row passes its order code to the detail as "orderCode".
        assertEquals(owed, detail.getStringExtra("orderCode"));
    }

    @Test
    public void totalsThePurchasesOfEachGood() {
        Seller seller = new Seller();
        long buyer = seller.onlineBuyer("蒋十六");
        long good = seller.product();
        seller.order(buyer, good, 5);
        // Orders of 5 and 3 units make a single row: 8.0斤 for 16.0.
        seller.order(buyer, good, 3);
        BuyerProcureDetalStatisticsListActivity.Companion.start(seller.host, buyer);
        BuyerProcureDetalStatisticsListActivity totals = Seller.next(seller.host, BuyerProcureDetalStatisticsListActivity.class);
        View row = Seller.row(totals, 0);
        assertEquals(seller.tag + "白菜", text(row, R.id.name));
        assertEquals("16.0", text(row, R.id.allValue));
        assertEquals("8.0斤\n(8.0斤)", text(row, R.id.numStr));
        Seller.tap(totals.findViewById(R.id.tv_month));
        // The month filter shows a date range marked by "至", read from the window's decor view.
        // Both orders were just placed, so the month's total is still 16.0.
        Seller.await(() -> text(totals.getWindow().getDecorView(), R.id.tvDateStart).contains("至"));
        assertEquals("16.0", text(Seller.row(totals, 0), R.id.allValue));
    }
}
