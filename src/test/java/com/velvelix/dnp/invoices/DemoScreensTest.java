/*
 * Covers screens that show fixed sample content. Two list fragments are hosted in a plain activity
 * and must end with a sample row. A chip list must move its white-text highlight to the tapped
 * row. The summary screen's back button must finish it.
 */
package com.velvelix.dnp.invoices;

import static com.velvelix.dnp.invoices.Inv.*;
import static org.junit.Assert.*;

import android.graphics.Color;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevik.dnp.ui.activity.BusunessSummaryActivity;
import com.cylevik.dnp.ui.activity.TestRecyclerViewActivity;
import com.cylevik.dnp.ui.fragment.DistributorFragment;
import com.cylevik.dnp.ui.fragment.GovernmentFragment;
import com.dranerio.common.widget.brv.ZKBrv;
import com.velvelix.dnp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DemoScreensTest {
    @Test
    public void demoListsShowTheirSampleRows() {
        AppCompatActivity host = host();
        for (Fragment page : new Fragment[]{new DistributorFragment(), new GovernmentFragment()}) {
            // show commits synchronously, so requireView already returns the fragment's view here.
            RecyclerView rv = ((ZKBrv) show(host, page).requireView().findViewById(R.id.recyclerView)).rv;
            int rows = rv.getAdapter().getItemCount();
            // Only a range of row counts is checked, not an exact number.
            assertTrue(rows >= 4 && rows <= 30);
            // The last row, at position rows - 1, must be the sample dealer awaiting confirmation.
            assertEquals("示例商行", text(row(rv, rows - 1), R.id.tvName));
            assertEquals("待确认", text(row(rv, rows - 1), R.id.tvStatus));
        }
    }

    @Test
    public void chipListsCheckTheTappedTitle() {
        TestRecyclerViewActivity screen = Robolectric.buildActivity(TestRecyclerViewActivity.class).setup().get();
        RecyclerView three = screen.findViewById(R.id.rv_three);
        // Row 0 starts out as the checked chip, shown in white text.
        assertEquals(Color.WHITE, ((TextView) row(three, 0).findViewById(R.id.tv_three)).getCurrentTextColor());
        click(row(three, 2), R.id.cl_head);
        assertEquals(Color.WHITE, ((TextView) row(three, 2).findViewById(R.id.tv_three)).getCurrentTextColor());
        // Checking row 2 also unchecks row 0, so only one chip is highlighted at a time.
        assertNotEquals(Color.WHITE, ((TextView) row(three, 0).findViewById(R.id.tv_three)).getCurrentTextColor());
    }

    @Test
    public void businessSummaryShellGoesBack() {
        BusunessSummaryActivity screen = Robolectric.buildActivity(BusunessSummaryActivity.class).setup().get();
        // The back button must finish the screen straight away.
        click(screen.getWindow().getDecorView(), R.id.btnBack);
        assertTrue(screen.isFinishing());
    }
}
