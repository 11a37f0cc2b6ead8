/*
 * Runs the sorting screens end to end under Robolectric against the in-process backend from
 * TestBackend. Each test signs in a new seller with a shop, creates products and online buyers
 * through DNPViewModel, and places orders straight on the backend. It then opens a screen and
 * checks what its lists show. Every tap that starts a screen is followed by next(), which takes
 * the queued intent and builds that activity from it. Sort results are read back from the
 * backend's order lines. Printing goes through the CXBlueTooth singleton, whose sent bytes carry
 * the labels. The static seq counter, the MMKV keys "userInfo" and "printer", and that singleton
 * are shared by all tests.
 */
package com.velvelix.dnp.sorting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevik.dnp.bean.CreateOrEditProductModel;
import com.cylevik.dnp.bean.loginModel;
import com.cylevik.dnp.ui.activity.BluetoothSettingActivity;
import com.cylevik.dnp.ui.activity.OnlineSortingActivity;
import com.cylevik.dnp.ui.activity.RelatedProductsActivity;
import com.cylevik.dnp.ui.activity.SortingDishesActivity;
import com.cylevik.dnp.viewmodel.DNPViewModel;
import com.dranerio.common.utils.SharePreferecnceUtils;
import com.dranerio.common.utils.ZKDateFormatUtil;
import com.dranerio.common.widget.brv.ZKBrv;
import com.dranerio.core.utils.ZKMmkvUtils;
import com.google.gson.Gson;
import com.velvelix.dnp.R;
import com.velvelix.dnp.TestBackend;
import com.velvelix.dnp.backend.BackendStub;
import com.velvelix.dnp.backend.Store;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import site.cyrero.lib.bluetooth.CXBlueTooth;

/** Sorting online orders (by buyer, customer or goods), one item's sort with its label, and the printer settings. */
@RunWith(RobolectricTestRunner.class)
public class SortingTest {
    /**
     * Static, so it keeps counting across tests in one run. setUp and buyer() both bump it, which
     * keeps generated user names and phone numbers distinct.
     */
    private static int seq;
    private BackendStub backend;
    private AppCompatActivity host;
    private DNPViewModel vm;
    private loginModel user;
    /** The delivery day the sorting screen starts on: today, or tomorrow after noon. */
    private String day;

    @Before
    public void setUp() {
        backend = TestBackend.backend();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        vm = new ViewModelProvider(host).get(DNPViewModel.class);
        // Mixes the counter with the clock, e.g. seq 1 and nanoTime%1000 of 123 give n 1123, user
        // "sorter1123" and phone "135" + "00001123". %08d pads the number to eight digits.
        int n = ++seq * 1000 + (int) (System.nanoTime() % 1000);
        TestBackend.signIn(host, vm, "sorter" + n, "135" + String.format("%08d", n));
        HashMap<String, Object> shop = new HashMap<>();
        shop.put("shopName", "鲜丰配送中心");
        // Each observe here is set up before the request it watches. The same pattern runs through
        // every helper below.
        TestBackend.Result<?> created = TestBackend.observe(host, vm.getShopData());
        vm.createShop(shop);
        TestBackend.succeeded(created);
        TestBackend.Result<loginModel> info = TestBackend.observe(host, vm.getLoginData());
        vm.getCurrentInfo();
        user = TestBackend.succeeded(info).data;
        // Screens read the signed-in user from MMKV. The label test rewrites this entry after
        // renaming the shop so the next label picks the new name up.
        ZKMmkvUtils.INSTANCE.put("userInfo", user);
        ZKDateFormatUtil d = ZKDateFormatUtil.INSTANCE;
        day = d.isAfterNoon() ? d.getTomorrowDate() : d.getCurTimeString3();
    }

    /**
     * Builds the product from JSON with unquoted keys and single quotes, which Gson's fromJson
     * accepts. It then scans the backend goods for this name and this seller's tenant id, so
     * same-named products of earlier tests' sellers are skipped. Fails with the name if none
     * matches.
     */
    private long product(String name) {
        TestBackend.Result<Boolean> r = TestBackend.observe(host, vm.getBool());
        vm.productCreateModel(new Gson().fromJson("{goodsName:'" + name + "',goodsUnit:'斤',goodsPriceUnit:'斤',salePrice:2.5,"
                + "productTypeTitle1:'蔬菜',productTypeTitle2:'叶菜',productTypeTitle3:'" + name + "类'}", CreateOrEditProductModel.class));
        TestBackend.succeeded(r);
        for (Store.Product p : backend.goods()) if (p.goodsName.equals(name) && p.tenant == user.getId()) return p.id;
        throw new AssertionError(name);
    }

