/*
 * Exercises the quotation screens reached from ManagerFragment against the backend stub. setUp
 * signs a new account in for every test, then writes three buyers, a two-branch category tree,
 * three goods and one quotation straight into the store. Each test therefore starts with two
 * customers lacking a quotation and one holding one. Tests open the customers screen with
 * openCustomers, follow started screens with next, read rows through texts and row, and check the
 * stored result with lines. Every wait goes through idle, which runs the main looper.
 */
package com.velvelix.dnp.quotes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevik.dnp.ui.activity.OnlineCustomerQuotationActivity;
import com.cylevik.dnp.ui.fragment.ManagerFragment;
import com.cylevik.dnp.viewmodel.DNPViewModel;
import com.dranerio.common.widget.brv.ZKBrv;
import com.velvelix.dnp.R;
import com.velvelix.dnp.TestBackend;
import com.velvelix.dnp.backend.BackendStub;
import com.velvelix.dnp.backend.Store;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Quotations for online customers: the customers with and without one, making one from
 * the goods, copying, editing, viewing and deleting one, from the manager tab through the screens
 * to the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class QuotationsTest {
    /**
     * Counts setUp calls across the class so each test signs a different account in.
     */
    private static int seller;
    private BackendStub backend;
    /**
     * Ids of the rows setUp writes, kept so assertions can find them again.
     */
    private long tenant, zhang, wang, li, cabbage, spinach, potato;

    @Before
    public void setUp() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DNPViewModel viewModel = new ViewModelProvider(host).get(DNPViewModel.class);
        seller++;
        // The account is "quotes" plus the counter, and the phone appends the counter to a fixed
        // prefix.
        TestBackend.signIn(host, viewModel, "quotes" + seller, "1370000000" + seller);
        backend = TestBackend.backend();
        // The new account's tenant is stamped on every row written below, so that account sees
        // them.
        tenant = backend.userByAccount("quotes" + seller).tenant;
        // The rows are added while holding the store's lock, so code that also locks the store
        // sees all of them at once.
        synchronized (backend.store) {
            zhang = buyer("张三", "13911110001");
            wang = buyer("王五", "13911110002");
            li = buyer("李四", "13911110003");
            // The store's first category serves as the top level of both branches below.
            long veg = backend.store.categories.get(0).id;
            // Each branch is a level-2 category with one level-3 child, and each good refers to
            // all three levels.
            long leaf = category(2, veg, "叶菜"), greens = category(3, leaf, "青菜");
            long root = category(2, veg, "根茎"), tuber = category(3, root, "薯类");
            cabbage = product("白菜", 2.0, veg, leaf, greens);
            spinach = product("菠菜", 3.0, veg, leaf, greens);
            potato = product("土豆", 1.5, veg, root, tuber);
            // Only li holds a quotation at the start, for spinach at 3.5.
            quote(li, spinach, 3.5);
        }
    }

    /**
     * Writes a one-line quotation for the buyer straight into the store. Callers hold the store's
     * lock.
     */
    private void quote(long buyerId, long productId, double price) {
        Store.Quotation q = new Store.Quotation();
        q.id = id();
        q.tenant = tenant;
        q.buyerId = buyerId;
        Store.QuotLine line = new Store.QuotLine();
        line.id = id();
        line.productId = productId;
        line.price = price;
        q.items.add(line);
        backend.store.quotations.add(q);
    }

    /**
     * Static so ids keep rising across tests; they are never reused within a run.
     */
    private static long ids = 7_000_000;

    private long id() {
        // Pre-increment, so the first id handed out is 7,000,001.
        return ++ids;
    }

    private long buyer(String name, String phone) {
        Store.Buyer b = new Store.Buyer();
        b.id = id();
        b.tenant = tenant;
        b.name = name;
        b.phone = phone;
        backend.store.buyers.add(b);
        return b.id;
    }

    private long category(int level, long parent, String title) {
        Store.Category c = new Store.Category();
        c.id = id();
        c.tenant = tenant;
        c.level = level;
        c.parentId = parent;
        c.title = title;
        backend.store.categories.add(c);
        return c.id;
    }

    private long product(String name, double price, long t1, long t2, long t3) {
        Store.Product p = new Store.Product();
        p.id = id();
        p.tenant = tenant;
        // The group code is "G" followed by the product's own id.
        p.groupCode = "G" + p.id;
        p.goodsName = name;
        // Sold and priced by the jin, which the preview renders as "元/斤".
        p.goodsUnit = "斤";
        p.goodsPriceUnit = "斤";
        p.salePrice = price;
        p.typeId1 = t1;
        p.typeId2 = t2;
        p.typeId3 = t3;
        backend.store.products.add(p);
        return p.id;
    }

    /** Runs the main looper, its clock included, until the condition holds. */
    static void idle(BooleanSupplier condition) {
        // The 10-second limit is wall-clock time. Each pass moves the looper's clock 50 ms, so
        // delayed tasks come due.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // A short real sleep gives work on other threads time to post its results back.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Restores the interrupt flag rather than dropping it.
                Thread.currentThread().interrupt();
            }
        }
        // One more pass after the condition holds lets tasks posted by the change that satisfied
        // it run as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals("timed out", true, condition.getAsBoolean());
    }

    /** The screen the last tap started, as the system starts it. */
    static Activity next() {
        // Takes the next Intent queued on the application and builds whichever activity it names,
        // so callers need not know the screen's class.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts a list shows in the view of this id on each row. */
    static List<String> texts(RecyclerView list, int id) {
        // Measured and laid out at 1080 by exactly 4000 so rows get attached as children. Only
        // those attached rows are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView v = list.getChildAt(i).findViewById(id);
            // Rows lacking the view are skipped, so the result can be shorter than the number of
            // rows.
            if (v != null) out.add(v.getText().toString());
        }
        return out;
    }

    /** Taps the view of this id on the row that shows this text. */
    static void tap(RecyclerView list, int textId, String text, int id) {
        row(list, textId, text).findViewById(id).performClick();
    }

    static View row(RecyclerView list, String name) {
        // Goods cards and category rows show their names in tvCompanyName.
        return row(list, R.id.tvCompanyName, name);
    }

    static View row(RecyclerView list, int textId, String text) {
        // Called only for its layout step, so the list's children exist before they are searched.
        texts(list, textId);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView v = list.getChildAt(i).findViewById(textId);
            if (v != null && text.equals(v.getText().toString())) return list.getChildAt(i);
        }
        // Fails the test when no attached row shows the text.
        throw new AssertionError("no row " + text);
    }

    /** The list of a customers page or of a screen. */
    static RecyclerView list(View root) {
        return ((ZKBrv) root.findViewById(R.id.recyclerView)).rv;
    }

    /**
     * Kept so a test can pause and resume the customers screen later.
     */
    private ActivityController<?> customers;

    /** The customers screen, opened from the manager tab; its two lists once loaded. */
    private RecyclerView[] openCustomers() {
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment and its views at once, so its button can be found on the
        // next line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ManagerFragment()).commitNow();
        main.findViewById(R.id.tv_quotation).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Built from the Intent the manager tab's button started.
        customers = Robolectric.buildActivity(OnlineCustomerQuotationActivity.class, intent).setup();
        ViewGroup pages = customers.get().findViewById(R.id.view_pager);
        // Both pager pages must be attached before their lists can be taken.
        idle(() -> pages.getChildCount() == 2);
        RecyclerView[] lists = {list(pages.getChildAt(0)), list(pages.getChildAt(1))};
        // Page 0 lists the two customers without a quotation, and page 1 lists the one with a
        // quotation.
        idle(() -> texts(lists[0], R.id.tvName).size() == 2 && texts(lists[1], R.id.tvName).size() == 1);
        return lists;
    }

    @Test
    public void customersWithAndWithoutAQuotationAreListedAndSearched() {
        RecyclerView[] lists = openCustomers();
        assertEquals(List.of("张三", "王五"), texts(lists[0], R.id.tvName));
        assertEquals(List.of("李四"), texts(lists[1], R.id.tvName));
        search(lists[0], "王");
        idle(() -> texts(lists[0], R.id.tvName).equals(List.of("王五")));
        search(lists[1], "张");
        // The keyword matches no customer holding a quotation, so page 1 empties.
        idle(() -> lists[1].getAdapter().getItemCount() == 0);
    }

    /**
     * Climbs from the list to the first ancestor that holds the search box, because the box sits
     * outside the list.
     */
    static void search(View list, String keyword) {
        while (list.findViewById(R.id.etSearch) == null) list = (View) list.getParent();
        EditText field = list.findViewById(R.id.etSearch);
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void aQuotationIsMadeForACustomerFromTheGoodsAndSent() {
        RecyclerView[] lists = openCustomers();
        tap(lists[0], R.id.tvName, "张三", R.id.tv_quotation);
        Activity screen = next();
        RecyclerView grid = screen.findViewById(R.id.RecyclerGridview);
        // All three of the tenant's goods are shown at first.
        idle(() -> texts(grid, R.id.tvCompanyName).size() == 3);
        assertEquals(List.of("白菜", "菠菜", "土豆"), texts(grid, R.id.tvCompanyName));
        // 张三 has no quotation yet: every goods is out of it, to be put in.
        assertEquals(List.of("加入", "加入", "加入"), texts(grid, R.id.tvright));
        // The second level: 全部, 叶菜, 根茎.
        RecyclerView second = screen.findViewById(R.id.rv_two);
        assertEquals(List.of("全部", "叶菜", "根茎"), texts(second, R.id.tvCompanyName));
        // Selecting a second-level category narrows the grid to that category's goods.
        tap(second, R.id.tvCompanyName, "根茎", R.id.item);
        idle(() -> texts(grid, R.id.tvCompanyName).equals(List.of("土豆")));
        tap(second, R.id.tvCompanyName, "叶菜", R.id.item);
        idle(() -> texts(grid, R.id.tvCompanyName).equals(List.of("白菜", "菠菜")));

        // Search by name across the categories, then cancel it.
        screen.findViewById(R.id.btnMore).performClick();
        // The search box is in the dialog that btnMore opened.
        EditText keyword = ShadowDialog.getLatestDialog().findViewById(R.id.etSearch);
        keyword.setText("菠");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(() -> texts(grid, R.id.tvCompanyName).equals(List.of("菠菜")));
        // btnRight cancels the search and restores the grid for the category selected before it.
        screen.findViewById(R.id.btnRight).performClick();
        idle(() -> texts(grid, R.id.tvCompanyName).equals(List.of("白菜", "菠菜")));

        // 白菜 joins the quotation with a typed price; the preview shows it and sends it.
        tap(grid, R.id.tvCompanyName, "白菜", R.id.tvright);
        // Tapping 加入 puts cabbage into the quotation, and the typed 2.5 becomes its price.
        price(grid, "白菜", "2.5");
        // tv_money shows 1 with one good in the quotation.
        assertEquals("1", ((TextView) screen.findViewById(R.id.tv_money)).getText().toString());
        Activity preview = preview(screen);
        assertEquals(List.of("2.5元/斤"), texts(list(preview.getWindow().getDecorView()), R.id.numValue));
        // send waits for the preview to close, so the toast and the store are read after the send.
        send(preview);
        assertEquals("处理成功", ShadowToast.getTextOfLatestToast());
        // The new quotation holds only cabbage, at the typed 2.5.
        assertEquals(List.of(cabbage + "=2.5"), lines(zhang));

        // Back on the customers screen both lists are loaded again.
        customers.pause().resume();
        // Pausing and resuming the customers screen reloads both lists. zhang now holds a
        // quotation and appears on page 1 after li.
        idle(() -> texts(lists[1], R.id.tvName).equals(List.of("李四", "张三"))
                && texts(lists[0], R.id.tvName).equals(List.of("王五")));
    }

    @Test
    public void anotherCustomersQuotationIsCopied() {
        RecyclerView[] lists = openCustomers();
        // Copying starts from a customer without a quotation and opens a list of customers that
        // hold one.
        tap(lists[0], R.id.tvName, "王五", R.id.tv_copy);
        Activity select = next();
        RecyclerView quoted = list(select.getWindow().getDecorView());
        idle(() -> texts(quoted, R.id.tvName).equals(List.of("李四")));
        tap(quoted, R.id.tvName, "李四", R.id.tvCopy);
        // The next screen is started asynchronously, so the test waits until its Intent is queued.
        idle(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity screen = next();
        RecyclerView grid = screen.findViewById(R.id.RecyclerGridview);
        idle(() -> texts(grid, R.id.tvCompanyName).size() == 3);
        // An empty price leaves the copied one.
        price(grid, "菠菜", "");
        send(preview(screen));
        // The copy gives wang spinach at li's 3.5.
        assertEquals(List.of(spinach + "=3.5"), lines(wang));
        // The source quotation is left as it was.
        assertEquals(List.of(spinach + "=3.5"), lines(li));
    }

    @Test
    public void aQuotationIsEditedAndViewed() {
        RecyclerView[] lists = openCustomers();
        // Tapping the row itself opens a screen listing the quotation's lines.
        tap(lists[1], R.id.tvName, "李四", R.id.item);
        idle(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity view = next();
        RecyclerView rows = list(view.getWindow().getDecorView());
        assertEquals(List.of("菠菜"), texts(rows, R.id.tvname));
        assertEquals(List.of("3.5元/斤"), texts(rows, R.id.numValue));

        tap(lists[1], R.id.tvName, "李四", R.id.tv_quotation);
        idle(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity screen = next();
        RecyclerView grid = screen.findViewById(R.id.RecyclerGridview);
        idle(() -> texts(grid, R.id.tvCompanyName).size() == 3);
        // In the quotation 菠菜 can be taken out, the others put in.
        assertEquals(List.of("加入", "移出", "加入"), texts(grid, R.id.tvright));
        // Spinach is taken out and potato put in, leaving potato alone at 1.8.
        tap(grid, R.id.tvCompanyName, "菠菜", R.id.tvright);
        tap(grid, R.id.tvCompanyName, "土豆", R.id.tvright);
        price(grid, "土豆", "1.8");
        send(preview(screen));
        assertEquals(List.of(potato + "=1.8"), lines(li));
    }

    @Test
    public void aQuotationIsDeletedAfterTheConfirmation() {
        RecyclerView[] lists = openCustomers();
        tap(lists[1], R.id.tvName, "李四", R.id.tv_delete);
        // Cancelling the confirmation dialog sends nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_cancel).performClick();
        // Runs the looper once, so anything the cancel might have posted has landed before the
        // check.
        idle(() -> true);
        // Cancelled: nothing is sent.
        assertEquals(List.of(spinach + "=3.5"), lines(li));
        tap(lists[1], R.id.tvName, "李四", R.id.tv_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        // Waits until both the store and page 1 have dropped the quotation.
        idle(() -> quotation(li) == null && texts(lists[1], R.id.tvName).isEmpty());
        assertEquals("处理成功", ShadowToast.getTextOfLatestToast());
        // The "刷新" event reloads the customers without a quotation.
        idle(() -> texts(lists[0], R.id.tvName).equals(List.of("张三", "王五", "李四")));
    }

    @Test
    public void aRefusedQuotationStaysOnTheScreenWithTheReason() {
        RecyclerView[] lists = openCustomers();
        tap(lists[0], R.id.tvName, "张三", R.id.tv_quotation);
        Activity screen = next();
        RecyclerView grid = screen.findViewById(R.id.RecyclerGridview);
        idle(() -> texts(grid, R.id.tvCompanyName).size() == 3);
        tap(grid, R.id.tvCompanyName, "土豆", R.id.tvright);
        Activity preview = preview(screen);
        // Meanwhile 张三 got a quotation elsewhere: the stand-in refuses a second one.
        synchronized (backend.store) {
            quote(zhang, cabbage, 2.0);
        }
        preview.findViewById(R.id.tvOnlinBuyer).performClick();
        idle(() -> "该客户已有报价单".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the preview stays open, whereas a successful send closes it.
        assertEquals(false, preview.isFinishing());
    }

    /** Types a price into a goods card and confirms it with the keyboard. */
    static void price(RecyclerView grid, String name, String value) {
        // A typed price takes effect only on the keyboard's done action.
        EditText price = row(grid, name).findViewById(R.id.etValue);
        price.setText(value);
        price.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    static Activity preview(Activity quotation) {
        // cl_bottom starts the preview of the quotation being made.
        quotation.findViewById(R.id.cl_bottom).performClick();
        return next();
    }

    static void send(Activity preview) {
        preview.findViewById(R.id.tvOnlinBuyer).performClick();
        idle(preview::isFinishing);
    }

    private Store.Quotation quotation(long buyerId) {
        // Returns the buyer's first quotation in the backend, or null when the buyer has none.
        for (Store.Quotation q : backend.quotations()) if (q.buyerId == buyerId) return q;
        return null;
    }

    /** productId=price of each line of the buyer's quotation in the stand-in. */
    private List<String> lines(long buyerId) {
        List<String> out = new ArrayList<>();
        // Needs the buyer to hold a quotation, since quotation returns null otherwise.
        for (Store.QuotLine l : quotation(buyerId).items) out.add(l.productId + "=" + l.price);
        return out;
    }
}
