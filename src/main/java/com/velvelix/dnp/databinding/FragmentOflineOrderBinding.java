/*
 * Exposes each id'd view of R.layout.fragment_ofline_order as a public final field, and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * The constructor only stores views that a subclass has resolved. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The overloads
 * without a component argument supply DataBindingUtil's default component.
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

public abstract class FragmentOflineOrderBinding extends ViewDataBinding {

    /**
     * Bar chart from MPAndroidChart. Nothing here sets its data or axes, so the holder of the
     * binding must configure it.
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
     * Typed ConstraintLayout while llAllnum and others with the same prefix are LinearLayout, so
     * layout-specific calls differ between these fields.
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
    @NonNull
    public final ConstraintLayout llOwed;
    @NonNull
    public final LinearLayout llPersonManager;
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
     * Typed with the common module's CustomSwipeRefreshLayout; the binding only holds the
     * reference, and refresh listeners are attached by callers.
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
     * tvSell and tvsell below differ only in case and hold different views: R.id.tv_sell and
     * R.id.tvsell in the subclass's id table. Mixing them up still compiles.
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
     * A subclass must pass the views in exactly this parameter order. Two views of the same type
     * in swapped positions would bind the wrong view without error. _localFieldCount sizes the
     * base class's table of observed fields, and the subclass passes 0.
     */
    protected FragmentOflineOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BarChart chart1, ConstraintLayout clToday, ImageView imBG, ImageView imHead,
            LinearLayout layoutGs, LinearLayout layoutSZ, ConstraintLayout llAllIncome,
            ConstraintLayout llAllSell, ConstraintLayout llAllValue, LinearLayout llAllnum,
            LinearLayout llChart, ConstraintLayout llHistory, LinearLayout llManagerArrears,
            ConstraintLayout llOwed, LinearLayout llPersonManager, LinearLayout llPersonNum,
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
        this.llOwed = llOwed;
        this.llPersonManager = llPersonManager;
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
    public static FragmentOflineOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes an explicit binding component. The three-argument overload above forwards here with
     * the default one.
     */
    @NonNull
    @Deprecated
    public static FragmentOflineOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentOflineOrderBinding>inflateInternal(inflater, R.layout.fragment_ofline_order, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, through the two-argument overload below.
     */
    @NonNull
    public static FragmentOflineOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOflineOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false for attachToRoot leave the returned root detached, so the caller
        // must add it to a container.
        return ViewDataBinding.<FragmentOflineOrderBinding>inflateInternal(inflater, R.layout.fragment_ofline_order, null, false, component);
    }
    /**
     * Wraps a view already inflated from R.layout.fragment_ofline_order instead of inflating it
     * again.
     */
    public static FragmentOflineOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentOflineOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the base bind result to this type for this layout id.
        return (FragmentOflineOrderBinding)bind(component, view, R.layout.fragment_ofline_order);
    }
}
