/*
 * Gives typed access to the views of layout activity_my_payment_detal. The static inflate and bind
 * methods hand the layout resource to ViewDataBinding, which returns an instance of a subclass.
 * That subclass's constructor receives each view found in the tree and stores it in a public final
 * field, so callers read fields instead of looking views up by id. The class keeps no other state.
 */
package com.velvelix.dnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.velvelix.dnp.R;

public abstract class ActivityMyPaymentDetalBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutGs;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottomBtn;

  @NonNull
  public final ConstraintLayout llManagerArrears;

  @NonNull
  public final LinearLayout llOrderNum;

  @NonNull
  public final SlidingTabLayout tablayout;

  @NonNull
  public final TextView tvComfirmed;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderHasPay;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvShowComfirmed;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Views arrive in the order the fields are declared, and a subclass must keep that order.
   * Several parameters share the type TextView or LinearLayout, so passing two of them swapped
   * would still compile but would leave fields pointing at the wrong views.
   */
  protected ActivityMyPaymentDetalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutGs, View line, LinearLayout llBottomBtn,
      ConstraintLayout llManagerArrears, LinearLayout llOrderNum, SlidingTabLayout tablayout,
      TextView tvComfirmed, TextView tvName, TextView tvOrderAmount, TextView tvOrderHasPay,
      TextView tvPayStatus, TextView tvPhone, TextView tvReject, TextView tvShowComfirmed,
      TextView tvState, ViewPager viewPager) {
    // ViewDataBinding sizes its tracking of observable fields from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutGs = layoutGs;
    this.line = line;
    this.llBottomBtn = llBottomBtn;
    this.llManagerArrears = llManagerArrears;
    this.llOrderNum = llOrderNum;
    this.tablayout = tablayout;
    this.tvComfirmed = tvComfirmed;
    this.tvName = tvName;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderHasPay = tvOrderHasPay;
    this.tvPayStatus = tvPayStatus;
    this.tvPhone = tvPhone;
    this.tvReject = tvReject;
    this.tvShowComfirmed = tvShowComfirmed;
    this.tvState = tvState;
    this.viewPager = viewPager;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is false, root only supplies
   * layout parameters and the new view is not added to it.
   */
  @NonNull
  public static ActivityMyPaymentDetalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyPaymentDetalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null and is passed on unchanged along with the layout resource.
    return ViewDataBinding.<ActivityMyPaymentDetalBinding>inflateInternal(inflater, R.layout.activity_my_payment_detal, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root view is attached nowhere and the caller must place
   * it.
   */
  @NonNull
  public static ActivityMyPaymentDetalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyPaymentDetalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachToRoot inflate the layout on its own.
    return ViewDataBinding.<ActivityMyPaymentDetalBinding>inflateInternal(inflater, R.layout.activity_my_payment_detal, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivityMyPaymentDetalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyPaymentDetalBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the library can match the view to this binding type; the cast
    // relies on that match.
    return (ActivityMyPaymentDetalBinding)bind(component, view, R.layout.activity_my_payment_detal);
  }
}
