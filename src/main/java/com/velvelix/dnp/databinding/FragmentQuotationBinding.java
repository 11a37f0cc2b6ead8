/*
 * Abstract base for the fragment_quotation binding; it adds no view fields and relays its
 * constructor arguments to ViewDataBinding.
 */
package com.velvelix.dnp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of fragment_quotation.
 */
public abstract class FragmentQuotationBinding extends ViewDataBinding {
  protected FragmentQuotationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
