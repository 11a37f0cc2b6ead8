/*
 * Tests the category manager and how its additions reach the goods form. add opens the add dialog,
 * types a name and confirms. stored checks TestBackend's categories for the current Goods.tenant
 * at a given level. An uncaught-exception handler on the test thread collects anything thrown into
 * thrown, so the reopen steps can stop waiting early and fail through noneThrown, with the first
 * error as the cause.
 */
package com.velvelix.dnp.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylevik.dnp.ui.activity.AddAndModifyGoodsActivity;
import com.cylevik.dnp.ui.activity.ClassManagerActivity;
import com.cylevik.dnp.ui.activity.GoodsManagerActivity;
import com.velvelix.dnp.R;
import com.velvelix.dnp.TestBackend;
import com.velvelix.dnp.backend.Store;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClassManagerTest {

    /**
     * The dialog is taken as the latest one shown, so it must be the one the click just before
     * opened.
     */
    static void add(ClassManagerActivity a, String name) throws InterruptedException {
        Thread.sleep(510); // one tap each half second
        a.findViewById(R.id.tvAddPerson).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etName)).setText(name);
        dialog.findViewById(R.id.btn_dialog_confirm).performClick();
    }

    static boolean stored(String title, int level) {
        // Only this seller's tenant counts, so another seller's category with the same title and
        // level does not match.
        for (Store.Category c : TestBackend.backend().categories()) if (c.tenant == Goods.tenant && c.level == level && c.title.equals(title)) return true;
        return false;
    }

    /**
     * Static and shared by every test of the class; filled by the handler set in
     * browsesAndAddsCategories.
     */
    static final List<Throwable> thrown = new ArrayList<>();

    /** Fails on an exception thrown on the main thread: on a device it ends the app. */
    static void noneThrown() {
        if (!thrown.isEmpty()) throw new AssertionError("thrown on the main thread", thrown.get(0));
    }

    @Test
    public void browsesAndAddsCategories() throws Exception {
        // The handler is set on the test thread, which Robolectric uses as the main thread; each
        // exception is kept in thrown and printed.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> { thrown.add(e); e.printStackTrace(); });
        Goods.seed(Goods.seller(), "白菜", "叶菜", "白菜", 2);
        GoodsManagerActivity manager = Robolectric.buildActivity(GoodsManagerActivity.class).setup().get();
        manager.findViewById(R.id.tvClassManager).performClick();
        ClassManagerActivity a = Robolectric.buildActivity(ClassManagerActivity.class, shadowOf(manager).getNextStartedActivity()).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // The first level shows seven rows. Row 0's only second level is the seeded 叶菜.
        TestBackend.idleUntil(() -> Goods.texts(list, R.id.tvName).size() == 7);
        list.getChildAt(0).findViewById(R.id.tvFM).performClick();
        assertEquals(Arrays.asList("叶菜"), Goods.texts(list, R.id.tvName));
        // A second level under 蔬菜, then a third level under it.
        add(a, "根茎");
        TestBackend.idleUntil(() -> Goods.texts(list, R.id.tvName).equals(Arrays.asList("叶菜", "根茎")));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Tapping 根茎, now row 1, moves to its third level, which is empty until 薯类 is added.
        list.getChildAt(1).findViewById(R.id.tvFM).performClick();
        add(a, "薯类");
        TestBackend.idleUntil(() -> Goods.texts(list, R.id.tvName).equals(Arrays.asList("薯类")));
        assertEquals(true, stored("根茎", 2) && stored("薯类", 3));
        // A name that exists is refused; an empty one is not sent.
        add(a, "薯类");
        TestBackend.idleUntil(() -> "已存在该分类".equals(ShadowToast.getTextOfLatestToast()));
        // An empty name is refused on the spot, with the toast already showing and the list
        // unchanged.
        add(a, "");
        assertEquals("请输入分类名称", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("薯类"), Goods.texts(list, R.id.tvName));
        // Reopened, 分类管理 merges the saved levels once and forgets them; so does the goods form.
        manager.findViewById(R.id.tvClassManager).performClick();
        ClassManagerActivity again = Robolectric.buildActivity(ClassManagerActivity.class, shadowOf(manager).getNextStartedActivity()).setup().get();
        RecyclerView list2 = again.findViewById(R.id.recyclerView);
        // The wait ends as soon as the list fills or anything has been thrown.
        TestBackend.idleUntil(() -> !thrown.isEmpty() || Goods.texts(list2, R.id.tvName).size() == 7);
        noneThrown();
        // The seven shown rows do not come from getDataList, which is empty at this point.
        assertEquals(0, again.getDataList().size());
        list2.getChildAt(0).findViewById(R.id.tvFM).performClick();
        add(again, "瓜果");
        TestBackend.idleUntil(() -> Goods.texts(list2, R.id.tvName).equals(Arrays.asList("叶菜", "根茎", "瓜果")));
        manager.findViewById(R.id.tvNewAddGoods).performClick();
        AddAndModifyGoodsActivity form = Robolectric.buildActivity(AddAndModifyGoodsActivity.class, shadowOf(manager).getNextStartedActivityForResult().intent).setup().get();
        TestBackend.idleUntil(() -> form.getM_json() != null);
        noneThrown();
        AddGoodsTest.pick(form, R.id.tv_select_step0, 0);
        form.findViewById(R.id.tv_select_step1).performClick();
        ListPopupWindow level2 = ShadowListPopupWindow.getLatestListPopupWindow();
        // Level two now has three entries: 叶菜, 根茎 and 瓜果. Position 1 is 根茎, and its first third
        // level is 薯类.
        assertEquals(3, level2.getListView().getCount());
        level2.performItemClick(1);
        AddGoodsTest.pick(form, R.id.tv_select_step2, 0);
        assertEquals("根茎 薯类", ((TextView) form.findViewById(R.id.tv_select_step1)).getText() + " " + ((TextView) form.findViewById(R.id.tv_select_step2)).getText());
    }
}
