/*
 * Shared steps of the invoice tests. seller signs a fresh account in through DNPViewModel and
 * creates its enterprises, and invoice and enterprise read the backend store afterwards. open
 * walks from the home screen to InvoiceActivity, while row, click, pick, confirm and next drive
 * lists, dialogs and started screens. Every UI step ends with idle, which advances the main looper
 * by 100 ms so that posted and delayed work runs before the next step.
 */
package com.velvelix.dnp.invoices;

import static com.velvelix.dnp.TestBackend.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cylevik.dnp.ui.activity.InvoiceActivity;
import com.cylevik.dnp.ui.activity.MainActivity;
import com.cylevik.dnp.viewmodel.DNPViewModel;
import com.velvelix.dnp.R;
import com.velvelix.dnp.backend.Store;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/** Shared steps of the invoice tests: a signed-in seller with enterprises, hosts, rows and dialogs. */
final class Inv {
    /**
     * Counts the sellers made in this run, which keeps each login and phone distinct; for example
     * n = 1 gives the phone 13800001001.
     */
    private static int accounts;

    /** A plain screen that signs the seller in and holds the fragments that no screen of the app holds. */
    static AppCompatActivity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** Signs a new seller in and creates its enterprises through DNPViewModel; returns their ids. */
    static String[] seller(AppCompatActivity host, String... enterprises) {
        // The view model is scoped to host, so the LiveData observed below is the same one that
        // createCompany posts to.
        DNPViewModel vm = new ViewModelProvider(host).get(DNPViewModel.class);
        int n = ++accounts;
        // The nanoTime suffix keeps logins distinct across runs that share a backend, and the
        // counter keeps them distinct within a run.
        signIn(host, vm, "inv" + n + "_" + System.nanoTime() % 100000, "1380000" + (1000 + n));
        String[] ids = new String[enterprises.length];
        for (int i = 0; i < ids.length; i++) {
            HashMap<String, Object> ent = new HashMap<>();
            ent.put("enterpriseName", enterprises[i]);
            ent.put("taxCode", "9146000" + i);
            // The observer must be attached before createCompany runs so that its result is
            // caught; succeeded then reads the new id from the returned map.
            Result<Object> made = observe(host, vm.getAny());
            vm.createCompany(ent);
            ids[i] = (String) ((Map<?, ?>) succeeded(made).data).get("id");
        }
        return ids;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static Store.Invoice invoice(String id) {
        // A linear scan of the backend's invoices; null means the id is not there, which tests use
        // to check a deletion.
        for (Store.Invoice v : backend().invoices()) if (v.id.equals(id)) return v;
        return null;
    }

    static Store.Enterprise enterprise(String id) {
        for (Store.Enterprise e : backend().enterprises()) if (e.id.equals(id)) return e;
        return null;
    }

    /** Opens 发票管理 from the home screen's 管理 tab and returns its page of the given type. */
    static <F extends Fragment> F open(Class<F> page) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationBar) home.findViewById(R.id.navigation)).selectTab(2);
        // The tab's page is added asynchronously, so the entry view does not exist right after
        // selectTab.
        idleUntil(() -> home.findViewById(R.id.tvInvoice) != null);
        click(home.getWindow().getDecorView(), R.id.tvInvoice);
        InvoiceActivity screen = next(home, InvoiceActivity.class);
        // Lets InvoiceActivity attach its page fragments before they are searched.
        idle();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (page.isInstance(f)) return page.cast(f);
        // Fails with the class name when no page of that type is attached.
        throw new AssertionError(page.getName());
    }

    static <F extends Fragment> F show(AppCompatActivity host, F fragment) {
        // commitNow runs the transaction at once, so the fragment's view exists when this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The row view at position once the list holds it. */
    static View row(RecyclerView rv, int position) {
        idleUntil(() -> {
            idle();
            // Nothing lays the list out on its own here, so it is measured 1080 wide and at most
            // 1920 tall, then laid out; a position that never fits that height never binds, and
            // the wait then times out.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static final Map<View, Long> taps = new WeakHashMap<>();

    /** Taps a view, waiting out singleClick's 500 ms guard when the same view was just tapped. */
    static void click(View root, int id) {
        View view = root.findViewById(id);
        // Example: if the view was tapped at t = 1000 ms and it is now 1200, the wait is 1000 +
        // 510 − 1200 = 310 ms; a view never tapped gives a negative wait and no sleep.
        long wait = taps.getOrDefault(view, 0L) + 510 - System.currentTimeMillis();
        try {
            if (wait > 0) Thread.sleep(wait);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that the catch cleared.
            Thread.currentThread().interrupt();
        }
        // The tap time is recorded before clicking, so the next tap on this view is measured from
        // here.
        taps.put(view, System.currentTimeMillis());
        view.performClick();
        idle();
    }

    static void idle() {
        // Runs all main-looper tasks that fall due within the next 100 ms of looper time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static Dialog dialog() {
        idle();
        // Idles first so that a dialog posted by the last tap is shown before the latest one is
        // taken.
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a row of the latest bottom-sheet picker. */
    static void pick(int position, int id) {
        // Uses the latest dialog's list and taps the view with the given id inside that row.
        click(row(dialog().findViewById(R.id.recyclerView), position), id);
    }

    /** Confirms the latest exitDialog. */
    static void confirm() {
        // The confirm button's id comes from the common library's resources, not the app's.
        click(dialog().getWindow().getDecorView(), com.dranerio.common.R.id.confirm_button);
    }

    /** Starts the screen that the app starts next. */
    static <A extends Activity> A next(Activity from, Class<A> type) {
        // The screen is started asynchronously, so this waits for an intent to appear before
        // taking it.
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails with the whole intent when the app started a different screen than expected.
        if (!type.getName().equals(intent.getComponent().getClassName())) throw new AssertionError(intent.toString());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
