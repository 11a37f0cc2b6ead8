/*
 * Abstract base for the fragment_goverment binding; it declares no views and hands its three
 * arguments straight to ViewDataBinding.
 */
package com.velvelix.dnp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of fragment_goverment.
 */
public abstract class FragmentGovermentBinding extends ViewDataBinding {
  protected FragmentGovermentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
