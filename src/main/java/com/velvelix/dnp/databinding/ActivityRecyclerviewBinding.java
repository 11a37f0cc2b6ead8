/*
 * Abstract binding type for the activity_recyclerview layout; it declares no view fields and
 * passes every constructor argument to ViewDataBinding.
 */
package com.velvelix.dnp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of activity_recyclerview.
 */
public abstract class ActivityRecyclerviewBinding extends ViewDataBinding {
  protected ActivityRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
