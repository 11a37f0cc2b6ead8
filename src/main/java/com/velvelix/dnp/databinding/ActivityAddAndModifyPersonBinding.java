/*
 * Abstract parent type for this layout's binding; it adds no fields or views of its own.
 */
package com.velvelix.dnp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of activity_add_and_modify_person.
 */
public abstract class ActivityAddAndModifyPersonBinding extends ViewDataBinding {
  /**
   * Passes all three arguments straight to ViewDataBinding.
   */
  protected ActivityAddAndModifyPersonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
