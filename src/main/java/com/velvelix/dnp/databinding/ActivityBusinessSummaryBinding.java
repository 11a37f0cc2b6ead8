/*
 * Exposes typed references to the id-bearing views of activity_business_summary and supplies
 * inflate and bind factories for that layout. The views include a title bar, a NestedScrollView, a
 * RecyclerView, several amount labels and three plain View separators. The factories route through
 * ViewDataBinding with either the caller's component or the default one from DataBindingUtil. The
 * protected constructor only stores the views it receives, in a fixed order that any subclass must
 * match.
 */
package com.velvelix.dnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvelix.dnp.R;
import com.dranerio.common.widget.ZKFakeBoldTextView;

public abstract class ActivityBusinessSummaryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat btnBack;

  @NonNull
  public final AppCompatImageView btnMore;

  /**
   * Typed as the ZKFakeBoldTextView widget rather than a Button, so assumptions drawn from the btn
   * prefix do not hold.
   */
  @NonNull
  public final ZKFakeBoldTextView btnRight;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final LinearLayout layoutGs;

  /**
   * line, line1 and line2 are plain View instances, so only View methods apply to them.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llChart;

  @NonNull
  public final LinearLayoutCompat llDetailTitle;

  @NonNull
  public final LinearLayout llManagerArrears;

  @NonNull
  public final LinearLayout llMid;

  @NonNull
  public final LinearLayout llOnlineorderManager;

  @NonNull
  public final NestedScrollView nsvScroll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvGs;

  @NonNull
  public final TextView tvPayAll;

  @NonNull
  public final TextView tvShowall;

  @NonNull
  public final TextView tvallIncom;

  @NonNull
  public final TextView tvother;

  @NonNull
  public final TextView tvowed;

  @NonNull
  public final TextView tvprofit;

  /**
   * Parameters follow the field names in character order, with capitals first, so tvShowall comes
   * before tvallIncom. Eight TextViews sit side by side from title to tvprofit, so a swapped
   * argument still compiles but binds the wrong view.
   */
  protected ActivityBusinessSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat btnBack, AppCompatImageView btnMore,
      ZKFakeBoldTextView btnRight, ConstraintLayout clTitle, LinearLayout layoutGs, View line,
      View line1, View line2, LinearLayout llChart, LinearLayoutCompat llDetailTitle,
      LinearLayout llManagerArrears, LinearLayout llMid, LinearLayout llOnlineorderManager,
      NestedScrollView nsvScroll, RecyclerView recyclerView, TextView title, TextView tvGs,
      TextView tvPayAll, TextView tvShowall, TextView tvallIncom, TextView tvother, TextView tvowed,
      TextView tvprofit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnMore = btnMore;
    this.btnRight = btnRight;
    this.clTitle = clTitle;
    this.layoutGs = layoutGs;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.llChart = llChart;
    this.llDetailTitle = llDetailTitle;
    this.llManagerArrears = llManagerArrears;
    this.llMid = llMid;
    this.llOnlineorderManager = llOnlineorderManager;
    this.nsvScroll = nsvScroll;
    this.recyclerView = recyclerView;
    this.title = title;
    this.tvGs = tvGs;
    this.tvPayAll = tvPayAll;
    this.tvShowall = tvShowall;
    this.tvallIncom = tvallIncom;
    this.tvother = tvother;
    this.tvowed = tvowed;
    this.tvprofit = tvprofit;
  }

  @NonNull
  public static ActivityBusinessSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated tree is added to root,
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBusinessSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBusinessSummaryBinding>inflateInternal(inflater, R.layout.activity_business_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBusinessSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form with the default component, inflating without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBusinessSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attachToRoot leave placing the returned root view to the caller.
    return ViewDataBinding.<ActivityBusinessSummaryBinding>inflateInternal(inflater, R.layout.activity_business_summary, null, false, component);
  }

  public static ActivityBusinessSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusinessSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_business_summary tree; the ViewDataBinding result
    // is cast to this type.
    return (ActivityBusinessSummaryBinding)bind(component, view, R.layout.activity_business_summary);
  }
}
