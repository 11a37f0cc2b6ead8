/*
 * Abstract binding type for the activity_select_goods layout; it declares no view fields and
 * passes every constructor argument to ViewDataBinding.
 */
package com.velvelix.dnp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of activity_select_goods.
 */
public abstract class ActivitySelectGoodsBinding extends ViewDataBinding {
  protected ActivitySelectGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
