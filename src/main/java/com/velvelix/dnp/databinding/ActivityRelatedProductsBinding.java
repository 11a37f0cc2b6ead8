/*
 * Abstract binding type for the activity_related_products layout; it declares no view fields and
 * passes every constructor argument to ViewDataBinding.
 */
package com.velvelix.dnp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of activity_related_products.
 */
public abstract class ActivityRelatedProductsBinding extends ViewDataBinding {
  protected ActivityRelatedProductsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
