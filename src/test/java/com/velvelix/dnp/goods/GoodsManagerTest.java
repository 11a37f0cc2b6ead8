/*
 * Tests the goods list screen: browsing by category tabs and levels, searching by name, and
 * stopping, re-enabling and deleting goods. Each test signs in a fresh seller with Goods, seeds
 * goods, builds GoodsManagerActivity and waits on the texts its RecyclerViews show. edit taps a
 * row and builds the form that tap starts for a result. confirm presses the confirm button of the
 * latest dialog, so it must follow the tap that opened that dialog.
 */
package com.velvelix.dnp.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevik.dnp.ui.activity.AddAndModifyGoodsActivity;
import com.cylevik.dnp.ui.activity.GoodsManagerActivity;
import com.velvelix.dnp.R;
import com.velvelix.dnp.TestBackend;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GoodsManagerTest {

    @Test
    public void browsesByCategoryAndSearchesByName() {
        AppCompatActivity owner = Goods.seller();
        Goods.seed(owner, "小白菜", "叶菜", "白菜", 2.5);
        Goods.seed(owner, "大白菜", "叶菜", "白菜", 1.5);
        Goods.seed(owner, "土豆", "根茎", "薯类", 3);
        GoodsManagerActivity a = Robolectric.buildActivity(GoodsManagerActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        TestBackend.idleUntil(() -> Goods.texts(list, R.id.name).size() == 3);
        // Tab 蔬菜 (after the leading 全部), then its second level 根茎 and third level 薯类.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(R.id.tablayout)).getChildAt(0);
        // The tabs sit in the TabLayout's first child, with 全部 at index 0, so index 1 is 蔬菜. The
        // observer is set before the tap so that await catches the page the tap loads.
        TestBackend.Result<?> tabPage = TestBackend.observe(a, a.getViewModel().getSqlSugarPagedListSupplierProductOutput());
        tabs.getChildAt(1).performClick();
        TestBackend.await(tabPage);
        RecyclerView two = a.findViewById(R.id.rv_two);
        TestBackend.idleUntil(() -> Goods.texts(two, R.id.tvCompanyName).equals(Arrays.asList("全部", "叶菜", "根茎")));
        // Picking the tab alone still shows all three goods, since all of them are under 蔬菜.
        assertEquals(3, Goods.texts(list, R.id.name).size());
        // Position 2 is 根茎, after 全部 and 叶菜; only 土豆 is filed under it.
        two.getChildAt(2).performClick();
        TestBackend.idleUntil(() -> Goods.texts(list, R.id.name).equals(Arrays.asList("土豆")));
        assertEquals(Arrays.asList("薯类"), Goods.texts(a.findViewById(R.id.rv_three), R.id.tv_three));
        // Search by name from the title's search icon, which shows its word.
        TextView word = a.findViewById(R.id.btnMoreText);
        assertEquals("搜索", word.getText().toString());
        assertTrue(word.isShown());
        a.findViewById(R.id.btnMore).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // It offers the first characters of the names shown as hints.
        assertEquals(Arrays.asList("土"), Goods.texts(dialog.findViewById(R.id.recyclerView), android.R.id.text1));
        // Only 土豆 is shown at this point, so the single hint is 土.
        EditText search = dialog.findViewById(R.id.etSearch);
        search.setText("白菜");
        // The search runs on the IME search action and finds both names holding 白菜, even though 根茎
        // was selected before.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.idleUntil(() -> Goods.texts(list, R.id.name).equals(Arrays.asList("小白菜", "大白菜")));
        // 取消搜索 takes the icon's place, and its word goes with it.
        assertFalse(word.isShown());
        // 取消搜索 shows all goods again.
        a.findViewById(R.id.btnRight).performClick();
        TestBackend.idleUntil(() -> Goods.texts(list, R.id.name).size() == 3);
        assertTrue(word.isShown());
    }

    /** Opens the edit screen of a goods entry from the list, as a tap on an on-sale row does. */
    static AddAndModifyGoodsActivity edit(GoodsManagerActivity a, RecyclerView list, int row) {
        list.getChildAt(row).performClick();
        // The tap's effect can come later, so the test waits until an Intent started for a result
        // is queued before taking it.
        TestBackend.idleUntil(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(a).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(AddAndModifyGoodsActivity.class, intent).setup().get();
    }

    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
    }

    @Test
    public void stopsEnablesAndDeletesGoods() {
        AppCompatActivity owner = Goods.seller();
        Goods.seed(owner, "西红柿", "茄果", "番茄", 4);
        Goods.seed(owner, "黄瓜", "瓜类", "黄瓜", 3);
        GoodsManagerActivity a = Robolectric.buildActivity(GoodsManagerActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        TestBackend.idleUntil(() -> Goods.texts(list, R.id.name).size() == 2);
        // Stop 西红柿 from its edit screen; the list then shows it as stopped.
        AddAndModifyGoodsActivity edit = edit(a, list, 0);
        edit.findViewById(R.id.tvStopGoods).performClick();
        confirm();
        TestBackend.idleUntil(edit::isFinishing);
        // Stopping sets status 2, and enabling sets it back to 1.
        assertEquals(2, Goods.product("西红柿").status);
        // Hands the form's result back to the list screen, which then marks row 0 with iv_offline.
        shadowOf(a).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        TestBackend.idleUntil(() -> list.getChildAt(0).findViewById(R.id.iv_offline).getVisibility() == View.VISIBLE);
        // A tap on the stopped row enables it again.
        list.getChildAt(0).performClick();
        // A tap on a stopped row does not open the form; it asks to enable the goods, and this
        // confirms that.
        confirm();
        TestBackend.idleUntil(() -> Goods.product("西红柿").status == 1);
        // Delete 黄瓜 from its edit screen.
        edit = edit(a, list, 1);
        edit.findViewById(R.id.tvDelete_goods).performClick();
        confirm();
        TestBackend.idleUntil(edit::isFinishing);
        // product skips deleted entries, so the deleted 黄瓜 reads as null.
        assertNull(Goods.product("黄瓜"));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }
}
