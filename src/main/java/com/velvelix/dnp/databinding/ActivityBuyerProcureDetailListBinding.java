/*
 * Abstract parent type for this layout's binding; it adds no fields or views of its own at all.
 */
package com.velvelix.dnp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of activity_buyer_procure_detail_list.
 */
public abstract class ActivityBuyerProcureDetailListBinding extends ViewDataBinding {
  /**
   * Passes all three arguments straight to ViewDataBinding.
   */
  protected ActivityBuyerProcureDetailListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
