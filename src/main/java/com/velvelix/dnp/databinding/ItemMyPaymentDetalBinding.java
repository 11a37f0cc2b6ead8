/*
 * Abstract base for the item_my_payment_detal binding, exposing its RecyclerView as a final field
 * and offering a static bind for an already inflated view.
 */
package com.velvelix.dnp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvelix.dnp.R;

/**
 * The binding of item_my_payment_detal.
 */
public abstract class ItemMyPaymentDetalBinding extends ViewDataBinding {
  public final androidx.recyclerview.widget.RecyclerView rv;

  protected ItemMyPaymentDetalBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  /**
   * Looks up the binding through the layout id and the default component, so view must be the root
   * of an item_my_payment_detal layout.
   */
  public static ItemMyPaymentDetalBinding bind(@NonNull View view) {
    return (ItemMyPaymentDetalBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_my_payment_detal);
  }
}
