/*
 * Shared helpers for the goods tests. seller signs in a new account and records its tenant in a
 * static field. seed sends product JSON through DNPViewModel and waits for success, and all and
 * product read the stored goods of that tenant. Because tenant is static, reads follow the latest
 * seller() call, so seller must come first. texts lays out a RecyclerView and reads one view from
 * each row.
 */
package com.velvelix.dnp.goods;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevik.dnp.bean.CreateOrEditProductModel;
import com.cylevik.dnp.viewmodel.DNPViewModel;
import com.google.gson.Gson;
import com.velvelix.dnp.TestBackend;
import com.velvelix.dnp.backend.Store;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** Helpers of the goods tests: a signed-in seller, goods put in through the view model, list texts. */
final class Goods {
    private Goods() {
    }

    /**
     * A count of sellers made so far; together with nanoTime it keeps account names and phone
     * numbers apart.
     */
    private static int sellers;
    static long tenant;

    /** Signs in a new seller (own tenant) and returns a screen that holds a DNPViewModel. */
    static AppCompatActivity seller() {
        AppCompatActivity owner = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // For the first seller the account is goods1_ plus up to five digits, and the phone is
        // 1390000 plus 1001, giving 13900001001.
        String account = "goods" + ++sellers + "_" + System.nanoTime() % 100000;
        TestBackend.signIn(owner, vm(owner), account, "1390000" + (1000 + sellers));
        tenant = TestBackend.backend().userByAccount(account).tenant;
        return owner;
    }

    static DNPViewModel vm(AppCompatActivity owner) {
        return new ViewModelProvider(owner).get(DNPViewModel.class);
    }

    /** Creates goods from CreateOrEditProductModel JSON, as the goods screen sends it. */
    static void seed(AppCompatActivity owner, String json) {
        TestBackend.Result<Boolean> saved = TestBackend.observe(owner, vm(owner).getBool());
        vm(owner).productCreateModel(new Gson().fromJson(json, CreateOrEditProductModel.class));
        TestBackend.succeeded(saved);
    }

    /** A goods entry by weight (斤) in 蔬菜 / level2 / level3. */
    static void seed(AppCompatActivity owner, String name, String level2, String level3, double price) {
        seed(owner, "{goodsName:'" + name + "',productTypeTitle1:'蔬菜',productTypeTitle2:'" + level2
                + "',productTypeTitle3:'" + level3 + "',saleTypes:[{saleType:1,goodsUnit:'斤',goodsPriceUnit:'斤',salePrice:" + price + "}]}");
    }

    /** The seller's goods entries of that name. */
    static List<Store.Product> all(String name) {
        List<Store.Product> out = new ArrayList<>();
        // Deleted entries are left out, so a deleted product reads as absent.
        for (Store.Product p : TestBackend.backend().goods()) if (p.tenant == tenant && name.equals(p.goodsName) && !p.deleted) out.add(p);
        return out;
    }

    static Store.Product product(String name) {
        // Gives null when there is no match, otherwise the first one.
        return all(name).isEmpty() ? null : all(name).get(0);
    }

    /** The texts of the view [id] in each row the list shows. */
    static List<String> texts(RecyclerView rv, int id) {
        // Laying out at 1080 px wide and at most 4000 px tall makes the list create its child
        // views; only rows inside that height are read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        TestBackend.idleUntil(() -> true);
    }
}
