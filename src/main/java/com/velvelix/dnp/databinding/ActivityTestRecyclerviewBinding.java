/*
 * Holds references to the two RecyclerViews of the activity_test_recyclerview layout and supplies
 * static factories that build or wrap that layout. The inflate overloads create the view tree and
 * its binding together, and bind wraps a tree that already exists. All of them end in
 * ViewDataBinding helpers keyed by R.layout.activity_test_recyclerview, while the subclass
 * supplies the views through the protected constructor.
 */
package com.velvelix.dnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvelix.dnp.R;

/**
 * Abstract so the subclass carries the view lookup; callers reach the views through rvFour and
 * rvThree.
 */
public abstract class ActivityTestRecyclerviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFour;

  @NonNull
  public final RecyclerView rvThree;

  /**
   * The subclass passes rvFour before rvThree; swapping the parameters without changing that call
   * would put each list in the other's field.
   */
  protected ActivityTestRecyclerviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvFour, RecyclerView rvThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFour = rvFour;
    this.rvThree = rvThree;
  }

  @NonNull
  public static ActivityTestRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default binding component is used; root is only attached to when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding typed as this class.
    return ViewDataBinding.<ActivityTestRecyclerviewBinding>inflateInternal(inflater, R.layout.activity_test_recyclerview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the tree gets no container layout parameters and stays
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTestRecyclerviewBinding>inflateInternal(inflater, R.layout.activity_test_recyclerview, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_test_recyclerview.
   */
  public static ActivityTestRecyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestRecyclerviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is looked up by this layout's id, which is what makes the cast valid.
    return (ActivityTestRecyclerviewBinding)bind(component, view, R.layout.activity_test_recyclerview);
  }
}
