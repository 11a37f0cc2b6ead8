/*
 * Holds typed, final references to the fifteen id-bearing views of the quotation layout, among
 * them a tab strip, a view pager, three recycler views, a bottom ConstraintLayout and a checkbox.
 * It also supplies inflate and bind factories for R.layout.activity_quotation. Callers reach views
 * through these fields instead of findViewById. Every factory ends in
 * ViewDataBinding.inflateInternal or the bind helper, and the non-deprecated overloads fill in the
 * default component.
 */
package com.velvelix.dnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.velvelix.dnp.R;

public abstract class ActivityQuotationBinding extends ViewDataBinding {
  /**
   * The field order matches the constructor's parameter order, which the subclass follows when it
   * passes the mapped views.
   */
  @NonNull
  public final RecyclerView RecyclerGridview;

  @NonNull
  public final CheckBox cbState;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final LinearLayout llShowStopGoods;

  @NonNull
  public final LinearLayout rateLinearlayout;

  @NonNull
  public final RecyclerView rvThree;

  @NonNull
  public final RecyclerView rvTwo;

  @NonNull
  public final SlidingTabLayout tablayout;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNumSelect;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Each argument is stored unchanged in the matching final field, so the views must already be of
   * the declared types when the subclass calls this. _localFieldCount tells the base class how
   * many observable fields to track.
   */
  protected ActivityQuotationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView RecyclerGridview, CheckBox cbState, ConstraintLayout clBottom,
      LinearLayout llShowStopGoods, LinearLayout rateLinearlayout, RecyclerView rvThree,
      RecyclerView rvTwo, SlidingTabLayout tablayout, TextView tvBottom, TextView tvLeft,
      TextView tvMoney, TextView tvNumSelect, TextView tvRight, TextView tvTop, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RecyclerGridview = RecyclerGridview;
    this.cbState = cbState;
    this.clBottom = clBottom;
    this.llShowStopGoods = llShowStopGoods;
    this.rateLinearlayout = rateLinearlayout;
    this.rvThree = rvThree;
    this.rvTwo = rvTwo;
    this.tablayout = tablayout;
    this.tvBottom = tvBottom;
    this.tvLeft = tvLeft;
    this.tvMoney = tvMoney;
    this.tvNumSelect = tvNumSelect;
    this.tvRight = tvRight;
    this.tvTop = tvTop;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityQuotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the new tree to root, while false uses
    // root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuotationBinding>inflateInternal(inflater, R.layout.activity_quotation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuotationBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent, so the root view gets no parent-derived layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQuotationBinding>inflateInternal(inflater, R.layout.activity_quotation, null, false, component);
  }

  public static ActivityQuotationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuotationBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_quotation, reusing its views instead of creating
    // new ones.
    return (ActivityQuotationBinding)bind(component, view, R.layout.activity_quotation);
  }
}
