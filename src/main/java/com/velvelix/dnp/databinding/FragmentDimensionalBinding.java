/*
 * Abstract base for the fragment_dimensional binding; it holds no view fields and only passes its
 * arguments to ViewDataBinding.
 */
package com.velvelix.dnp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of fragment_dimensional.
 */
public abstract class FragmentDimensionalBinding extends ViewDataBinding {
  protected FragmentDimensionalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
