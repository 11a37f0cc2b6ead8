/*
 * Abstract binding type for the activity_select_order_cancel layout; it declares no view fields
 * and passes every constructor argument to ViewDataBinding.
 */
package com.velvelix.dnp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of activity_select_order_cancel.
 */
public abstract class ActivitySelectOrderCancelBinding extends ViewDataBinding {
  protected ActivitySelectOrderCancelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
