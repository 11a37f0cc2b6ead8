/*
 * Checks the screen of orders awaiting confirmation. Page 0 holds orders the buyer changed that
 * wait on the seller, and page 1 holds orders the seller changed that wait on the buyer. A row
 * opens the order detail marked as a change, and the search can empty the list.
 */
package com.velvelix.dnp.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cylevik.dnp.ui.activity.OrderComfirmedActivity;
import com.cylevik.dnp.ui.activity.OrderDetalActivity;
import com.dranerio.common.widget.brv.ZKBrv;
import com.velvelix.dnp.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WaitingOrdersTest {
    @Test
    public void listsOrdersWaitingOnMeAndOnTheBuyer() {
        Seller seller = new Seller();
        String mine = seller.order(3);
        // The buyer's change leaves this order waiting on the seller.
        seller.backend.buyerChangeOrder(mine, Collections.singletonMap(seller.product, 4.0));
        String theirs = seller.order(2);
        // Taking out the good leaves this order waiting on the buyer.
        seller.rejectItem(theirs);
        // An untouched order appears on neither page, hence a single row on page 0.
        seller.order(1);
        OrderComfirmedActivity.Companion.start(seller.host);
        OrderComfirmedActivity screen = Seller.next(seller.host, OrderComfirmedActivity.class);

        View other = Seller.page(screen, 1);
        View row = Seller.row(((ZKBrv) other.findViewById(R.id.recyclerView)).rv, 0);
        assertEquals("订单编号：" + theirs, Seller.text(row, R.id.tvOrderID));
        assertEquals("待确认", Seller.text(row, R.id.tv_state));

        View me = Seller.page(screen, 0);
        RecyclerView rv = ((ZKBrv) me.findViewById(R.id.recyclerView)).rv;
        row = Seller.row(rv, 0);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("订单编号：" + mine, Seller.text(row, R.id.tvOrderID));
        assertEquals("备注:少放辣", Seller.text(row, R.id.remark));
        row.findViewById(R.id.item).performClick();
        Intent open = Seller.started(screen, OrderDetalActivity.class);
        assertEquals(mine, open.getStringExtra("orderCode"));
        // The detail screen is started with "isChange" set to true.
        assertTrue(open.getBooleanExtra("isChange", false));

        EditText search = me.findViewById(R.id.etSearch);
        // No customer matches this keyword, so the list empties.
        search.setText("没有这个客户");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Seller.await(() -> rv.getAdapter().getItemCount() == 0);
    }
}
