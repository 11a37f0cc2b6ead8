/*
 * Checks a logged-in seller's home screen: MainActivity's four bottom tabs, the figures and week
 * charts on the offline and online workbenches, and the screens each page opens. It also covers
 * settings, both ways of logging out, and the version check. Orders and payments are written
 * straight into the backend store, and each page is read once idleUntil sees the backend's answer.
 * The helpers tab, fragment, bars and opened turn a page into values the assertions can compare.
 * Those values are bar heights, or a line naming the next activity with its "title" and
 * "isOffline" extras.
 */
package com.velvelix.dnp.login;

import static com.velvelix.dnp.TestBackend.backend;
import static com.velvelix.dnp.TestBackend.idleUntil;
import static com.velvelix.dnp.login.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cylevik.dnp.bean.loginModel;
import com.cylevik.dnp.ui.activity.MainActivity;
import com.cylevik.dnp.ui.activity.SettingActivity;
import com.cylevik.dnp.ui.fragment.ManagerFragment;
import com.cylevik.dnp.ui.fragment.MineFragment;
import com.cylevik.dnp.ui.fragment.OflineOrderFragment;
import com.cylevik.dnp.ui.fragment.OnlineOrderFragment;
import com.cylevik.dnp.utils.Utils;
import com.dranerio.core.utils.ZKMmkvUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.sun.net.httpserver.HttpServer;
import com.velvelix.dnp.R;
import com.velvelix.dnp.TestBackend;
import com.velvelix.dnp.backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import site.cyrero.bluetoothdemo.bean.DeviceScanBean;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** The home screen, its tabs, settings, the logouts and the version check. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** An order of today (price × qty) of this seller, paid in part. */
    private static void order(loginModel u, boolean offline, double price, double qty, double paid) {
        // The order and its payment are added together under the store's lock, since the backend
        // may be reading the store while the app runs.
        Store store = backend().store;
        synchronized (store) {
            Store.Order o = new Store.Order();
            o.tenant = u.getId();
            o.buyerId = 7;
            o.code = "T" + System.nanoTime();
            o.isOffline = offline;
            // Dated today at 08:00 so it counts toward the workbench's day figures and the last
            // bar of the week chart.
            o.createdTime = LocalDate.now() + " 08:00:00";
            Store.Line l = new Store.Line();
            l.price = price;
            l.bookingNum = qty;
            o.items.add(l);
            store.orders.add(o);
            Store.Payment p = new Store.Payment();
            p.tenant = u.getId();
            p.createdTime = o.createdTime;
            // Allocates `paid` of this payment to the order's code; for example order(u, true,
            // 12.5, 2, 10) leaves 25 - 10 = 15 owed.
            p.allocations.put(o.code, new double[]{paid, 0});
            store.payments.add(p);
        }
    }

    private static View tab(MainActivity home, int position, Class<? extends Fragment> type) {
        ((BottomNavigationBar) home.findViewById(R.id.navigation)).selectTab(position);
        // The fragment may only be attached after the tab is selected, so the helper waits until
        // it can be found.
        idleUntil(() -> fragment(home, type) != null);
        return fragment(home, type).requireView();
    }

    private static Fragment fragment(MainActivity home, Class<? extends Fragment> type) {
        // Returns the first attached fragment of the type, or null while there is none.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        return null;
    }

    private static List<Float> bars(View page) {
        List<Float> ys = new ArrayList<>();
        // Collects the Y values of chart1's first data set, one per day; the tests read index 6 as
        // today.
        for (BarEntry e : ((BarChart) page.findViewById(R.id.chart1)).getData().getDataSets().get(0).getEntries()) ys.add(e.getY());
        return ys;
    }

    /** Taps the entry showing this word: its nearest clickable container, which must show with a height. */
    private static String opened(View page, String word) {
        // Finds the view showing the word and climbs its parents to the first clickable one,
        // because the text may sit in a child that does not take taps.
        View entry = withText(page, word);
        while (!entry.isClickable()) entry = (View) entry.getParent();
        // A zero height means the entry is not laid out on screen, so an entry that is not
        // displayed fails here with the word as the message.
        assertTrue(word, entry.getHeight() > 0);
        return opened(page, entry.getId());
    }

    private static String opened(View page, int id) {
        tap(page, id);
        Intent i = next();
        // Turns the started intent into "ShortName title isOffline", e.g. "OrderManagerActivity
        // 线下订单管理 true"; the regex strips the package, and an intent without extras gives "null"
        // for the flag.
        return i.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + i.getStringExtra("title") + " "
                + (i.getExtras() == null ? null : i.getExtras().get("isOffline"));
    }

    @Test
    public void eachTabKeepsItsPage() {
        seller(newPhone(), true);
        MainActivity home = start(MainActivity.class);
        Fragment first = fragment(home, OflineOrderFragment.class);
        tab(home, 1, OnlineOrderFragment.class);
        tab(home, 2, ManagerFragment.class);
        tab(home, 3, MineFragment.class);
        assertTrue(first.isHidden());
        tab(home, 0, OflineOrderFragment.class);
        // Returning to tab 0 shows the very same fragment again, so pages are hidden and shown
        // rather than replaced, leaving four fragments in all.
        assertSame(first, fragment(home, OflineOrderFragment.class));
        assertFalse(first.isHidden());
        assertTrue(fragment(home, MineFragment.class).isHidden());
        assertEquals(4, home.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void offlineWorkbenchShowsTheDayTheWeekAndOpensItsEntries() throws Exception {
        loginModel u = seller(newPhone(), true);
        // The offline order totals 12.5 × 2 = 25, with 10 paid and 15 owed; the online order of
        // 100 must not count on this page.
        order(u, true, 12.5, 2, 10);
        order(u, false, 100, 1, 0);
        MainActivity home = start(MainActivity.class);
        View page = fragment(home, OflineOrderFragment.class).requireView();
        // The figures come from the backend, so the test waits for the day total "25.0" before
        // reading the rest.
        idleUntil(() -> text(page, R.id.tv_all).equals("25.0"));
        assertEquals("10.0", text(page, R.id.tv_income));
        assertEquals("1", text(page, R.id.tv_all_order));
        assertEquals("15.0", text(page, R.id.tv_owedAmount));
        assertEquals("1", text(page, R.id.tv_sell));
        assertEquals("25.0", text(page, R.id.tvTel));
        assertEquals("15.0", text(page, R.id.tvOwedAllnum));
        idleUntil(() -> ((BarChart) page.findViewById(R.id.chart1)).getData() != null);
        assertEquals(7, bars(page).size());
        assertEquals(25f, bars(page).get(6), 0);
        // tv_show_owed_num switches the chart from totals to amounts owed, so today's bar drops
        // from 25 to 15.
        tap(page, R.id.tv_show_owed_num);
        assertEquals(15f, bars(page).get(6), 0);

        order(u, true, 5, 1, 0);
        // SwipeRefreshLayout keeps its listener in a private field; calling that listener directly
        // runs the page's refresh as a pull gesture would.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(page.findViewById(R.id.swipeRefreshLayout))).onRefresh();
        // After the refresh the new unpaid order gives 25 + 5 = 30, both in the total and in
        // today's bar.
        idleUntil(() -> text(page, R.id.tv_all).equals("30.0"));
        idleUntil(() -> bars(page).get(6) == 30f);

        // Entries are found by their visible text; "开单" opens BillingActivity with neither extra.
        assertEquals("BillingActivity null null", opened(page, "开单"));
        assertEquals("OrderManagerActivity 线下订单管理 true", opened(page, "线下订单管理 ›"));
        assertEquals("VerifitDebtActivity null true", opened(page, "核销欠款 ›"));
    }

    @Test
    public void onlineWorkbenchShowsOnlineOrdersAndOpensItsEntries() {
        loginModel u = seller(newPhone(), true);
        // The online order totals 8 × 3 = 24 unpaid, so total and owed are both 24; the offline
        // order of 100 stays out.
        order(u, false, 8, 3, 0);
        order(u, true, 100, 1, 0);
        MainActivity home = start(MainActivity.class);
        View page = tab(home, 1, OnlineOrderFragment.class);
        idleUntil(() -> text(page, R.id.tv_all).equals("24.0"));
        assertEquals("24.0", text(page, R.id.tv_owedAmount));
        // "鲜菜铺" is the shop name the seller made by seller(..., true) carries here and on the mine
        // tab.
        assertEquals("鲜菜铺", text(page, R.id.tvName));
        idleUntil(() -> ((BarChart) page.findViewById(R.id.chart1)).getData() != null);
        assertEquals(24f, bars(page).get(6), 0);
        assertEquals("TodayOrderListActivity null null", opened(page, "今日订单汇总 ›"));
        assertEquals("OnlineSortingActivity null null", opened(page, "订单分拣"));
        assertEquals("OrderManagerActivity 线上订单管理 false", opened(page, "线上订单管理 ›"));
        assertEquals("VerifitDebtActivity null false", opened(page, "核销欠款 ›"));
    }

    @Test
    public void managerTabOpensTheManagementScreens() {
        seller(newPhone(), true);
        View page = tab(start(MainActivity.class), 2, ManagerFragment.class);
        // The manager tab opens the same order management screen from two entries, told apart by
        // title and isOffline.
        assertEquals("OrderManagerActivity 线上订单管理 false", opened(page, R.id.tvDW));
        assertEquals("OrderManagerActivity 线下订单管理 true", opened(page, R.id.tvLD));
        assertEquals("BuyerManagerActivity null null", opened(page, R.id.tvSZ));
        assertEquals("OnlineCustomerQuotationActivity null null", opened(page, R.id.tv_quotation));
        assertEquals("OrderComfirmedActivity null null", opened(page, R.id.tvOrderComfirmed));
        assertEquals("PaymentComfirmedActivity null null", opened(page, R.id.tvPay));
    }

    @Test
    public void mineTabShowsTheShopAndOpensItsEntries() {
        String phone = newPhone();
        loginModel u = seller(phone, true);
        MainActivity home = start(MainActivity.class);
        View page = tab(home, 3, MineFragment.class);
        assertEquals("鲜菜铺", text(page, R.id.tvName));
        // The account shown is "u" + phone, the account name the backend holds for this seller.
        assertEquals("账号：u" + phone, text(page, R.id.tvaccount));
        assertEquals(phone, text(page, R.id.tvTel));
        assertEquals("PersionManagerActivity null null", opened(page, R.id.ll_personManager));
        assertEquals("GoodsManagerActivity null null", opened(page, R.id.ll_goodsManager));
        // tvDW here passes forget=false; the default of true makes a missing extra fail the check.
        tap(page, R.id.tvDW);
        assertFalse(next().getBooleanExtra("forget", true));
        assertEquals("SettingActivity null null", opened(page, R.id.tvSZ));
        assertEquals("ModifyMsgActivity null null", opened(page, R.id.tvModifyMsg));

        // tvFX asks for confirmation before copying the download link to the clipboard.
        tap(page, R.id.tvFX);
        tapInDialog(com.dranerio.common.R.id.confirm_button);
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://download.app.rate.hahahajjjjjjjjjj", clip.getPrimaryClip().getItemAt(0).getText().toString());

        tap(page, R.id.layoutGs);
        // layoutGs opens a dialog whose QR image only appears once the backend has answered.
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ivQR_Code) != null);

        // Until cb_state turns on the "printer" flag, the bluetooth row only shows a toast; after
        // that the same row opens BluetoothSettingActivity.
        tap(page, R.id.rl_bluetooth);
        assertEquals("请先启动蓝牙", ShadowToast.getTextOfLatestToast());
        tap(page, R.id.cb_state);
        assertTrue(ZKMmkvUtils.INSTANCE.getBoolean("printer"));
        assertEquals("BluetoothSettingActivity null null", opened(page, R.id.rl_bluetooth));
    }

    @Test
    public void logOutFromMineOrWhenTheServerAnswers401() {
        seller(newPhone(), true);
        MainActivity home = start(MainActivity.class);
        View page = tab(home, 3, MineFragment.class);
        // Logging out from the mine tab needs the dialog's confirm; it finishes the home screen,
        // opens LoginActivity and clears the stored "userInfo".
        tap(page, R.id.tvOut);
        tapInDialog(com.dranerio.common.R.id.confirm_button);
        assertTrue(home.isFinishing());
        assertEquals("LoginActivity", nextScreen());
        assertNull(ZKMmkvUtils.INSTANCE.getParcelable("userInfo", loginModel.class));

        seller(newPhone(), true);
        MainActivity again = start(MainActivity.class);
        // With the "expired" token the backend answers the request layoutGs sends with 401, and
        // the app ends the session just as the button does.
        ZKMmkvUtils.INSTANCE.put("token", "expired");
        tap(tab(again, 3, MineFragment.class), R.id.layoutGs);
        idleUntil(again::isFinishing);
        assertEquals("LoginActivity", nextScreen());
        assertNull(ZKMmkvUtils.INSTANCE.getParcelable("userInfo", loginModel.class));
    }

    @Test
    public void settingsLoadAndSaveTheInvoicePeriod() {
        loginModel u = seller(newPhone(), true);
        SettingActivity a = start(SettingActivity.class);
        // radio2 becomes checked once the stored period has loaded, so waiting for it keeps the
        // save below from running before the load.
        idleUntil(() -> ((RadioButton) a.findViewById(R.id.radio2)).isChecked());
        tap(a, R.id.radio4);
        tap(a, R.id.tvSave);
        idleUntil(a::isFinishing);
        // Choosing radio4 and saving stores the period "12" under this seller's id.
        assertEquals("12", backend().store.invoiceStorePeriod.get(u.getId()));
    }

    @Test
    public void aNewerVersionOnTheBackendOffersTheUpdate() {
        seller(newPhone(), true);
        // A latest version of 2 counts as newer, so start-up shows the "版本更新" alert.
        backend().setLatestVersion(2);
        try {
            start(MainActivity.class);
            idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            assertEquals("版本更新", org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        } finally {
            // Set back to 0 even when the assertions fail, so later tests do not get the update
            // dialog.
            backend().setLatestVersion(0);
        }
    }

    @Test
    public void aVersionAnswerWithoutUsableDataOffersNothing() throws Exception {
        // A bare AppCompatActivity serves as fetchVersion's context; no logged-in seller is
        // needed.
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // One body has null data and the other is not JSON; neither may lead to a dialog.
        for (String body : new String[]{"{\"statusCode\":200,\"data\":null}", "Bad Gateway"}) {
            AtomicInteger asked = new AtomicInteger();
            // The server answers every path with the body and counts requests, so the test knows
            // fetchVersion reached it.
            HttpServer server = TestBackend.serve(path -> {
                asked.incrementAndGet();
                return new TestBackend.Reply(200, body);
            });
            try {
                Utils.INSTANCE.fetchVersion(screen);
                idleUntil(() -> asked.get() > 0);
                // Once the request has landed, the main looper is idled for half a second of wall
                // time, so a late reply still gets the chance to show a dialog before the check.
                long end = System.currentTimeMillis() + 500;
                while (System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle();
            } finally {
                // stop(0) closes the server without delay; backend() is then called for its effect
                // alone, and its result is dropped.
                server.stop(0);
                backend();
            }
        }
        // Checked once after both bodies: neither produced an alert dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aScannedPrinterReadsBackFromAParcel() {
        Bundle saved = new Bundle();
        saved.putParcelable("device", new DeviceScanBean("00:11:22:33:44:55", "打印机"));
        Parcel parcel = Parcel.obtain();
        // Round-trips the Bundle through a Parcel; the read position goes back to 0, and
        // DeviceScanBean's class loader lets the bundle find the class when getParcelable reads
        // the device.
        saved.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle read = parcel.readBundle(DeviceScanBean.class.getClassLoader());
        DeviceScanBean device = read.getParcelable("device");
        assertEquals("00:11:22:33:44:55 打印机", device.getMacAddress() + " " + device.getDeviceName());
        parcel.recycle();
    }
}
