/*
 * Holds typed references to three views of R.layout.activity_coding_common: an EditText, a ZKBrv
 * and a TextView. Static factories inflate that layout or attach to a view already inflated from
 * it, resolving the default component through DataBindingUtil where none is given. The protected
 * constructor assigns the fields once, and ActivityCodingCommonBindingImpl calls it with views
 * located in the tree.
 */
package com.velvelix.dnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvelix.dnp.R;
import com.dranerio.common.widget.brv.ZKBrv;

public abstract class ActivityCodingCommonBinding extends ViewDataBinding {
  /**
   * Typed as EditText, so the view with id etName must be an EditText or one of its subclasses.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final ZKBrv recyclerView;

  @NonNull
  public final TextView tvCY;

  /**
   * Saves each view after ViewDataBinding's constructor has taken the component, root and
   * observable count.
   */
  protected ActivityCodingCommonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etName, ZKBrv recyclerView, TextView tvCY) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.recyclerView = recyclerView;
    this.tvCY = tvCY;
  }

  @NonNull
  public static ActivityCodingCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the deprecated four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCodingCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCodingCommonBinding>inflateInternal(inflater, R.layout.activity_coding_common, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCodingCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCodingCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller decides where the root goes.
    return ViewDataBinding.<ActivityCodingCommonBinding>inflateInternal(inflater, R.layout.activity_coding_common, null, false, component);
  }

  public static ActivityCodingCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCodingCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts what ViewDataBinding.bind returns for this layout's id.
    return (ActivityCodingCommonBinding)bind(component, view, R.layout.activity_coding_common);
  }
}
