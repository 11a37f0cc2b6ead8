/*
 * Abstract binding type for the activity_select_product layout; it declares no view fields and
 * passes every constructor argument to ViewDataBinding.
 */
package com.velvelix.dnp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of activity_select_product.
 */
public abstract class ActivitySelectProductBinding extends ViewDataBinding {
  protected ActivitySelectProductBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
