/*
 * Abstract base for the fragment_manager binding; it declares no views and only relays its
 * arguments to ViewDataBinding.
 */
package com.velvelix.dnp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of fragment_manager.
 */
public abstract class FragmentManagerBinding extends ViewDataBinding {
  protected FragmentManagerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
