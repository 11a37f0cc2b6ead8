/*
 * Builds the data the buyer screens need by calling DNPViewModel on a host activity, the same
 * calls the app's screens make, and checks each result through TestBackend. Every maker registers
 * an observer on the view model's LiveData before it triggers the call, then waits for success and
 * reads the new id or code; in the other order the posted result would be missed. The static
 * helpers move between screens under Robolectric. next builds the started activity from its
 * Intent, row and await run the main looper until a condition holds, and tap, toast and confirm
 * act on views, toasts and dialogs.
 */
package com.velvelix.dnp.buyers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevik.dnp.bean.CreateOrEditProductModel;
import com.cylevik.dnp.bean.OrderModel;
import com.cylevik.dnp.bean.ShopModel;
import com.cylevik.dnp.bean.loginModel;
import com.cylevik.dnp.viewmodel.DNPViewModel;
import com.dranerio.common.widget.brv.ZKBrv;
import com.dranerio.core.utils.ZKMmkvUtils;
import com.google.gson.Gson;
import com.velvelix.dnp.R;
import com.velvelix.dnp.TestBackend;
import com.velvelix.dnp.backend.Store;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A seller signed in on the backend stand-in, with the buyers, goods and orders the buyer screens
 * work on, made through DNPViewModel as the app's own screens make them; and the steps of going
 * from one screen to the next.
 */
final class Seller {
    private static final Random RANDOM = new Random();
    /**
     * A bare, fully set-up activity that owns the view model and starts the first screen under
     * test, so next(host, …) reads the Intent it started.
     */
    final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    final DNPViewModel vm = new ViewModelProvider(host).get(DNPViewModel.class);
    /**
     * b followed by a number from 100000 to 999999, always six digits. It is the account name and
     * the prefix of shop and goods names, which lets product() find this seller's good by name.
     */
    final String tag = "b" + (100000 + RANDOM.nextInt(900000));

    Seller() {
        TestBackend.signIn(host, vm, tag, phone());
    }

    /**
     * 139 plus a number from 10000000 to 99999999 gives eleven digits; the lowest is 13910000000.
     */
    static String phone() {
        return "139" + (10000000 + RANDOM.nextInt(90000000));
    }

