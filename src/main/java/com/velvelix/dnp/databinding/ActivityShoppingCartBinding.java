/*
 * Abstract binding type for the activity_shopping_cart layout; it declares no view fields and
 * passes every constructor argument to ViewDataBinding.
 */
package com.velvelix.dnp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of activity_shopping_cart.
 */
public abstract class ActivityShoppingCartBinding extends ViewDataBinding {
  protected ActivityShoppingCartBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
