/*
 * Abstract binding type for the fragment_client layout; it declares no view fields and passes
 * every constructor argument to ViewDataBinding.
 */
package com.velvelix.dnp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of fragment_client.
 */
public abstract class FragmentClientBinding extends ViewDataBinding {
  protected FragmentClientBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