    long offlineBuyer(String name) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("phone", phone());
        // Observing before createOfflineBuyer catches the buyer the call posts; succeeded then
        // yields its data, whose id is returned.
        TestBackend.Result<com.cylevik.dnp.bean.BuyerModel> made = TestBackend.observe(host, vm.getBuyerModel());
        vm.createOfflineBuyer(map);
        return TestBackend.succeeded(made).data.getId();
    }

    long onlineBuyer(String name) {
        TestBackend.Result<com.cylevik.dnp.bean.BuyerModel> made = TestBackend.observe(host, vm.getBuyerModel());
        // The buyer is first registered on the backend and then added to the seller through the
        // view model, unlike offlineBuyer, where the seller creates the buyer.
        vm.addOnlineBuyerModel(TestBackend.backend().registerOnlineBuyer(name, phone()));
        return TestBackend.succeeded(made).data.getId();
    }

    /** Opens the seller's shop and keeps the signed-in user as the login screen does; returns the shop's identity code. */
    String shop() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("shopName", tag + "菜行");
        TestBackend.Result<ShopModel> opened = TestBackend.observe(host, vm.getShopData());
        vm.createShop(map);
        TestBackend.succeeded(opened);
        TestBackend.Result<loginModel> me = TestBackend.observe(host, vm.getLoginData());
        vm.getCurrentInfo();
        ZKMmkvUtils.INSTANCE.put("userInfo", TestBackend.succeeded(me).data);
        // The identity code is read from the loginModel just saved, so this line must follow the
        // getCurrentInfo result.
        return me.data.getShop().getIdCode();
    }

    /** A good sold by the jin at 2.0 a jin. */
    long product() {
        String name = tag + "白菜";
        TestBackend.Result<Boolean> made = TestBackend.observe(host, vm.getBool());
        // Gson reads this lenient JSON, with its unquoted keys and single-quoted strings. The call
        // reports only success, so the loop below finds the new id by the name tag plus 白菜.
        vm.productCreateModel(new Gson().fromJson("{goodsName:'" + name + "',productTypeTitle1:'蔬菜',"
                + "productTypeTitle2:'叶菜',productTypeTitle3:'白菜',goodsUnit:'斤',salePrice:2.0}", CreateOrEditProductModel.class));
        TestBackend.succeeded(made);
        for (Store.Product p : TestBackend.backend().goods()) if (name.equals(p.goodsName)) return p.id;
        throw new AssertionError("no product");
    }

    /** An online buyer's order of jin of the good, placed by the buyer; returns its code. */
    String order(long buyerId, long productId, double jin) {
        Map<String, Object> item = new HashMap<>();
        item.put("productId", productId);
        item.put("bookingNum", jin);
        // Goes straight to the backend as the buyer, not through the view model. It passes today's
        // date, null for the argument between the date and the items, and one item.
        return TestBackend.backend().placeOnlineOrder(buyerId, LocalDate.now().toString(), null, Collections.singletonList(item));
    }

    /** An offline buyer's order of jin of the good, made at the counter; returns its code. */
    String offlineOrder(long buyerId, long productId, double jin) {
        Map<String, Object> item = new HashMap<>();
        item.put("productId", productId);
        item.put("bookingNum", jin);
        HashMap<String, Object> map = new HashMap<>();
        // Here buyerId is put as a string; writeOff puts the long itself.
        map.put("buyerId", String.valueOf(buyerId));
        map.put("receiptDate", LocalDate.now().toString());
        map.put("items", Collections.singletonList(item));
        TestBackend.Result<OrderModel> made = TestBackend.observe(host, vm.getOrderModel());
        vm.createOfflineOrder(map);
        return TestBackend.succeeded(made).data.getOrderCode();
    }

    /** Writes off a paid amount of an order through the view model; returns the payment's id. */
    long writeOff(long buyerId, String orderCode, double paid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("buyerId", buyerId);
        map.put("paidAmount", paid);
        map.put("payMethodName", "现金");
        map.put("relatedOrderCodes", Collections.singletonList(orderCode));
        TestBackend.Result<Boolean> done = TestBackend.observe(host, vm.getBool());
        vm.verificationPaidModel(map);
        TestBackend.succeeded(done);
        long id = 0;
        // The call reports only success, so the code scans every payment and keeps the last one of
        // this buyer, in the order payments() yields them. 0 means no payment matched.
        for (Store.Payment p : TestBackend.backend().payments()) if (p.buyerId == buyerId) id = p.id;
        return id;
    }

    /** The screen the given one has just started, created from its Intent. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity takes the Intent off the queue, so each started screen can be
        // read only once. The assertion fails if a different screen was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The list's row at the position, once the list holds that many rows. */
    static View row(Activity screen, int position) {
        // The ZKBrv wrapper holds its RecyclerView in the rv field.
        RecyclerView rv = ((ZKBrv) screen.findViewById(R.id.recyclerView)).rv;
        await(() -> {
            // Each pass measures the list 1080 px wide and at most 4000 px tall, then lays it out,
            // so rows the adapter has gained since the last pass get bound. A row beyond the first
            // 4000 px is never laid out and never found.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the main looper, its clock moving on, until the condition holds (10 s at most). */
    static void await(BooleanSupplier condition) {
        // The 10 s limit is wall-clock time, while each pass moves the looper's clock on by 50 ms,
        // so delayed posts fire without real waiting. The final check makes a timeout fail with
        // its message.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Taps a view, past the half second in which a repeated tap is ignored. */
    static void tap(View view) {
        try {
            // 510 ms clears the half second with a margin. On interrupt, the flag is set again and
            // the tap still happens.
            Thread.sleep(510);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        view.performClick();
    }

    /** The latest toast, once the main looper has shown what was queued. */
    static String toast() {
        // Idling first runs queued work that shows a toast; without it, the latest toast could be
        // an older one.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Confirms the dialog that is showing. */
    static void confirm() {
        // A dialog must already be showing. The button id comes from the common library's
        // resources, not the app's R.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(com.dranerio.common.R.id.confirm_button).performClick();
    }
}
