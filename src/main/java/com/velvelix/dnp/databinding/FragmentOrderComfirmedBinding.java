/*
 * Abstract base for the fragment_order_comfirmed binding; it holds no view fields and forwards its
 * arguments to ViewDataBinding.
 */
package com.velvelix.dnp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of fragment_order_comfirmed.
 */
public abstract class FragmentOrderComfirmedBinding extends ViewDataBinding {
  protected FragmentOrderComfirmedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
