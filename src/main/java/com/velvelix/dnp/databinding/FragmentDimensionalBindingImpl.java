/*
 * Binds fragment_dimensional, whose only bound view is the root; construction maps the tree, tags
 * the root and requests a rebind that has nothing to apply.
 */
package com.velvelix.dnp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.velvelix.dnp.R;

/**
 * fragment_dimensional declares no variables, so binding only finds its views.
 */
public class FragmentDimensionalBindingImpl extends FragmentDimensionalBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public FragmentDimensionalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 1 sizes the bindings array for the root alone; the empty sViewsWithIds adds no
    // other slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
  }

  private FragmentDimensionalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Stays false because executeBindings is empty, so no work can ever be pending.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for every id, but the value is not stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
