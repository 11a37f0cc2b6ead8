/*
 * Abstract parent type for this layout's binding; it adds no fields or views.
 */
package com.velvelix.dnp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of activity_buyer_manager.
 */
public abstract class ActivityBuyerManagerBinding extends ViewDataBinding {
  /**
   * Passes all three arguments straight to ViewDataBinding.
   */
  protected ActivityBuyerManagerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