    /** An online buyer the seller added by its identity code. */
    private long buyer(String name) {
        // Registers the buyer with a phone such as "137" + 10000003 when seq reaches 3. It adds
        // the buyer by the returned code and returns the id of the backend buyer carrying that
        // code.
        String code = backend.registerOnlineBuyer(name, "137" + (10000000 + ++seq));
        TestBackend.Result<?> r = TestBackend.observe(host, vm.getBuyerModel());
        vm.addOnlineBuyerModel(code);
        TestBackend.succeeded(r);
        for (Store.Buyer b : backend.buyers()) if (code.equals(b.idCode)) return b.id;
        throw new AssertionError(name);
    }

    /**
     * Every product becomes one line booked at 3.0. The backend's own order object is returned, so
     * tests can edit its fields before a screen loads and read sort results from it afterwards.
     */
    private Store.Order order(long buyer, String date, long... products) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (long p : products) items.add(Map.of("productId", p, "bookingNum", 3.0));
        return backend.order(backend.placeOnlineOrder(buyer, date, null, items));
    }

    /** The screen the last one started, built from the intent it was started with. */
    private <T extends Activity> T next(Class<T> type) {
        // peek leaves the start queued until it appears; get then takes it off the queue. The next
        // call therefore sees only later starts.
        TestBackend.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built from the same intent, so the extras the caller put in reach the new screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * byGoods picks the mode: true lists goods on the left and buyers in the grid, false the other
     * way round.
     */
    private OnlineSortingActivity sorting(boolean byGoods) {
        OnlineSortingActivity.Companion.start(host, byGoods);
        return next(OnlineSortingActivity.class);
    }

    /** The texts of one view in each shown row. */
    private static List<String> rows(RecyclerView list, int id) {
        // A fixed layout makes the list bind its rows. Only rows that fit in 4000 pixels are read,
        // which covers the short lists here.
        list.measure(2000, 4000);
        list.layout(0, 0, 2000, 4000);
        List<String> out = new ArrayList<>();
        // Reads the given view in each bound child, in on-screen order. A row lacking that id
        // would throw.
        for (int i = 0; i < list.getChildCount(); i++) out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }

    private static void awaitRows(RecyclerView list, int id, String... texts) {
        // Polls until the adapter is set and the texts match exactly and in order. With no texts
        // it waits for an empty list.
        TestBackend.idleUntil(() -> list.getAdapter() != null && rows(list, id).equals(Arrays.asList(texts)));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The first view under root showing text that starts with prefix. */
    private static View find(View root, String prefix) {
        // Depth-first and in child order, so the first match wins. It returns null when nothing
        // matches, and callers click the result without a check.
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(prefix)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), prefix);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static void press(Activity a, int... keys) {
        // Clicks in the order given, so the keypad sequences below type digits left to right.
        for (int k : keys) a.findViewById(k).performClick();
    }

    /**
     * Links CXBlueTooth to a fixed address and sets the "printer" flag, which makes a sort also
     * send a label.
     */
    private static void connectPrinter() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        adapter.enable();
        CXBlueTooth.getInstance().conn(adapter.getRemoteDevice("00:11:22:33:44:55"));
        ZKMmkvUtils.INSTANCE.put("printer", true);
    }

    @Test
    public void sortsByBuyerForTheChosenDay() throws Exception {
        long cabbage = product("白菜"), radish = product("萝卜");
        order(buyer("张三"), day, cabbage, radish);
        Calendar c = Calendar.getInstance();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        c.setTime(f.parse(day));
        // Moves the second order one day back, or one day forward on the 1st. Either way the date
        // stays in the same month: day 15 gives 14, day 1 gives 2. The picker can then show it
        // without paging.
        c.add(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) == 1 ? 1 : -1);
        order(buyer("李四"), f.format(c.getTime()), radish);

        OnlineSortingActivity screen = sorting(false);
        RecyclerView grid = screen.findViewById(R.id.RecyclerGridview);
        awaitRows(grid, R.id.tvCompanyName, "白菜", "萝卜");
        // Both cells show "散售" as their tvFM text.
        assertEquals(List.of("散售", "散售"), rows(grid, R.id.tvFM));
        assertEquals(List.of("(合并)张三"), rows(screen.findViewById(R.id.left_recyclerView), R.id.tvCompanyName));
        // Counts buyers for the shown day only; 李四's order is on the other day.
        assertEquals("1", text(screen, R.id.tv_buyers));

        // Another delivery day from the date picker in the title.
        find(screen.titleBar, day).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Day cells hold the number then a newline. The "\n" keeps "1" from matching the cell
        // "10\n…".
        find(picker, c.get(Calendar.DAY_OF_MONTH) + "\n").performClick();
        find(picker, "确定").performClick();
        // The title's right text follows the chosen date, and the grid and buyer list reload for
        // it.
        assertEquals(f.format(c.getTime()), screen.titleBar.getRightText().toString());
        awaitRows(grid, R.id.tvCompanyName, "萝卜");
        assertEquals(List.of("(合并)李四"), rows(screen.findViewById(R.id.left_recyclerView), R.id.tvCompanyName));

        // A cell opens the item's sorting.
        grid.getChildAt(0).findViewById(R.id.Realtive).performClick();
        assertEquals("萝卜", text(next(SortingDishesActivity.class), R.id.tvTitle));
    }

    @Test
    public void sortsASplitBuyerCustomerByCustomer() {
        long cabbage = product("白菜"), radish = product("萝卜");
        long buyer = buyer("王五");
        // Customers are set on the backend orders after placing but before the screen opens, so
        // its first load sees two customers under one buyer.
        Store.Order first = order(buyer, day, cabbage), second = order(buyer, day, radish);
        first.customerId = 9_000_001L;
        first.customerName = "一食堂";
        second.customerId = 9_000_002L;
        second.customerName = "二食堂";

        OnlineSortingActivity screen = sorting(false);
        RecyclerView grid = screen.findViewById(R.id.RecyclerGridview), customers = screen.findViewById(R.id.rv_three);
        // The first customer starts chosen, so only its cabbage shows. Tapping the second customer
        // switches the grid to its radish.
        awaitRows(grid, R.id.tvCompanyName, "白菜");
        assertEquals(View.VISIBLE, customers.getVisibility());
        assertEquals(List.of("一食堂", "二食堂"), rows(customers, R.id.tv_three));
        customers.getChildAt(1).performClick();
        awaitRows(grid, R.id.tvCompanyName, "萝卜");
    }

    @Test
    public void sortsByGoodsAndSearchesThem() {
        long cabbage = product("白菜"), radish = product("萝卜");
        order(buyer("张三"), day, cabbage, radish);
        order(buyer("李四"), day, radish);

        OnlineSortingActivity screen = sorting(true);
        RecyclerView goods = screen.findViewById(R.id.left_recyclerView), grid = screen.findViewById(R.id.RecyclerGridview);
        // In goods mode the first good starts chosen, and the grid lists the buyers who booked it.
        awaitRows(grid, R.id.tvCompanyName, "张三(合并)");
        assertEquals(List.of("白菜", "萝卜"), rows(goods, R.id.tvCompanyName));
        assertEquals("产品", text(screen, R.id.tv_left_name));
        AutoCompleteTextView search = screen.findViewById(R.id.etSearch);
        search.setText("萝");
        // The search runs on the keyboard's search action, not on each typed character.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitRows(goods, R.id.tvCompanyName, "萝卜");
        awaitRows(grid, R.id.tvCompanyName, "张三(合并)", "李四(合并)");
        // The second buyer's cell shows the booked 3.0 with the product unit.
        assertEquals("3.0斤", rows(grid, R.id.tvFM).get(1));

        // A cleared search lists all goods again, the first with its buyers; a row shows its buyers' items.
        search.setText("");
        awaitRows(goods, R.id.tvCompanyName, "白菜", "萝卜");
        awaitRows(grid, R.id.tvCompanyName, "张三(合并)");
        goods.getChildAt(1).performClick();
        awaitRows(grid, R.id.tvCompanyName, "张三(合并)", "李四(合并)");
        // A search that leaves fewer goods than the chosen row: nothing is chosen until a row is tapped.
        search.setText("白");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitRows(goods, R.id.tvCompanyName, "白菜");
        awaitRows(grid, R.id.tvCompanyName);
        goods.getChildAt(0).performClick();
        awaitRows(grid, R.id.tvCompanyName, "张三(合并)");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sortsAnItemAndPrintsItsLabel() {
        long cabbage = product("白菜"), radish = product("萝卜");
        Store.Order o = order(buyer("张三"), day, cabbage, radish);
        connectPrinter();
        OnlineSortingActivity screen = sorting(false);
        RecyclerView grid = screen.findViewById(R.id.RecyclerGridview);
        awaitRows(grid, R.id.tvCompanyName, "白菜", "萝卜");

        byte[][] labels = new byte[2][];
        // The first pass keeps the shop name from setUp. The second renames the shop and stores
        // the user again before sorting the same cell.
        for (String shop : new String[]{null, "果蔬配送中心"}) {
            if (shop != null) {
                user.getShop().setShopName(shop);
                ZKMmkvUtils.INSTANCE.put("userInfo", user);
            }
            grid.getChildAt(0).findViewById(R.id.Realtive).performClick();
            SortingDishesActivity dishes = next(SortingDishesActivity.class);
            // Keypad 2, decimal point, 5 enters 2.5, and print submits the sort. The list screen
            // is started afresh afterwards.
            press(dishes, R.id.two, R.id.drop, R.id.five, R.id.print);
            screen = next(OnlineSortingActivity.class);
            assertEquals("分拣成功", ShadowToast.getTextOfLatestToast());
            grid = screen.findViewById(R.id.RecyclerGridview);
            awaitRows(grid, R.id.tvCompanyName, "白菜", "萝卜");
            byte[] sent = CXBlueTooth.getInstance().getSentBytes();
            // The sent bytes pile up over both passes. If the first pass sent 400 and the total is
            // 800, the second label is bytes 400 to 800.
            labels[shop == null ? 0 : 1] = Arrays.copyOfRange(sent, shop == null ? 0 : labels[0].length, sent.length);
        }
        assertTrue(o.items.get(0).sorted);
        assertEquals(2.5, o.items.get(0).centBasketNum, 0);
        // The sorted item shows in the sorted colour.
        assertEquals(R.drawable.bg_548be5_radius_12, shadowOf(grid.getChildAt(0).getBackground()).getCreatedFromResId());
        // The label is decoded as GBK to find the buyer and the goods line.
        String label = new String(labels[0], Charset.forName("GBK"));
        assertTrue(label, label.contains("张三") && label.contains("菜品:白菜"));
        // The same label for another delivery shop prints differently: the shop name is on it.
        assertEquals(labels[0].length, labels[1].length);
        assertFalse(Arrays.equals(labels[0], labels[1]));
    }

    @Test
    public void sortsATemporaryItemThroughItsAlternatives() {
        long cabbage = product("白菜");
        product("小白菜");
        Store.Order o = order(buyer("张三"), day, cabbage, product("萝卜"));
        // Marks the first line temporary before the screen loads. Opening it then goes to the
        // related-products screen instead of straight to sorting.
        o.items.get(0).isTemp = true;
        connectPrinter();
        OnlineSortingActivity screen = sorting(false);
        RecyclerView grid = screen.findViewById(R.id.RecyclerGridview);
        awaitRows(grid, R.id.tvCompanyName, "白菜", "萝卜");

        // A temporary item first asks for the products that can stand in for it.
        grid.getChildAt(0).findViewById(R.id.Realtive).performClick();
        RelatedProductsActivity related = next(RelatedProductsActivity.class);
        assertEquals("白菜", text(related, R.id.tv_name));
        RecyclerView alternatives = ((ZKBrv) related.findViewById(R.id.recyclerView)).getRv();
        assertEquals(List.of("白菜", "小白菜"), rows(alternatives, R.id.tvName));
        // Picks the first alternative, the cabbage itself, which leads on to sorting.
        alternatives.getChildAt(0).findViewById(R.id.tvFM).performClick();

        SortingDishesActivity dishes = next(SortingDishesActivity.class);
        assertEquals(View.VISIBLE, dishes.findViewById(R.id.ll_select_unit).getVisibility());
        // Waits until the unit chooser has filled in 斤 before typing.
        TestBackend.idleUntil(() -> text(dishes, R.id.tv_realUnit).equals("斤"));
        // Quantity, then (下一项) the price, on the keypad.
        press(dishes, R.id.two, R.id.next, R.id.three, R.id.print);
        next(OnlineSortingActivity.class);
        Store.Line line = o.items.get(0);
        assertTrue(line.sorted);
        assertEquals(2.0, line.centBasketNum, 0);
        assertEquals(3.0, line.price, 0);
        // After a sort through an alternative, the line points at itself as its formal item. It
        // also records the chosen product's id as text.
        assertEquals(Long.valueOf(line.id), line.formalOrderItemId);
        assertEquals(String.valueOf(cabbage), line.sellerProductId);
    }

    @Test
    public void aSortThatFailsOrCannotPrintStaysOnTheItem() {
        Store.Order o = order(buyer("张三"), day, product("白菜"), product("萝卜"));
        OnlineSortingActivity screen = sorting(false);
        RecyclerView grid = screen.findViewById(R.id.RecyclerGridview);
        awaitRows(grid, R.id.tvCompanyName, "白菜", "萝卜");
        grid.getChildAt(0).findViewById(R.id.Realtive).performClick();
        SortingDishesActivity dishes = next(SortingDishesActivity.class);

        // No quantity: the backend refuses the sort.
        press(dishes, R.id.print);
        TestBackend.idleUntil(() -> "请输入正确的实供数量".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(o.items.get(0).sorted);

        // Printing on with no printer connected: sorted, but the label can't print.
        CXBlueTooth.getInstance().disconnect();
        ZKMmkvUtils.INSTANCE.put("printer", true);
        // With the printer flag on but no link, entering 2 still sorts the line. Only the label
        // fails, with a toast.
        press(dishes, R.id.two, R.id.print);
        TestBackend.idleUntil(() -> "蓝牙未连接，请到我的打开蓝牙并连接打印机".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(o.items.get(0).sorted);
        // Nothing new was started, so the item screen stays open. The earlier next call had
        // already taken the start of this screen off the queue.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anUnsortedItemKeepsItsWeightWhileNoTagIsRead() {
        Store.Order o = order(buyer("张三"), day, product("白菜"));
        // Sets a weight on the line before the screen loads, so the screen starts with 1.5.
        o.items.get(0).centBasketNum = 1.5;
        OnlineSortingActivity screen = sorting(false);
        RecyclerView grid = screen.findViewById(R.id.RecyclerGridview);
        awaitRows(grid, R.id.tvCompanyName, "白菜");
        grid.getChildAt(0).findViewById(R.id.Realtive).performClick();
        SortingDishesActivity dishes = next(SortingDishesActivity.class);
        // Advances the main looper by two seconds so delayed work queued by the screen runs before
        // the weight is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("1.5", text(dishes, R.id.centBasketNum));
        // Printing with nothing typed keeps the line's 1.5 and marks it sorted.
        press(dishes, R.id.print);
        TestBackend.idleUntil(() -> o.items.get(0).sorted);
        assertEquals(1.5, o.items.get(0).centBasketNum, 0);
    }

    @Test
    public void connectsAPrinterAndReconnectsItOnTheNextVisit() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        adapter.enable();
        // The scan permission and a bonded device let the settings screen list the printer on
        // opening.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN);
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:66");
        shadowOf(printer).setName("Printer-58");
        shadowOf(adapter).setBondedDevices(Set.of(printer));
        CXBlueTooth.getInstance().disconnect();

        BluetoothSettingActivity.Companion.start(host);
        BluetoothSettingActivity screen = next(BluetoothSettingActivity.class);
        RecyclerView found = screen.findViewById(R.id.recyclerView);
        // Each row shows the name and address joined by "\r\n". The connected-device field uses
        // the same text.
        assertEquals(List.of("Printer-58\r\n00:11:22:33:44:66"), rows(found, R.id.tv_content));
        found.getChildAt(0).findViewById(R.id.rl_recycleview_item).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(CXBlueTooth.getInstance().isConnected());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_connectdevicename).getVisibility());
        assertEquals("Printer-58\r\n00:11:22:33:44:66", text(screen, R.id.tv_content));

        // The next visit, with the link down, connects the kept printer again.
        CXBlueTooth.getInstance().setConnected(false);
        // Built without an intent, the way a new visit opens it. After two seconds of looper time
        // it has connected the kept device again.
        screen = Robolectric.buildActivity(BluetoothSettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(CXBlueTooth.getInstance().isConnected());
        assertEquals("Printer-58\r\n00:11:22:33:44:66", text(screen, R.id.tv_content));

        // Disconnecting hides the device row and clears the stored device to an empty string.
        press(screen, R.id.btn_disconnet);
        assertFalse(CXBlueTooth.getInstance().isConnected());
        assertEquals(View.GONE, screen.findViewById(R.id.rl_connectdevicename).getVisibility());
        assertEquals("", SharePreferecnceUtils.INSTANCE.getConectDevice());
    }
}
