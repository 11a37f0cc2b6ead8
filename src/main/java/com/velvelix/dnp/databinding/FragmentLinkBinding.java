/*
 * Abstract base for the fragment_link binding; it adds no fields and passes its constructor
 * arguments to ViewDataBinding unchanged.
 */
package com.velvelix.dnp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of fragment_link.
 */
public abstract class FragmentLinkBinding extends ViewDataBinding {
  protected FragmentLinkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
