/*
 * Drives the unit picker for an order item from start to finish. It seeds two goods under the same
 * categories, opens the dialog and waits for both prices to appear. It then adds a third unit
 * through the goods edit screen that the dialog starts, and checks the result that the dialog's
 * callback hands back. The dialog and the edit screen only meet through the shared backend, so the
 * dialog's list grows to three rows only after the edit screen saves and finishes.
 */
package com.velvelix.dnp.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevik.dnp.bean.CreateOrEditProductModel;
import com.cylevik.dnp.bean.OrderItemModel;
import com.cylevik.dnp.ui.activity.AddAndModifyGoodsActivity;
import com.cylevik.dnp.utils.DialogUtils;
import com.dranerio.common.widget.brv.ZKBrv;
import com.google.gson.Gson;
import com.velvelix.dnp.R;
import com.velvelix.dnp.TestBackend;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowListPopupWindow;

@RunWith(RobolectricTestRunner.class)
public class UnitDialogTest {

    @Test
    public void picksAnAlternativeUnitAndAddsOne() throws Exception {
        AppCompatActivity owner = Goods.seller();
        // Both seeds use the same second and third category values, and the dialog is expected to
        // list them side by side as the 2.0 and 3.0 prices.
        Goods.seed(owner, "白菜", "叶菜", "白菜", 2);
        Goods.seed(owner, "小白菜", "叶菜", "白菜", 3);
        // Gson's fromJson on a string reads leniently, so the unquoted keys and single quotes
        // parse; productId is taken from the first seeded product so the dialog starts from a real
        // product.
        OrderItemModel item = new Gson().fromJson("{goodsName:'白菜',productId:" + Goods.product("白菜").id
                + ",productTypeTitle1:'蔬菜',productTypeTitle2:'叶菜',productTypeTitle3:'白菜'}", OrderItemModel.class);
        List<CreateOrEditProductModel> picked = new ArrayList<>();
        // The callback records every model handed over; it returns Unit.INSTANCE because the
        // Kotlin function type it implements expects a Unit result.
        Dialog dialog = DialogUtils.INSTANCE.selecUnitDialog(owner, item, m -> { picked.add(m); return Unit.INSTANCE; });
        // ZKBrv wraps the list, and its field rv is the RecyclerView whose rows the assertions
        // read.
        RecyclerView rows = ((ZKBrv) dialog.findViewById(R.id.recyclerView)).rv;
        // The list refreshes once the dialog's opening delay has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Waits until both seeded prices show, in this order, before any tap is made.
        TestBackend.idleUntil(() -> Goods.texts(rows, R.id.tvPrice).equals(Arrays.asList("2.0元/斤", "3.0元/斤")));
        // Add a unit: the goods screen opens with the item's name and categories.
        dialog.findViewById(R.id.ll_add_unit).performClick();
        // Tapping add only starts the goods screen for a result, so the test builds that screen
        // itself from the captured intent.
        Intent intent = shadowOf(owner).getNextStartedActivityForResult().intent;
        AddAndModifyGoodsActivity add = Robolectric.buildActivity(AddAndModifyGoodsActivity.class, intent).setup().get();
        // The unit list loads asynchronously, and "箱" must be in it before its index can be used
        // in the popup.
        TestBackend.idleUntil(() -> add.getMUnitList().contains("箱"));
        add.findViewById(R.id.tv_sell_unit).performClick();
        // The popup entry is chosen by its index in getMUnitList, so this relies on the popup
        // showing the units in that list's order.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(add.getMUnitList().indexOf("箱"));
        ((TextView) add.findViewById(R.id.tv_sell_input)).setText("20");
        add.findViewById(R.id.btnRight).performClick();
        // The new unit exists in the backend only once saving has finished this screen.
        TestBackend.idleUntil(add::isFinishing);
        // The dialog lists the new unit; picking it hands it over and marks the order item.
        TestBackend.idleUntil(() -> Goods.texts(rows, R.id.tvPrice).size() == 3);
        // Position 2 assumes the new unit follows the two seeded rows.
        rows.getChildAt(2).performClick();
        dialog.findViewById(R.id.btn_dialog_confirm).performClick();
        assertEquals("箱", picked.get(0).getGoodsUnit());
        // The order item keeps the picked model's numeric id as a string seller product id.
        assertEquals(String.valueOf(picked.get(0).getId()), item.getSellerProductId());
    }
}
