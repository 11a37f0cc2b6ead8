/*
 * Abstract base that the generated implementation extends. It passes the binding component, the
 * root view and the count of observed fields straight to ViewDataBinding.
 */
package com.velvelix.dnp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of activity_add_and_modify_buyer.
 */
public abstract class ActivityAddAndModifyBuyerBinding extends ViewDataBinding {
  protected ActivityAddAndModifyBuyerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
