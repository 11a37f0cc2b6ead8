/*
 * Abstract binding type for the activity_select_quotation layout; it declares no view fields and
 * passes every constructor argument to ViewDataBinding.
 */
package com.velvelix.dnp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of activity_select_quotation.
 */
public abstract class ActivitySelectQuotationBinding extends ViewDataBinding {
  protected ActivitySelectQuotationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
