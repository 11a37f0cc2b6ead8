/*
 * Holds typed references to the views of the activity_verifit_debt layout and supplies static
 * factories for it. The inflate overloads build the tree and its binding together, and bind wraps
 * a tree already inflated from that layout. Every path reaches a ViewDataBinding helper keyed by
 * R.layout.activity_verifit_debt, and the subclass feeds the ten looked-up views to the protected
 * constructor.
 */
package com.velvelix.dnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvelix.dnp.R;
import com.dranerio.common.widget.brv.ZKBrv;

/**
 * Abstract so the subclass performs the view lookup; callers use this type's fields.
 */
public abstract class ActivityVerifitDebtBinding extends ViewDataBinding {
  /**
   * Each view field is final and set only in the constructor.
   */
  @NonNull
  public final Button cbState;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clReditDebt;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final LinearLayout llSelectDebt;

  @NonNull
  public final ZKBrv recyclerView;

  @NonNull
  public final TextView tvReadit;

  @NonNull
  public final TextView tvTop;

  /**
   * The subclass passes views in this exact parameter order; a change here needs the matching
   * change there, or fields get the wrong views or casts fail.
   */
  protected ActivityVerifitDebtBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cbState, ConstraintLayout clBottom,
      ConstraintLayout clReditDebt, EditText etSearch, ImageView ivImage1, LinearLayout layout_2,
      LinearLayout llSelectDebt, ZKBrv recyclerView, TextView tvReadit, TextView tvTop) {
    // The local field count passed in is 0, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbState = cbState;
    this.clBottom = clBottom;
    this.clReditDebt = clReditDebt;
    this.etSearch = etSearch;
    this.ivImage1 = ivImage1;
    this.layout_2 = layout_2;
    this.llSelectDebt = llSelectDebt;
    this.recyclerView = recyclerView;
    this.tvReadit = tvReadit;
    this.tvTop = tvTop;
  }

  @NonNull
  public static ActivityVerifitDebtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used; attachToRoot decides whether the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifitDebtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding.
    return ViewDataBinding.<ActivityVerifitDebtBinding>inflateInternal(inflater, R.layout.activity_verifit_debt, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifitDebtBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the tree is detached and gets no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifitDebtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag give the detached form.
    return ViewDataBinding.<ActivityVerifitDebtBinding>inflateInternal(inflater, R.layout.activity_verifit_debt, null, false, component);
  }

  /**
   * view must be the root of an already inflated activity_verifit_debt tree.
   */
  public static ActivityVerifitDebtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifitDebtBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup by this layout's id is what makes the cast hold.
    return (ActivityVerifitDebtBinding)bind(component, view, R.layout.activity_verifit_debt);
  }
}
