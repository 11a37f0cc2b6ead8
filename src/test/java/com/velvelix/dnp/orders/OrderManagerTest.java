/*
 * Checks the seller's order list screen. It covers the rows shown for orders placed through
 * Seller, the search by order code, the default date range and the settled/unsettled filter. It
 * also checks that tapping a row starts the detail screen with that order's code.
 */
package com.velvelix.dnp.orders;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cylevik.dnp.ui.activity.OrderDetalActivity;
import com.cylevik.dnp.ui.activity.OrderManagerActivity;
import com.dranerio.common.widget.brv.ZKBrv;
import com.velvelix.dnp.R;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowListPopupWindow;

@RunWith(RobolectricTestRunner.class)
public class OrderManagerTest {
    @Test
    public void listsOrdersFindsOneAndOpensIt() {
        Seller seller = new Seller();
        String first = seller.order(3);
        String second = seller.order(5);
        OrderManagerActivity.Companion.start(seller.host, "线上订单管理", false);
        OrderManagerActivity screen = Seller.next(seller.host, OrderManagerActivity.class);
        RecyclerView rv = ((ZKBrv) screen.findViewById(R.id.recyclerView)).rv;
        // The later order comes first, so the first order placed sits at position 1. Its amount is
        // 3 jin at 2.0, which gives 6.0.
        View row = Seller.row(rv, 1);
        assertEquals("订单编号：" + first, Seller.text(row, R.id.tvOrderID));
        assertEquals(seller.tag + "饭店", Seller.text(row, R.id.tvName));
        assertEquals("6.0", Seller.text(row, R.id.tvMoney));

        EditText search = screen.findViewById(R.id.etSearch);
        search.setText(second);
        // The search runs on the keyboard's search action, and an exact order code leaves a single
        // row.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Seller.await(() -> rv.getAdapter().getItemCount() == 1);
        row = Seller.row(rv, 0);
        assertEquals("订单编号：" + second, Seller.text(row, R.id.tvOrderID));
        row.findViewById(R.id.item).performClick();
        Intent open = Seller.started(screen, OrderDetalActivity.class);
        // The detail screen receives the order's code as the "orderCode" extra.
        assertEquals(second, open.getStringExtra("orderCode"));
    }

    @Test
    public void keepsToTheDateRangeAndTheSettledState() {
        Seller seller = new Seller();
        String settled = seller.order(3);
        String owed = seller.order(5);
        String old = seller.order(1);
        // Paying the whole 6.0 at the counter settles this order.
        seller.pay(settled, 6);
        // Moved five days back, this order falls outside the list's default range, so only two
        // rows remain.
        seller.backend.order(old).createdTime = LocalDate.now().minusDays(5) + " 08:00:00";
        OrderManagerActivity.Companion.start(seller.host, "线上订单管理", false);
        OrderManagerActivity screen = Seller.next(seller.host, OrderManagerActivity.class);
        RecyclerView rv = ((ZKBrv) screen.findViewById(R.id.recyclerView)).rv;
        assertEquals("订单编号：" + settled, Seller.text(Seller.row(rv, 1), R.id.tvOrderID));
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("已结清", Seller.text(Seller.row(rv, 1), R.id.tv_state));

        screen.findViewById(R.id.ll_allstate).performClick();
        // Item 2 of the state popup selects unsettled orders, which leaves only the order still
        // owing.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(2);
        Seller.await(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("订单编号：" + owed, Seller.text(Seller.row(rv, 0), R.id.tvOrderID));
        assertEquals("未结清", Seller.text(screen.getWindow().getDecorView(), R.id.tv_all_state));
    }
}
