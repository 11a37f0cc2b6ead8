/*
 * Builds the world the order and payment tests share, plus their navigation helpers. Each Seller
 * signs a fresh account in through DNPViewModel on a set-up host activity. order acts for the
 * buyer directly on the backend stub, while pay and rejectItem act for the seller through the view
 * model and wait for its result. The static helpers take screens from Robolectric's queue of
 * started activities, lay lists out so their rows exist, and run the main looper until a condition
 * holds.
 */
package com.velvelix.dnp.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevik.dnp.bean.BuyerModel;
import com.cylevik.dnp.bean.CreateOrEditProductModel;
import com.cylevik.dnp.viewmodel.DNPViewModel;
import com.google.gson.Gson;
import com.velvelix.dnp.TestBackend;
import com.velvelix.dnp.backend.BackendStub;
import com.velvelix.dnp.backend.Store;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * A seller signed in on the backend stand-in with an online buyer and a good, made through
 * DNPViewModel; the buyer acts through the stand-in. Also the steps from one screen to the next.
 */
final class Seller {
    /**
     * Shared by all instances, so tags and phone numbers drawn from it make clashes between
     * accounts unlikely.
     */
    private static final Random RANDOM = new Random();
    /**
     * Set up through the full lifecycle so it can own the view model, observe LiveData and start
     * screens.
     */
    final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    final DNPViewModel vm = new ViewModelProvider(host).get(DNPViewModel.class);
    final BackendStub backend = TestBackend.backend();
    /**
     * "o" followed by six digits, from 100000 to 999999.
     */
    final String tag = "o" + (100000 + RANDOM.nextInt(900000));
    final long buyer;
    final long product;

    /** Signs in and makes the online buyer "<tag>饭店" and the good "<tag>白菜" at 2.0 a jin. */
    Seller() {
        // The phone is "137" followed by eight digits, eleven digits in all.
        TestBackend.signIn(host, vm, tag, "137" + (10000000 + RANDOM.nextInt(90000000)));
        // Each result is observed before the call that posts it, so the posted value is not
        // missed.
        TestBackend.Result<BuyerModel> made = TestBackend.observe(host, vm.getBuyerModel());
        vm.addOnlineBuyerModel(backend.registerOnlineBuyer(tag + "饭店", "136" + (10000000 + RANDOM.nextInt(90000000))));
        buyer = TestBackend.succeeded(made).data.getId();
        TestBackend.Result<Boolean> good = TestBackend.observe(host, vm.getBool());
        vm.productCreateModel(new Gson().fromJson("{goodsName:'" + tag + "白菜',productTypeTitle1:'蔬菜',"
                + "productTypeTitle2:'叶菜',productTypeTitle3:'白菜',goodsUnit:'斤',salePrice:2.0}", CreateOrEditProductModel.class));
        TestBackend.succeeded(good);
        long id = 0;
        // The product id is looked up by the good's tagged name among the backend's goods. It
        // stays 0 if no good matches.
        for (Store.Product p : backend.goods()) if ((tag + "白菜").equals(p.goodsName)) id = p.id;
        product = id;
    }

    /** The buyer orders jin of the good; returns the order code. */
    String order(double jin) {
        Map<String, Object> item = new HashMap<>();
        item.put("productId", product);
        item.put("bookingNum", jin);
        // Placed for today with the note "少放辣", which the tests read back off the screens.
        return backend.placeOnlineOrder(buyer, LocalDate.now().toString(), "少放辣", Collections.singletonList(item));
    }

    /** The seller records the buyer's payment of the order at the counter (no buyer confirmation). */
    void pay(String code, double amount) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("buyerId", buyer);
        map.put("paidAmount", amount);
        map.put("relatedOrderCodes", Collections.singletonList(code));
        // The "confirmed" entry records the payment as taken at the counter. Without it, as in
        // PaymentsTest, the payment waits on the buyer.
        map.put("confirmed", true);
        TestBackend.Result<Boolean> paid = TestBackend.observe(host, vm.getBool());
        vm.verificationPaidModel(map);
        TestBackend.succeeded(paid);
    }

    /** The seller takes the order's first good out; the online buyer must confirm that change. */
    void rejectItem(String code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderCode", code);
        // Only the first item is taken out, and the orders made by order hold a single good.
        map.put("orderItemId", backend.order(code).items.get(0).id);
        TestBackend.Result<Boolean> done = TestBackend.observe(host, vm.getBool());
        vm.rejectOrderItemModel(map);
        TestBackend.succeeded(done);
    }

    /** The view of the page at the position of a screen's pager of fragments. */
    static View page(androidx.fragment.app.FragmentActivity screen, int position) {
        // Fragments attach asynchronously. The position is used as an index into the fragment
        // manager's list, which the pager's pages are expected to follow in order.
        await(() -> screen.getSupportFragmentManager().getFragments().size() > position);
        return screen.getSupportFragmentManager().getFragments().get(position).requireView();
    }

    /** The screen the given one has just started, created from its Intent. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Robolectric queues started activities instead of launching them, so the screen is built
        // and set up here from the queued Intent.
        Intent intent = started(from, screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The Intent the given screen has just started, checked to open the given screen. */
    static Intent started(Activity from, Class<?> screen) {
        // getNextStartedActivity takes the Intent off the queue, so each started screen can be
        // fetched only once. The assertion fails if a different screen was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The list's row at the position, once the list holds that many rows. */
    static View row(RecyclerView rv, int position) {
        await(() -> {
            // Robolectric does no layout by itself. Measuring at 1080 wide and at most 8000 high,
            // then laying out, creates view holders for the rows. This repeats on every poll
            // because the adapter's data arrives later.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
            return rv.getAdapter() != null && rv.findViewHolderForAdapterPosition(position) != null;
        });
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        // The id must name a TextView inside root, otherwise the cast or the null lookup fails the
        // test.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Runs the main looper, its clock moving on, until the condition holds (10 s at most). */
    static void await(BooleanSupplier condition) {
        // The 10-second limit is wall-clock time. Each pass advances the looper's own clock by 50
        // ms, so delayed posts come due.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // The condition is checked once more, so a timeout fails with "timed out".
        assertTrue("timed out", condition.getAsBoolean());
    }
}
