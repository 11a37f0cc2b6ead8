/*
 * Abstract base for the item_home_explore binding, with no view fields; its constructor forwards
 * everything to ViewDataBinding.
 */
package com.velvelix.dnp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of item_home_explore.
 */
public abstract class ItemHomeExploreBinding extends ViewDataBinding {
  protected ItemHomeExploreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
