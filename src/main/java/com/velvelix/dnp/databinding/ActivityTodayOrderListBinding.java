/*
 * Holds typed references to the views of the activity_today_order_list layout and provides static
 * factories that inflate it or wrap an existing tree. Each inflate overload and bind delegates to
 * a ViewDataBinding helper given R.layout.activity_today_order_list, optionally with a binding
 * component. The subclass finds the twelve views and passes them to the protected constructor,
 * which keeps each one in a public final field.
 */
package com.velvelix.dnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvelix.dnp.R;
import com.dranerio.common.widget.ZKFakeBoldTextView;
import com.dranerio.common.widget.brv.ZKBrv;

/**
 * Abstract so the view lookup lives in the subclass; callers work with this type and its fields.
 */
public abstract class ActivityTodayOrderListBinding extends ViewDataBinding {
  /**
   * Each view field below is set once by the constructor and never reassigned.
   */
  @NonNull
  public final ZKFakeBoldTextView btnExport;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final EditText etSearch;

  /**
   * Filled from the view whose id is R.id.layout.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final RelativeLayout layoutDate;

  @NonNull
  public final LinearLayout layoutStart;

  @NonNull
  public final TextView llDeail;

  @NonNull
  public final ZKBrv recyclerView;

  @NonNull
  public final TextView tvDateStart;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvQuery;

  @NonNull
  public final AppCompatTextView tvSave;

  /**
   * The subclass passes its views in this parameter order, so any change to the list must be
   * matched in that call, or views land in the wrong field or fail their casts.
   */
  protected ActivityTodayOrderListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ZKFakeBoldTextView btnExport, ConstraintLayout clBottom,
      EditText etSearch, LinearLayout layout_2, RelativeLayout layoutDate, LinearLayout layoutStart,
      TextView llDeail, ZKBrv recyclerView, TextView tvDateStart, TextView tvDateTitle,
      TextView tvQuery, AppCompatTextView tvSave) {
    // _localFieldCount is 0 from the subclass, so the base class tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExport = btnExport;
    this.clBottom = clBottom;
    this.etSearch = etSearch;
    this.layout_2 = layout_2;
    this.layoutDate = layoutDate;
    this.layoutStart = layoutStart;
    this.llDeail = llDeail;
    this.recyclerView = recyclerView;
    this.tvDateStart = tvDateStart;
    this.tvDateTitle = tvDateTitle;
    this.tvQuery = tvQuery;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityTodayOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the tree joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTodayOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it.
    return ViewDataBinding.<ActivityTodayOrderListBinding>inflateInternal(inflater, R.layout.activity_today_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTodayOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree stays detached and has no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTodayOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag make this the detached form.
    return ViewDataBinding.<ActivityTodayOrderListBinding>inflateInternal(inflater, R.layout.activity_today_order_list, null, false, component);
  }

  /**
   * view must already be the root of an inflated activity_today_order_list tree.
   */
  public static ActivityTodayOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTodayOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the lookup is keyed by this layout's id.
    return (ActivityTodayOrderListBinding)bind(component, view, R.layout.activity_today_order_list);
  }
}
