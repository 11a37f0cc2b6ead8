/*
 * Abstract base for the item_order_lift_pay_sure binding; it exposes the rvExplore RecyclerView as
 * a final field and adds a static bind for existing views.
 */
package com.velvelix.dnp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvelix.dnp.R;

/**
 * The binding of item_order_lift_pay_sure.
 */
public abstract class ItemOrderLiftPaySureBinding extends ViewDataBinding {
  public final androidx.recyclerview.widget.RecyclerView rvExplore;

  protected ItemOrderLiftPaySureBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvExplore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvExplore = rvExplore;
  }

  /**
   * Resolves the binding through the layout id and the default component, so view must be the root
   * of an item_order_lift_pay_sure layout.
   */
  public static ItemOrderLiftPaySureBinding bind(@NonNull View view) {
    return (ItemOrderLiftPaySureBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_order_lift_pay_sure);
  }
}
