/*
 * Gives typed references to the views of layout R.layout.activity_buyer_procure_statistics_list,
 * plus static factories that inflate that layout or attach to a view already inflated from it.
 * Each overload without a component passes DataBindingUtil.getDefaultComponent() to the overload
 * that takes one. The inflate overloads end in ViewDataBinding.inflateInternal and the bind
 * overloads end in ViewDataBinding.bind. The protected constructor sets the view fields once. A
 * concrete subclass, such as ActivityBuyerProcureStatisticsListBindingImpl, calls it with views it
 * found in the inflated tree.
 */
package com.velvelix.dnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvelix.dnp.R;
import com.dranerio.common.widget.brv.ZKBrv;

public abstract class ActivityBuyerProcureStatisticsListBinding extends ViewDataBinding {
  /**
   * Filled from the constructor's layout argument, which the subclass takes from the view with id
   * R.id.layout, so the field name and the id differ.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView layoutStart;

  @NonNull
  public final LinearLayoutCompat llDetailTitle;

  @NonNull
  public final LinearLayout llMid;

  /**
   * Typed as ZKBrv, so the view with id recyclerView in the layout must be that class or the
   * subclass's cast fails at construction.
   */
  @NonNull
  public final ZKBrv recyclerView;

  @NonNull
  public final TextView tvDateStart;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvName;

  /**
   * Passes the component, root and observable-field count up to ViewDataBinding and then stores
   * each view. Five arguments share the TextView type, so swapping two of them in the subclass's
   * call would still compile but would attach the wrong views to the fields.
   */
  protected ActivityBuyerProcureStatisticsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layout, TextView layoutStart,
      LinearLayoutCompat llDetailTitle, LinearLayout llMid, ZKBrv recyclerView,
      TextView tvDateStart, TextView tvDay, TextView tvMonth, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout_2 = layout;
    this.layoutStart = layoutStart;
    this.llDetailTitle = llDetailTitle;
    this.llMid = llMid;
    this.recyclerView = recyclerView;
    this.tvDateStart = tvDateStart;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityBuyerProcureStatisticsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyerProcureStatisticsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBuyerProcureStatisticsListBinding>inflateInternal(inflater, R.layout.activity_buyer_procure_statistics_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBuyerProcureStatisticsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyerProcureStatisticsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root has no parent and
    // takes no layout params from one.
    return ViewDataBinding.<ActivityBuyerProcureStatisticsListBinding>inflateInternal(inflater, R.layout.activity_buyer_procure_statistics_list, null, false, component);
  }

  public static ActivityBuyerProcureStatisticsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuyerProcureStatisticsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands this layout's id to ViewDataBinding.bind and casts the returned binding to this type.
    return (ActivityBuyerProcureStatisticsListBinding)bind(component, view, R.layout.activity_buyer_procure_statistics_list);
  }
}
