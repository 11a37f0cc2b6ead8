/*
 * Billing tests run against BackendStub. Each test signs in a new seller and creates two goods in
 * one category, then drives the screens by clicks under Robolectric: billing, the
 * SelectDishesActivity keypad, the cart, checkout, order detail and the goods summary. The tests
 * check both what the screens show and what BackendStub stored. Screens started by the app are
 * built from the intents the shadow application recorded, through next and forResult. settle and
 * waitFor advance the main looper and its clock, because results come back from IO threads and
 * screens post delayed work. call, buyer and goods make data directly through the view model,
 * without any screen.
 */
package com.velvelix.dnp.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevik.dnp.bean.BuyerModel;
import com.cylevik.dnp.bean.CreateOrEditProductModel;
import com.cylevik.dnp.ui.activity.AddAndModifyGoodsActivity;
import com.cylevik.dnp.ui.activity.BillingActivity;
import com.cylevik.dnp.ui.activity.BuyerManagerActivity;
import com.cylevik.dnp.ui.activity.DirectVerifitActivity;
import com.cylevik.dnp.ui.activity.OnlineSortingActivity;
import com.cylevik.dnp.ui.activity.OrderDetalActivity;
import com.cylevik.dnp.ui.activity.SelectDishesActivity;
import com.cylevik.dnp.ui.activity.SelectGoodsActivity;
import com.cylevik.dnp.ui.activity.ShoppingCartActivity;
import com.cylevik.dnp.ui.activity.TodayOrderListActivity;
import com.cylevik.dnp.viewmodel.DNPViewModel;
import com.dranerio.core.http.httpbase.ResultStateWrapper;
import com.dranerio.core.utils.ZKMmkvUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.velvelix.dnp.R;
import com.velvelix.dnp.TestBackend;
import com.velvelix.dnp.backend.Store;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.dhatim.fastexcel.reader.ReadableWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Offline billing: buyer and goods, the keypad, the cart, checkout. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * Static so the counter keeps counting across tests in one JVM, where BackendStub keeps every
     * earlier seller.
     */
    private static int sellers;
    AppCompatActivity owner;
    DNPViewModel vm;
    long tenant;

    @Before
    public void signInWithGoods() {
        owner = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        vm = new ViewModelProvider(owner).get(DNPViewModel.class);
        // Counter plus nanoTime digits keep the account unique. The phone is 1391 plus seven
        // zero-padded nanoTime digits: a remainder of 42137 gives 0042137, so the phone is
        // 13910042137.
        String account = "billing" + (++sellers) + "_" + System.nanoTime() % 100000;
        TestBackend.signIn(owner, vm, account, "1391" + String.format("%07d", System.nanoTime() % 10000000));
        // The seller's tenant id lets goodsId and lastOrder ignore data that other tests left in
        // BackendStub.
        tenant = TestBackend.backend().userByAccount(account).tenant;
        goods("白菜", "蔬菜", "叶菜");
        goods("菠菜", "蔬菜", "叶菜");
    }

    /**
     * The third category level is the second with 类 appended, so both goods from setUp land under
     * 蔬菜, 叶菜, 叶菜类, at 3.5 per 斤. The JSON uses Gson's lenient unquoted keys and single quotes.
     */
    void goods(String name, String type1, String type2) {
        call(vm.getBool(), () -> vm.productCreateModel(new Gson().fromJson("{goodsName:'" + name + "',productTypeTitle1:'" + type1 + "',"
                + "productTypeTitle2:'" + type2 + "',productTypeTitle3:'" + type2 + "类',goodsUnit:'斤',salePrice:3.5}", CreateOrEditProductModel.class)));
    }

    <T> T call(ResultStateWrapper<T> state, Runnable request) {
        TestBackend.Result<T> result = TestBackend.observe(owner, state);
        request.run();
        return TestBackend.succeeded(result).data;
    }

    BuyerModel buyer(String name) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", name);
        return call(vm.getBuyerModel(), () -> vm.createOfflineBuyer(map));
    }

    /**
     * idleFor also moves the looper clock forward 100 ms, so delayed tasks due in that window run
     * too.
     */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper, its clock included (paging and refresh animations), until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        // Up to 400 rounds, each advancing the looper 100 ms and sleeping 10 ms. That bounds the
        // wait at about 4 s of wall time and 40 s of looper time.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 400);
            settle();
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The started screen of that type (skipping others), built from its intent. */
    static <A extends Activity> A next(Class<A> type) {
        // A one-element array lets the lambda keep the intent it found.
        Intent[] i = {null};
        waitFor(() -> {
            // Started intents of other types are taken off the queue and dropped while searching,
            // so a later next cannot find them.
            do i[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (i[0] != null && !i[0].getComponent().getClassName().equals(type.getName()));
            return i[0] != null;
        });
        return Robolectric.buildActivity(type, i[0]).setup().get();
    }

    /** Runs a screen started for a result by parent, and hands the result back to parent. */
    static <A extends Activity> A forResult(Activity parent, Class<A> type, Consumer<A> use) {
        // Takes the next intent parent started for a result and checks that it targets the
        // expected screen type.
        ShadowActivity.IntentForResult started = shadowOf(parent).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        A child = Robolectric.buildActivity(type, started.intent).setup().get();
        use.accept(child);
        waitFor(child::isFinishing);
        // Hands the child's result code and intent back to parent, as the framework would on
        // finish, then settles so parent can react.
        shadowOf(parent).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
        return child;
    }

    /** Presses keypad keys: digits, '.', 'n' (next item) and '=' (confirm). */
    static void keys(Activity a, String keys) {
        // Index i of digits is the key for digit i. Keys are looked up inside myInputNumberView,
        // and only digits, '.', 'n' and '=' have keys.
        int[] digits = {R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.sevent, R.id.eight, R.id.nine};
        for (char c : keys.toCharArray()) {
            int id = c == '.' ? R.id.drop : c == 'n' ? R.id.next : c == '=' ? R.id.print : digits[c - '0'];
            a.findViewById(R.id.myInputNumberView).findViewById(id).performClick();
        }
    }

    static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The app's dialogs use one of two confirm-button ids; whichever the latest dialog has
        // gets clicked.
        View ok = dialog.findViewById(R.id.confirm_button);
        (ok != null ? ok : dialog.findViewById(R.id.btn_dialog_confirm)).performClick();
        settle();
    }

    /** A tap on a button that ignores taps within half a second (wall clock) of the last one. */
    static void tap(Activity a, int id) {
        // Sleeping 510 ms puts each tap just past the half-second guard, so back-to-back taps in a
        // test are not ignored.
        try { Thread.sleep(510); } catch (InterruptedException e) { throw new AssertionError(e); }
        a.findViewById(id).performClick();
    }

    static View row(RecyclerView list, int position) {
        // Settles first so the row is bound; findViewHolderForAdapterPosition gives null for a
        // position that is not laid out.
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static BillingActivity openBilling(int goods) {
        BillingActivity billing = Robolectric.buildActivity(BillingActivity.class).setup().get();
        RecyclerView grid = billing.findViewById(R.id.RecyclerGridview);
        // The grid holding exactly the expected number of cards shows the goods request has come
        // back.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == goods);
        return billing;
    }

    /** Taps the goods card and sets its quantity and price on the keypad. */
    static void pick(BillingActivity billing, int position, String quantity, String price) {
        row(billing.findViewById(R.id.RecyclerGridview), position).performClick();
        // The key string enters the quantity, moves to the price with 'n' and confirms with '=',
        // e.g. "2n4=" for 2 at 4.
        forResult(billing, SelectDishesActivity.class, dishes -> keys(dishes, quantity + "n" + price + "="));
    }

    @Test
    public void billingOpensWithTheWalkInBuyerItsGoodsAndSearch() {
        BillingActivity billing = openBilling(2);
        // No buyerBean is saved in this test, so billing starts with the walk-in buyer.
        assertEquals("临时客户", text(billing, R.id.tvName));
        RecyclerView grid = billing.findViewById(R.id.RecyclerGridview);
        assertEquals("白菜", text(row(grid, 0), R.id.tvCompanyName));
        assertEquals("叶菜", text(row(billing.findViewById(R.id.rv_two), 1), R.id.tvCompanyName));

        tap(billing, R.id.bt_search);
        EditText search = ShadowDialog.getLatestDialog().findViewById(R.id.etSearch);
        search.setText("菠");
        // 3 is EditorInfo.IME_ACTION_SEARCH, the editor action that submits the search.
        search.onEditorAction(3);
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals("菠菜", text(row(grid, 0), R.id.tvCompanyName));
        assertEquals(View.VISIBLE, billing.findViewById(R.id.btnRight).getVisibility());
    }

    @Test
    public void anotherBuyerIsPickedAndKeptForTheNextBilling() {
        buyer("老王");
        BillingActivity billing = openBilling(2);
        tap(billing, R.id.ll_select);
        BuyerManagerActivity buyers = next(BuyerManagerActivity.class);
        // The buyer list is the rv inside the recyclerView container.
        RecyclerView list = buyers.findViewById(R.id.recyclerView).findViewById(R.id.rv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        row(list, 0).findViewById(R.id.item).performClick();
        // Picking the buyer updates the open billing screen. A billing screen opened afterwards
        // shows the same buyer, so the choice was saved.
        waitFor(() -> text(billing, R.id.tvName).equals("老王"));
        assertEquals("老王", text(openBilling(2), R.id.tvName));
    }

    @Test
    public void pickedGoodsGoInTheCartAndAnUnquotedOneIsQuotedFirst() {
        // Gives the walk-in buyer a quotation for 白菜 before billing opens, so only 菠菜 is still
        // unquoted when it is picked.
        BuyerModel temp = call(vm.getBuyerModel(), vm::getTempBuyer);
        long cabbage = goodsId("白菜");
        HashMap<String, Object> quote = new HashMap<>();
        quote.put("buyerId", temp.getId());
        quote.put("productId", cabbage);
        call(vm.getOrderItemDetail(), () -> vm.addtoQuotModel(quote));

        BillingActivity billing = openBilling(2);
        pick(billing, 0, "2", "4");
        // 2 × 4 = 8.00; adding 3 × 1.5 = 4.50 brings the total to 12.50.
        assertEquals("8.00", text(billing, R.id.tv_money));
        pick(billing, 1, "3", "1.5");
        assertEquals("12.50", text(billing, R.id.tv_money));
        assertEquals("（2种）选好了", text(billing, R.id.tv_right));
        Store.Quotation q = null;
        // Keeps the walk-in buyer's last quotation. Picking 菠菜 at 1.5 added it as the second item
        // after 白菜.
        for (Store.Quotation x : TestBackend.backend().quotations()) if (x.buyerId == temp.getId()) q = x;
        assertEquals(2, q.items.size());
        assertEquals(1.5, q.items.get(1).price, 0);
    }

    long goodsId(String name) {
        // Filtering on tenant keeps other tests' goods of the same name out.
        for (Store.Product p : TestBackend.backend().goods()) if (p.tenant == tenant && p.goodsName.equals(name)) return p.id;
        throw new AssertionError(name);
    }

    /** From billing with two goods picked, the cart opened by the bottom bar. */
    ShoppingCartActivity cartWithTwoGoods(BillingActivity billing) {
        tap(billing, R.id.cl_bottom);
        // Tapping the bottom bar with nothing picked only shows a toast and opens no cart.
        assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());
        // 2 × 4 + 1 × 3 = 11.00, the total the callers expect in the cart and at checkout.
        pick(billing, 0, "2", "4");
        pick(billing, 1, "1", "3");
        tap(billing, R.id.cl_bottom);
        return next(ShoppingCartActivity.class);
    }

    @Test
    public void theCartChangesAndRemovesRowsAndSavesTheOfflineOrder() {
        ShoppingCartActivity cart = cartWithTwoGoods(openBilling(2));
        RecyclerView rows = cart.findViewById(R.id.recyclerView);
        assertEquals("11.00", text(cart, R.id.tv_total));
        row(rows, 0).findViewById(R.id.cl_shopping_item).performClick();
        // Row 0 is re-entered as 5 at 4, giving 20.00. Deleting row 1 (1 × 3) then leaves the cart
        // total at 20.00.
        forResult(cart, SelectDishesActivity.class, dishes -> keys(dishes, "5n4="));
        assertEquals("20.00", text(row(rows, 0), R.id.allValue));
        row(rows, 1).findViewById(R.id.rl_delete).performClick();
        confirmDialog();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("20.00", text(cart, R.id.tv_total));

        tap(cart, R.id.tvSave);
        DirectVerifitActivity checkout = next(DirectVerifitActivity.class);
        // Checkout prints the amount as a plain double, not with two decimals.
        assertEquals("20.0", text(checkout, R.id.tv_allAmount));
        Store.Order order = lastOrder();
        assertTrue(order.isOffline);
        assertEquals(1, order.items.size());
        // Saving the cart made an offline order holding only the edited line.
        assertEquals(5.0, order.items.get(0).bookingNum, 0);
    }

    Store.Order lastOrder() {
        Store.Order last = null;
        // The last order of this tenant in BackendStub's list, or null when the tenant has none.
        for (Store.Order o : TestBackend.backend().orders()) if (o.tenant == tenant) last = o;
        return last;
    }

    DirectVerifitActivity checkout(BillingActivity billing) {
        ShoppingCartActivity cart = cartWithTwoGoods(billing);
        tap(cart, R.id.tvSave);
        return next(DirectVerifitActivity.class);
    }

    @Test
    public void checkoutTakesThePaymentAndEmptiesTheCart() {
        BillingActivity billing = openBilling(2);
        DirectVerifitActivity checkout = checkout(billing);
        assertEquals("收银台", ((TextView) checkout.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, checkout.findViewById(R.id.btn_add).getVisibility());
        // Paying 5 of 11 for the walk-in buyer would leave credit, which is refused with a toast.
        keys(checkout, "5=");
        assertEquals("临时客户无法赊账", ShadowToast.getTextOfLatestToast());
        // 'n' moves on, then 11 is entered, the full total; the payment record later shows 11 as
        // paidAmount.
        keys(checkout, "n11");
        checkout.findViewById(R.id.radio13).performClick();
        // tv_right opens a remark dialog, and the text entered there becomes the payment's remark.
        tap(checkout, R.id.tv_right);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etName)).setText("现结");
        confirmDialog();
        keys(checkout, "=");
        waitFor(() -> "收银成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the payment the app starts BillingActivity again, and the billing screen opened
        // earlier now shows an empty cart.
        next(BillingActivity.class);
        assertEquals("（0种）选好了", text(billing, R.id.tv_right));
        Store.Order order = lastOrder();
        // Nothing owed on the order means it was paid in full.
        assertEquals(0.0, TestBackend.backend().owed(order.code), 0);
        Store.Payment paid = TestBackend.backend().payments().get(TestBackend.backend().payments().size() - 1);
        assertEquals("银联", paid.payMethodName);
        assertEquals("现结", paid.remark);
        assertEquals(11.0, paid.paidAmount, 0);
    }

    @Test
    public void aKnownBuyersOrderIsLeftOnCreditOrCancelled() {
        // A saved buyerBean makes billing open with that buyer instead of the walk-in one.
        ZKMmkvUtils.INSTANCE.put("buyerBean", buyer("老李"));
        BillingActivity billing = openBilling(2);
        assertEquals("老李", text(billing, R.id.tvName));
        DirectVerifitActivity checkout = checkout(billing);
        // btn_add is hidden for the walk-in buyer. For a known buyer, confirming it leaves the
        // whole 11.0 owed on credit.
        tap(checkout, R.id.btn_add);
        confirmDialog();
        next(BillingActivity.class);
        assertEquals(11.0, TestBackend.backend().owed(lastOrder().code), 0);

        checkout = checkout(billing);
        // Backing out of checkout and confirming cancels the order, which BackendStub then marks
        // deleted.
        checkout.findViewById(R.id.btnBack).performClick();
        confirmDialog();
        waitFor(checkout::isFinishing);
        assertTrue(lastOrder().deleted);
    }

    /** An offline order of 2 斤 白菜 at 3.5 for a new buyer, made as the cart makes it. */
    String offlineOrder() {
        BuyerModel buyer = buyer("老张");
        HashMap<String, Object> line = new HashMap<>(), order = new HashMap<>();
        line.put("productId", goodsId("白菜"));
        line.put("bookingNum", 2.0);
        line.put("price", 3.5);
        order.put("buyerId", buyer.getId());
        order.put("buyerName", buyer.getName());
        order.put("items", List.of(line));
        // Returns the order code the detail test opens the order by.
        return call(vm.getOrderModel(), () -> vm.createOfflineOrder(order)).getOrderCode();
    }

    @Test
    public void anOrderIsChangedFromItsDetail() {
        String code = offlineOrder();
        Intent detail = new Intent(owner, OrderDetalActivity.class).putExtra("orderCode", code);
        OrderDetalActivity order = Robolectric.buildActivity(OrderDetalActivity.class, detail).setup().get();
        // The change button is waited for, because taps on it only work once it is shown.
        waitFor(() -> order.findViewById(R.id.tv_change).getVisibility() == View.VISIBLE);
        tap(order, R.id.tv_change);
        ShoppingCartActivity cart = next(ShoppingCartActivity.class);
        RecyclerView rows = cart.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        tap(cart, R.id.tvSave);
        // Saving with no changes is refused with a toast.
        assertEquals("无变更，不需改单", ShadowToast.getTextOfLatestToast());

        tap(cart, R.id.btn_add);
        // Adds 菠菜 (grid row 1) at 3 × 2 = 6.00 through the goods picker, then goes back to the
        // cart with the bottom bar.
        forResult(cart, SelectGoodsActivity.class, goods -> {
            RecyclerView grid = goods.findViewById(R.id.RecyclerGridview);
            waitFor(() -> grid.getAdapter().getItemCount() == 2);
            row(grid, 1).performClick();
            forResult(goods, SelectDishesActivity.class, dishes -> keys(dishes, "3n2="));
            assertEquals("6.00", text(goods, R.id.tv_money));
            tap(goods, R.id.cl_bottom);
        });
        // Deleting the original 白菜 row leaves 菠菜 at row 0.
        row(rows, 0).findViewById(R.id.rl_delete).performClick();
        confirmDialog();
        assertEquals("菠菜", text(row(rows, 0), R.id.name));
        tap(cart, R.id.tvSave);
        confirmDialog();
        waitFor(() -> "改单成功".equals(ShadowToast.getTextOfLatestToast()));
        // The order in BackendStub now holds 菠菜 with quantity 3 as its first line.
        Store.Line line = TestBackend.backend().order(code).items.get(0);
        assertEquals("菠菜", line.goodsName);
        assertEquals(3.0, line.bookingNum, 0);
    }

    @Test
    public void todaysGoodsSummaryListsExportsAndOpensSorting() throws Exception {
        offlineOrder();
        // registerOnlineBuyer and placeOnlineOrder write straight to BackendStub, adding an online
        // order of 3 斤 白菜 next to the offline order of 2 斤.
        BuyerModel online = call(vm.getBuyerModel(), () -> vm.addOnlineBuyerModel(TestBackend.backend().registerOnlineBuyer("饭店", "13600000001")));
        TestBackend.backend().placeOnlineOrder(online.getId(), null, null, List.of(Map.of("productId", goodsId("白菜"), "bookingNum", 3.0)));
        TodayOrderListActivity summary = Robolectric.buildActivity(TodayOrderListActivity.class).setup().get();
        RecyclerView rows = summary.findViewById(R.id.recyclerView).findViewById(R.id.rv);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // Row 1 is 白菜's line, with its text numbered from 1.
        assertTrue(text(row(rows, 1), R.id.text_goodsName).startsWith("1.白菜"));
        // The online order only: 3 斤 at 3.5, not the offline order's 2 斤.
        assertEquals("10.50", text(row(rows, 1), R.id.text_totalMoney));

        ((EditText) summary.findViewById(R.id.etSearch)).setText("菠");
        ((EditText) summary.findViewById(R.id.etSearch)).onEditorAction(3);
        // Searching 菠 leaves one row; an empty search brings both rows back.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        ((EditText) summary.findViewById(R.id.etSearch)).setText("");
        ((EditText) summary.findViewById(R.id.etSearch)).onEditorAction(3);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);

        tap(summary, R.id.btnExport);
        // The export is written to the app's external files directory under download/goodsSummary.
        File dir = summary.getExternalFilesDir("download/goodsSummary");
        // Once written, the file is offered for sharing.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        try (ReadableWorkbook xlsx = new ReadableWorkbook(dir.listFiles()[0])) {
            // The first cell of the second row of the first sheet holds 白菜.
            assertEquals("白菜", xlsx.getFirstSheet().read().get(1).getCellText(0));
        }
        tap(summary, R.id.tvSave);
        // tvSave on the summary opens the online sorting screen.
        next(OnlineSortingActivity.class);
    }

    @Test
    public void newGoodsFromBillingReloadTheCategories() {
        BillingActivity billing = openBilling(2);
        SlidingTabLayout tabs = billing.findViewById(R.id.tablayout);
        // With only one first-level category, the tabs are hidden.
        assertEquals(View.GONE, tabs.getVisibility());
        tap(billing, R.id.bt_add);
        ShadowActivity.IntentForResult editor = shadowOf(billing).getNextStartedActivityForResult();
        assertEquals(AddAndModifyGoodsActivity.class.getName(), editor.intent.getComponent().getClassName());
        // The product is made through the view model instead of filling in the editor. The
        // editor's RESULT_OK is then handed back by hand, which makes billing reload its
        // categories.
        goods("苹果", "水果", "仁果");
        shadowOf(billing).receiveResult(editor.intent, Activity.RESULT_OK, new Intent());
        // A second first-level category brings the tabs back; its tab shows its own levels.
        waitFor(() -> tabs.getVisibility() == View.VISIBLE && tabs.getTabCount() == 2 && tabs.getTitleView(1).getWidth() > 0);
        assertEquals("蔬菜 水果", tabs.getTitleView(0).getText() + " " + tabs.getTitleView(1).getText());
        ((View) tabs.getTitleView(1).getParent()).performClick();
        RecyclerView types = billing.findViewById(R.id.rv_two);
        // Row 1 of the second-level list now shows 水果's level 仁果.
        assertEquals("仁果", text(row(types, 1), R.id.tvCompanyName));
    }

    @Test
    public void aZeroPriceIsConfirmedFirstAndAnOrderOfNothingIsRefused() {
        BillingActivity billing = openBilling(2);
        row(billing.findViewById(R.id.RecyclerGridview), 0).performClick();
        forResult(billing, SelectDishesActivity.class, dishes -> {
            // Quantity 0 at price 0: the zero price opens a confirmation dialog instead of
            // finishing the keypad, and confirming it adds the line.
            keys(dishes, "0n0=");
            assertFalse(dishes.isFinishing());
            assertEquals("确定设置价格为0吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText().toString());
            confirmDialog();
        });
        assertEquals("（1种）选好了", text(billing, R.id.tv_right));
        tap(billing, R.id.cl_bottom);
        tap(next(ShoppingCartActivity.class), R.id.tvSave);
        // The cart refuses to save a line with quantity 0, so this tenant has no order.
        waitFor(() -> "商品数量必须大于0".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(lastOrder());
    }
}
