/*
 * Exercises the goods form. Each test signs in a fresh seller with Goods, seeds existing goods
 * through the view model, opens AddAndModifyGoodsActivity from the goods screen or directly, fills
 * its fields and saves with the title's right text. Results are checked on the form, by toasts,
 * finishing and result code, and in TestBackend's stored products. The form loads its units and
 * category data asynchronously, so every test waits for that before typing. pick is also used by
 * ClassManagerTest.
 */
package com.velvelix.dnp.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import com.velvelix.dnp.backend.Store;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddGoodsTest {

    /**
     * Returns the latest toast right after the click, which suits the form's own field checks. A
     * toast from the backend's answer has to be waited for with idleUntil.
     */
    static String save(Activity a) throws InterruptedException {
        Thread.sleep(510); // the title's right text takes one tap each half second
        a.findViewById(R.id.btnRight).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Sale types are the children of ll_sale_type_view in order. Row 0 is the one the form starts
     * with, and each tap on ll_add_sale_type adds the next.
     */
    static View row(Activity a, int i) {
        return ((ViewGroup) a.findViewById(R.id.ll_sale_type_view)).getChildAt(i);
    }

    @Test
    public void createsGoodsWithCategorySuggestionAndTwoSaleTypes() throws Exception {
        AppCompatActivity owner = Goods.seller();
        Goods.seed(owner, "白菜", "叶菜", "白菜", 2);
        GoodsManagerActivity manager = Robolectric.buildActivity(GoodsManagerActivity.class).setup().get();
        manager.findViewById(R.id.tvNewAddGoods).performClick();
        // The goods screen starts the form for a result; the same intent is handed back through
        // receiveResult at the end.
        Intent intent = shadowOf(manager).getNextStartedActivityForResult().intent;
        AddAndModifyGoodsActivity a = Robolectric.buildActivity(AddAndModifyGoodsActivity.class, intent).setup().get();
        // The units load into the unit list and the screen stays open.
        TestBackend.idleUntil(() -> !a.getMUnitList().isEmpty() && a.getM_json() != null);
        assertFalse(a.isFinishing());
        // Typing the name, then Done, suggests the categories that the name holds.
        type(a, R.id.etName, "精品白菜心");
        EditText mid = a.findViewById(R.id.etMidName);
        // The Done action on the middle-name field, not the name field, is what sets off the
        // suggestion lookup here.
        mid.onEditorAction(EditorInfo.IME_ACTION_DONE);
        RecyclerView suggestions = a.findViewById(R.id.recyclerView);
        // The seeded third-level category 白菜 appears inside the typed name 精品白菜心, so it is the one
        // suggestion.
        TestBackend.idleUntil(() -> Goods.texts(suggestions, R.id.tv_step2).equals(Arrays.asList("白菜")));
        suggestions.getChildAt(0).findViewById(R.id.tvFM).performClick();
        assertEquals("叶菜", ((TextView) a.findViewById(R.id.tv_select_step1)).getText().toString());
        // Taking the suggestion fills the category levels and moves the text before the matched
        // category, 精品, into the first-name field.
        assertEquals("精品", ((TextView) a.findViewById(R.id.etFitstName)).getText().toString());
        // A second sale type, by the package (整装整价): 10 斤 a 件 at 30 元/件.
        type(a, R.id.tv_sell_input, "3.5");
        a.findViewById(R.id.ll_add_sale_type).performClick();
        ((TextView) row(a, 1).findViewById(R.id.tv_guige_input)).setText("10");
        // 3.00 corrected to 30.00 by typing a 0 after the 3.
        EditText sell = row(a, 1).findViewById(R.id.tv_sell_input);
        sell.setText("3.00");
        // Inserting 0 at index 1 of "3.00" gives "30.00", so the 件 is saved at 30.0.
        sell.getText().insert(1, "0");
        save(a);
        TestBackend.idleUntil(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        List<String> saved = new ArrayList<>();
        for (Store.Product p : Goods.all("精品白菜心")) {
            saved.add(p.typeTitle3 + " " + p.saleType + " " + p.goodsUnit + " " + p.salePrice + " " + p.packingCapacity + " " + p.packingMinUnit);
        }
        // Each sale type is stored as its own product under the same name: one by the 斤 at 3.5
        // with capacity 1.0, and one by the 件 at 30.0 holding 10.0 斤.
        assertEquals(Arrays.asList("白菜 1 斤 3.5 1.0 斤", "白菜 2 件 30.0 10.0 斤"), saved);
        // Back on the goods screen, the new goods are listed.
        shadowOf(manager).receiveResult(intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        RecyclerView list = manager.findViewById(R.id.recyclerView);
        // The list then holds the seeded 白菜 and the two new entries, three rows in all.
        TestBackend.idleUntil(() -> Goods.texts(list, R.id.name).size() == 3);
    }

    static void pick(Activity a, int id, int position) {
        a.findViewById(id).performClick();
        // The click opens the dropdown, and the item is picked on the latest list popup, so
        // nothing else may open a popup in between.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(position);
    }

    @Test
    public void refusesAMissingNameCategoryOrPriceAndGoodsThatExist() throws Exception {
        Goods.seed(Goods.seller(), "白菜", "叶菜", "白菜", 2);
        AddAndModifyGoodsActivity a = Robolectric.buildActivity(AddAndModifyGoodsActivity.class).setup().get();
        TestBackend.idleUntil(() -> a.getM_json() != null);
        // Each save shows one message, and the checks come in a fixed order: name, first-level
        // category, third-level category (the second level is picked just before), then price.
        assertEquals("请输入商品名称", save(a));
        type(a, R.id.etName, "白菜");
        assertEquals("请选择一级分类", save(a));
        pick(a, R.id.tv_select_step0, 0);
        pick(a, R.id.tv_select_step1, 0);
        assertEquals("请选择三级分类", save(a));
        pick(a, R.id.tv_select_step2, 0);
        assertEquals("请输入价格", save(a));
        type(a, R.id.tv_sell_input, "4");
        save(a);
        // 白菜 by the 斤 was seeded above, so the backend refuses a second one and the form stays
        // open.
        TestBackend.idleUntil(() -> "货品已存在：白菜（斤）".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        // With the first-name prefix the full name becomes 小白菜, which no longer clashes.
        type(a, R.id.etFitstName, "小");
        save(a);
        TestBackend.idleUntil(a::isFinishing);
        assertEquals("叶菜", Goods.product("小白菜").typeTitle2);
    }

    @Test
    public void editsGoodsWithTheirSaleTypes() throws Exception {
        Goods.seed(Goods.seller(), "{goodsName:'精品白菜心',productTypeTitle1:'蔬菜',productTypeTitle2:'叶菜',productTypeTitle3:'白菜',"
                + "packingMinUnit:'斤',saleTypes:[{saleType:1,goodsUnit:'斤',goodsPriceUnit:'斤',salePrice:3},"
                + "{saleType:2,goodsUnit:'件',goodsPriceUnit:'件',salePrice:28,packingCapacity:10}]}");
        GoodsManagerActivity manager = Robolectric.buildActivity(GoodsManagerActivity.class).setup().get();
        RecyclerView list = manager.findViewById(R.id.recyclerView);
        TestBackend.idleUntil(() -> Goods.texts(list, R.id.name).size() == 2);
        AddAndModifyGoodsActivity a = GoodsManagerTest.edit(manager, list, 0);
        // The name is split around its third-level category; each sale type has its row.
        assertEquals("心", ((TextView) a.findViewById(R.id.etLastName)).getText().toString());
        // The stored name 精品白菜心 is split around its third-level category 白菜, leaving 心 as the last
        // part. The package row shows the stored capacity 10 as 10.0, with the unit taken from
        // packingMinUnit.
        assertEquals("10.0", ((TextView) row(a, 1).findViewById(R.id.tv_guige_input)).getText().toString());
        assertEquals("斤", ((TextView) row(a, 1).findViewById(R.id.tv_guige_unit1)).getText().toString());
        type(a, R.id.etLastName, "芯");
        ((TextView) row(a, 0).findViewById(R.id.tv_sell_input)).setText("3.2");
        save(a);
        TestBackend.idleUntil(a::isFinishing);
        assertEquals(Double.valueOf(3.2), Goods.product("精品白菜芯").salePrice);
        // Both sale types survive the edit under the new name.
        assertEquals(2, Goods.all("精品白菜芯").size());
    }
}
