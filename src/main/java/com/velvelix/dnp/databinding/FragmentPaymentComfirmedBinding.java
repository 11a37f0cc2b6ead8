/*
 * Abstract base for the fragment_payment_comfirmed binding; it declares no view fields and hands
 * all three arguments to ViewDataBinding.
 */
package com.velvelix.dnp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of fragment_payment_comfirmed.
 */
public abstract class FragmentPaymentComfirmedBinding extends ViewDataBinding {
  protected FragmentPaymentComfirmedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
