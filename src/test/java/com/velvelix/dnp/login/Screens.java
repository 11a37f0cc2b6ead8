/*
 * Shared steps for the login-area Robolectric tests. seller makes a throwaway activity and view
 * model, signs a user in through TestBackend, optionally creates a shop, then fetches the current
 * user and stores it under "userInfo". start, type and tap drive real activities, and every tap
 * drains the main looper so its effects can be asserted at once. next and nextScreen empty the
 * application's queue of started activities, so each check sees only what the last step launched.
 * TAPPED keeps repeat taps on one view spaced apart.
 */
package com.velvelix.dnp.login;

import static com.velvelix.dnp.TestBackend.observe;
import static com.velvelix.dnp.TestBackend.succeeded;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cylevik.dnp.bean.loginModel;
import com.cylevik.dnp.viewmodel.DNPViewModel;
import com.dranerio.core.utils.ZKMmkvUtils;
import com.velvelix.dnp.TestBackend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Random;

/** Steps the login-area tests share: a signed-in seller, starting screens, typing and tapping. */
final class Screens {
    private Screens() {
    }

    private static final Random RANDOM = new Random();

    /**
     * Eight random digits, zero-padded, after a fixed prefix; e.g. nextInt returning 42 gives
     * "13900000042". Randomness keeps phones, and the "u"+phone accounts built from them, apart
     * between calls, but nothing here checks for repeats.
     */
    static String newPhone() {
        return "139" + String.format("%08d", RANDOM.nextInt(100_000_000));
    }

    /** Registers and signs in a seller (with a shop when asked) and stores it as the login screen does. */
    static loginModel seller(String phone, boolean withShop) {
        // Serves only as the owner handed to observe; it is never the screen under test.
        AppCompatActivity owner = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DNPViewModel vm = new DNPViewModel();
        // The account is "u" plus the phone, which is why tests look sellers up with
        // userByAccount("u" + phone).
        TestBackend.signIn(owner, vm, "u" + phone, phone);
        if (withShop) {
            HashMap<String, Object> shop = new HashMap<>();
            shop.put("shopName", "鲜菜铺");
            shop.put("phone", phone);
            shop.put("street", "一号");
            // The observer is attached before createShop is called, so the reply reaches an
            // observer that is already registered; succeeded is applied before moving on.
            TestBackend.Result<?> made = observe(owner, vm.getShopData());
            vm.createShop(shop);
            succeeded(made);
        }
        // Fetched after the shop is created, so the stored model carries the shop when one was
        // asked for.
        TestBackend.Result<loginModel> me = observe(owner, vm.getLoginData());
        vm.getCurrentInfo();
        // succeeded(me) must run before me.data is read; the value stored here is what later
        // screens and assertions read back under "userInfo".
        ZKMmkvUtils.INSTANCE.put("userInfo", succeeded(me).data);
        return me.data;
    }

    /** Like TestBackend.idleUntil, but lets the clock run, for screens that post with a delay. */
    static void settle(java.util.function.BooleanSupplier condition) {
        TestBackend.idleUntil(() -> {
            // Each poll moves the main looper's clock on by 100 ms, so delayed posts come due
            // while idleUntil keeps polling.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen the app started last (null when none), taken off the queue. */
    static Intent next() {
        Intent last = null;
        // Takes every queued start and keeps only the last, so older launches don't leak into the
        // next check.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) last = i;
        return last;
    }

    static String nextScreen() {
        Intent i = next();
        // Drops everything up to the last dot; e.g. ".ui.activity.MainActivity" becomes
        // "MainActivity".
        return i == null ? null : i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Last tap time per view; weak keys let views of finished activities be collected.
     */
    private static final java.util.Map<android.view.View, Long> TAPPED = new java.util.WeakHashMap<>();

    static void tap(Activity a, int id) {
        tap(a.getWindow().getDecorView(), id);
    }

    /** Taps a view; a view tapped again waits out singleClick's half second. */
    static void tap(android.view.View root, int id) {
        android.view.View v = root.findViewById(id);
        // 510 ms sits just over the half second: a view tapped at t=1000 and again at t=1200
        // sleeps 310 ms. A view never tapped defaults to 0, so the wait is negative and no sleep
        // happens.
        long wait = TAPPED.getOrDefault(v, 0L) + 510 - System.currentTimeMillis();
        if (wait > 0) {
            try { Thread.sleep(wait); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        TAPPED.put(v, System.currentTimeMillis());
        v.performClick();
        // Runs whatever the click posted, so a toast or started activity is there for the next
        // assertion.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the button with this text in the dialog shown last. */
    static void tapInDialog(String text) {
        // withText returns null when nothing in the dialog has exactly this text, and the call
        // then throws.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static android.view.View withText(android.view.View v, String text) {
        // Depth-first, returning the first match in child order; non-TextView leaves end the
        // search down that branch.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (!(v instanceof android.view.ViewGroup)) return null;
        android.view.ViewGroup g = (android.view.ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            android.view.View hit = withText(g.getChildAt(i), text);
            if (hit != null) return hit;
        }
        return null;
    }

    /** Taps the view with this id in the dialog shown last. */
    static void tapInDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
