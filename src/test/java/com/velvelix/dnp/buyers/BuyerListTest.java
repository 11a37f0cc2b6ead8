/*
 * Exercises the buyer manager list in both of its modes against TestBackend. In normal mode it
 * pages, searches and deletes after a confirmation, and the store is checked for the removed flag
 * rather than for the record being gone. In select mode only offline buyers are listed. A tap
 * posts the chosen buyer on the "selectBuyer" LiveEventBus channel and closes the screen. stored
 * throws instead of returning null, so a missing id fails with its value.
 */
package com.velvelix.dnp.buyers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cylevik.dnp.bean.BuyerModel;
import com.cylevik.dnp.ui.activity.BuyerManagerActivity;
import com.dranerio.common.widget.brv.ZKBrv;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.velvelix.dnp.R;
import com.velvelix.dnp.TestBackend;
import com.velvelix.dnp.backend.Store;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The buyer list: paging, search, swipe to delete, and picking a buyer for billing. */
@RunWith(RobolectricTestRunner.class)
public class BuyerListTest {
    private static BuyerManagerActivity open(Seller seller, boolean select) {
        BuyerManagerActivity.Companion.start(seller.host, select);
        return Seller.next(seller.host, BuyerManagerActivity.class);
    }

    private static String name(BuyerManagerActivity screen, int row) {
        return ((TextView) Seller.row(screen, row).findViewById(R.id.tvName)).getText().toString();
    }

    private static Store.Buyer stored(long id) {
        for (Store.Buyer b : TestBackend.backend().buyers()) if (b.id == id) return b;
        throw new AssertionError("no buyer " + id);
    }

    @Test
    public void listsSearchesAndDeletesBuyers() {
        Seller seller = new Seller();
        seller.offlineBuyer("张三");
        long lisi = seller.offlineBuyer("李四");
        // Eleven buyers in all, two named ones plus nine numbered ones, which is one more than a
        // page.
        for (int i = 0; i < 9; i++) seller.offlineBuyer("买家" + i);
        BuyerManagerActivity screen = open(seller, false);
        TextView count = screen.findViewById(R.id.ll_deail);
        ZKBrv list = screen.findViewById(R.id.recyclerView);
        // The header shows the total count, not the loaded rows: 11 here while only 10 rows are
        // loaded.
        Seller.await(() -> count.getText().toString().equals("共11个买家"));
        // Normal mode marks offline buyers with a "(线下)" suffix, while select mode below shows the
        // bare name.
        assertEquals("张三(线下)", name(screen, 0));
        // Pages of ten: pulling up loads the eleventh.
        assertEquals(10, list.getModelsCount());
        list.page.autoLoadMore();
        Seller.await(() -> list.getModelsCount() == 11);

        EditText search = screen.findViewById(R.id.etSearch);
        search.setText("李");
        // The search runs on the keyboard's search action, so setText alone does not filter the
        // list.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Seller.await(() -> count.getText().toString().equals("共1个买家"));
        assertEquals("李四(线下)", name(screen, 0));

        Seller.row(screen, 0).findViewById(R.id.btnDelete).performClick();
        Seller.confirm();
        Seller.await(() -> "删除成功".equals(Seller.toast()));
        // Deleting keeps the record and sets removed, so stored still finds it.
        assertTrue(stored(lisi).removed);
    }

    @Test
    public void aBuyerWithDebtsIsNotDeleted() {
        Seller seller = new Seller();
        long buyer = seller.onlineBuyer("赵六");
        // The unpaid order leaves the buyer owing, so the delete is refused with a toast after the
        // confirmation.
        seller.order(buyer, seller.product(), 1);
        BuyerManagerActivity screen = open(seller, false);
        Seller.row(screen, 0).findViewById(R.id.btnDelete).performClick();
        Seller.confirm();
        Seller.await(() -> "该客户还有欠款，不能删除".equals(Seller.toast()));
        assertFalse(stored(buyer).removed);
    }

    @Test
    public void selectModePicksAnOfflineBuyer() {
        Seller seller = new Seller();
        seller.onlineBuyer("线上买家");
        seller.offlineBuyer("钱七");
        List<BuyerModel> picked = new ArrayList<>();
        // The observer is registered before the screen opens, so the pick posted by the tap is not
        // missed.
        LiveEventBus.get("selectBuyer", BuyerModel.class).observeForever(picked::add);
        BuyerManagerActivity screen = open(seller, true);
        // The online buyer is left out, so the only row is the offline one.
        assertEquals("钱七", name(screen, 0));
        Seller.await(() -> ((TextView) screen.findViewById(R.id.ll_deail)).getText().toString().equals("共1个买家"));
        Seller.row(screen, 0).findViewById(R.id.item).performClick();
        Seller.await(() -> !picked.isEmpty());
        assertEquals("钱七", picked.get(0).getName());
        assertTrue(screen.isFinishing());
    }
}
