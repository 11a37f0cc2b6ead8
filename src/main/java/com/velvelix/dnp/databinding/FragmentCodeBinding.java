/*
 * Abstract binding type for the fragment_code layout; it declares no view fields and passes every
 * constructor argument to ViewDataBinding.
 */
package com.velvelix.dnp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of fragment_code.
 */
public abstract class FragmentCodeBinding extends ViewDataBinding {
  protected FragmentCodeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
