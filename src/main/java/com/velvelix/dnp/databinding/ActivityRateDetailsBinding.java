/*
 * Holds final typed references to the ten views of the rate-details layout, among them two radio
 * buttons with their group, a recycler view and several text views. It supplies inflate and bind
 * factories for R.layout.activity_rate_details. The concrete binding passes the already cast views
 * to the protected constructor, and every factory reaches the data binding library through
 * ViewDataBinding with the default or a given component.
 */
package com.velvelix.dnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvelix.dnp.R;

public abstract class ActivityRateDetailsBinding extends ViewDataBinding {
  /**
   * Filled from the constructor parameter layout2; here it is a ConstraintLayout, unlike the
   * LinearLayout field of the same name in the quotation-view binding.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSave;

  /**
   * Assigns each argument unchanged to the matching final field; the caller must supply the views
   * in this order and already cast to these types.
   */
  protected ActivityRateDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout2, RadioButton radio1, RadioButton radio2, RadioGroup radioGroup,
      RecyclerView recyclerView, TextView tvAdd, TextView tvCode, TextView tvMoney, TextView tvName,
      TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout_2 = layout2;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.tvAdd = tvAdd;
    this.tvCode = tvCode;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityRateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether the inflated tree is added
    // to root or root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_rate_details with the given component and returns it typed as
    // this binding.
    return ViewDataBinding.<ActivityRateDetailsBinding>inflateInternal(inflater, R.layout.activity_rate_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with a null parent and no attachment, so the tree gets no parent-derived
    // layout parameters.
    return ViewDataBinding.<ActivityRateDetailsBinding>inflateInternal(inflater, R.layout.activity_rate_details, null, false, component);
  }

  public static ActivityRateDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRateDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from activity_rate_details; the cast assumes the helper
    // returns a binding for this layout.
    return (ActivityRateDetailsBinding)bind(component, view, R.layout.activity_rate_details);
  }
}
