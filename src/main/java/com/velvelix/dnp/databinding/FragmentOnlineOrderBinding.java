/*
 * Exposes each id'd view of R.layout.fragment_online_order as a public final field, and provides
 * static factories that inflate that layout or attach to a view already inflated from it. The
 * field list matches FragmentOflineOrderBinding except that llOnlineorderManager takes the place
 * of llPersonManager. Code that uses either of those two fields works with only one of the types.
 * A subclass resolves the views and passes them to the constructor, which only stores them. Each
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 */
package com.velvelix.dnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.velvelix.dnp.R;
import com.dranerio.common.widget.viewpage.CustomSwipeRefreshLayout;

public abstract class FragmentOnlineOrderBinding extends ViewDataBinding {

    /**
     * Bar chart from MPAndroidChart. Nothing here sets its data or axes, so the holder of the
     * binding configures it.
     */
    @NonNull
    public final BarChart chart1;
    @NonNull
    public final ConstraintLayout clToday;
    @NonNull
    public final ImageView imBG;
    @NonNull
    public final ImageView imHead;
    @NonNull
    public final LinearLayout layoutGs;
    @NonNull
    public final LinearLayout layoutSZ;
    /**
     * Typed ConstraintLayout, like llAllSell, llAllValue, llHistory and llOwed, while the other
     * ll-prefixed fields are LinearLayout.
     */
    @NonNull
    public final ConstraintLayout llAllIncome;
    @NonNull
    public final ConstraintLayout llAllSell;
    @NonNull
    public final ConstraintLayout llAllValue;
    @NonNull
    public final LinearLayout llAllnum;
    @NonNull
    public final LinearLayout llChart;
    @NonNull
    public final ConstraintLayout llHistory;
    @NonNull
    public final LinearLayout llManagerArrears;
    /**
     * The one field with no counterpart in FragmentOflineOrderBinding. Its parameter sits between
     * llManagerArrears and llOwed, so a subclass must pass it in that position.
     */
    @NonNull
    public final LinearLayout llOnlineorderManager;
    @NonNull
    public final ConstraintLayout llOwed;
    @NonNull
    public final LinearLayout llPersonNum;
    @NonNull
    public final LinearLayout llSell;
    @NonNull
    public final LinearLayout llSevenIncom;
    @NonNull
    public final LinearLayout llSorting;
    @NonNull
    public final NestedScrollView nsvScroll;
    /**
     * Typed with the common module's CustomSwipeRefreshLayout; the binding only holds it, and
     * refresh listeners are attached by callers.
     */
    @NonNull
    public final CustomSwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView tvAll;
    @NonNull
    public final TextView tvAllConten;
    @NonNull
    public final TextView tvAllOrder;
    @NonNull
    public final TextView tvFj;
    @NonNull
    public final TextView tvHistoryConten;
    @NonNull
    public final TextView tvIncome;
    @NonNull
    public final TextView tvIncomeConten;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOut;
    @NonNull
    public final TextView tvOwedAllnum;
    @NonNull
    public final TextView tvOwedAmount;
    @NonNull
    public final TextView tvOwndConten;
    /**
     * Typed ImageView, unlike the other tv-prefixed fields, so TextView calls such as setText are
     * not available on it.
     */
    @NonNull
    public final ImageView tvRecognize;
    /**
     * tvSell and tvsell below differ only in case and are separate fields holding separate views.
     * Mixing them up still compiles.
     */
    @NonNull
    public final TextView tvSell;
    @NonNull
    public final TextView tvSellConten;
    @NonNull
    public final TextView tvShowAllNum;
    @NonNull
    public final TextView tvShowOwedNum;
    @NonNull
    public final TextView tvTel;
    @NonNull
    public final TextView tvsell;
    /**
     * Held as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View viewLine;

    /**
     * A subclass must supply the views in exactly this order. Two views of the same type in
     * swapped positions would bind the wrong view with no error. _localFieldCount sizes the base
     * class's table of observed fields.
     */
    protected FragmentOnlineOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BarChart chart1, ConstraintLayout clToday, ImageView imBG, ImageView imHead,
            LinearLayout layoutGs, LinearLayout layoutSZ, ConstraintLayout llAllIncome,
            ConstraintLayout llAllSell, ConstraintLayout llAllValue, LinearLayout llAllnum,
            LinearLayout llChart, ConstraintLayout llHistory, LinearLayout llManagerArrears,
            LinearLayout llOnlineorderManager, ConstraintLayout llOwed, LinearLayout llPersonNum,
            LinearLayout llSell, LinearLayout llSevenIncom, LinearLayout llSorting,
            NestedScrollView nsvScroll, CustomSwipeRefreshLayout swipeRefreshLayout, TextView tvAll,
            TextView tvAllConten, TextView tvAllOrder, TextView tvFj, TextView tvHistoryConten,
            TextView tvIncome, TextView tvIncomeConten, TextView tvName, TextView tvOut,
            TextView tvOwedAllnum, TextView tvOwedAmount, TextView tvOwndConten, ImageView tvRecognize,
            TextView tvSell, TextView tvSellConten, TextView tvShowAllNum, TextView tvShowOwedNum,
            TextView tvTel, TextView tvsell, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart1 = chart1;
        this.clToday = clToday;
        this.imBG = imBG;
        this.imHead = imHead;
        this.layoutGs = layoutGs;
        this.layoutSZ = layoutSZ;
        this.llAllIncome = llAllIncome;
        this.llAllSell = llAllSell;
        this.llAllValue = llAllValue;
        this.llAllnum = llAllnum;
        this.llChart = llChart;
        this.llHistory = llHistory;
        this.llManagerArrears = llManagerArrears;
        this.llOnlineorderManager = llOnlineorderManager;
        this.llOwed = llOwed;
        this.llPersonNum = llPersonNum;
        this.llSell = llSell;
        this.llSevenIncom = llSevenIncom;
        this.llSorting = llSorting;
        this.nsvScroll = nsvScroll;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvAll = tvAll;
        this.tvAllConten = tvAllConten;
        this.tvAllOrder = tvAllOrder;
        this.tvFj = tvFj;
        this.tvHistoryConten = tvHistoryConten;
        this.tvIncome = tvIncome;
        this.tvIncomeConten = tvIncomeConten;
        this.tvName = tvName;
        this.tvOut = tvOut;
        this.tvOwedAllnum = tvOwedAllnum;
        this.tvOwedAmount = tvOwedAmount;
        this.tvOwndConten = tvOwndConten;
        this.tvRecognize = tvRecognize;
        this.tvSell = tvSell;
        this.tvSellConten = tvSellConten;
        this.tvShowAllNum = tvShowAllNum;
        this.tvShowOwedNum = tvShowOwedNum;
        this.tvTel = tvTel;
        this.tvsell = tvsell;
        this.viewLine = viewLine;
    }

    /**
     * With attachToRoot false, the parent only supplies layout parameters for the inflated root.
     * With true, the root is also added to it.
     */
    @NonNull
    public static FragmentOnlineOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes an explicit binding component. The overload above forwards here with the default one.
     */
    @NonNull
    @Deprecated
    public static FragmentOnlineOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentOnlineOrderBinding>inflateInternal(inflater, R.layout.fragment_online_order, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, forwarding through the two-argument overload below.
     */
    @NonNull
    public static FragmentOnlineOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOnlineOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false for attachToRoot leave the root detached, so the caller must add
        // it to a container itself.
        return ViewDataBinding.<FragmentOnlineOrderBinding>inflateInternal(inflater, R.layout.fragment_online_order, null, false, component);
    }
    /**
     * Wraps a view already inflated from R.layout.fragment_online_order rather than inflating a
     * new one.
     */
    public static FragmentOnlineOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentOnlineOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the base bind result to this type for this layout id.
        return (FragmentOnlineOrderBinding)bind(component, view, R.layout.fragment_online_order);
    }
}
