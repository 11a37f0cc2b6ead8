/*
 * Exposes final references to the views of R.layout.activity_class_manager and static ways to
 * obtain them. A caller can inflate the layout, with or without a parent and attach flag, or wrap
 * a view that is already inflated. The short overloads fill in
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated overloads that take an
 * explicit component. Those go to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The
 * fields are assigned once, in the protected constructor that ActivityClassManagerBindingImpl
 * calls.
 */
package com.velvelix.dnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvelix.dnp.R;

public abstract class ActivityClassManagerBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout here, so the view with id ll_bottom must keep that class despite its ll
   * name.
   */
  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final LinearLayout llPersonNum;

  @NonNull
  public final LinearLayout llStep1;

  @NonNull
  public final LinearLayout llStep2;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as AppCompatTextView while the step fields are plain TextView, so the subclass must
   * cast this view to the narrower class.
   */
  @NonNull
  public final AppCompatTextView tvAddPerson;

  @NonNull
  public final TextView tvStep0;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  /**
   * Stores the views in parameter order after ViewDataBinding's constructor runs. Because several
   * parameters share a type, the subclass must list its array entries in exactly this order.
   */
  protected ActivityClassManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout llBottom, LinearLayout llPersonNum, LinearLayout llStep1,
      LinearLayout llStep2, RecyclerView recyclerView, AppCompatTextView tvAddPerson,
      TextView tvStep0, TextView tvStep1, TextView tvStep2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
    this.llPersonNum = llPersonNum;
    this.llStep1 = llStep1;
    this.llStep2 = llStep2;
    this.recyclerView = recyclerView;
    this.tvAddPerson = tvAddPerson;
    this.tvStep0 = tvStep0;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
  }

  @NonNull
  public static ActivityClassManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so this call behaves like the deprecated four-argument
    // overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClassManagerBinding>inflateInternal(inflater, R.layout.activity_class_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root detached for the caller to add.
    return ViewDataBinding.<ActivityClassManagerBinding>inflateInternal(inflater, R.layout.activity_class_manager, null, false, component);
  }

  public static ActivityClassManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view through ViewDataBinding.bind using this layout's id, then casts
    // the result.
    return (ActivityClassManagerBinding)bind(component, view, R.layout.activity_class_manager);
  }
}
