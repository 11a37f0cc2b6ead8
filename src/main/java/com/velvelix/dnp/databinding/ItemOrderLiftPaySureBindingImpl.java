/*
 * Binds item_order_lift_pay_sure by collecting the root and the rvExplore RecyclerView and handing
 * that view to the base constructor; the binding has no variables, so rebinds set nothing.
 */
package com.velvelix.dnp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.velvelix.dnp.R;

/**
 * item_order_lift_pay_sure declares no variables, so binding only finds its views.
 */
public class ItemOrderLiftPaySureBindingImpl extends ItemOrderLiftPaySureBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The view with id rvExplore goes to slot 1; slot 0 is kept for the root.
    sViewsWithIds.put(R.id.rvExplore, 1);
  }

  public ItemOrderLiftPaySureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 covers both slots, so any larger index in the map would fall outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ItemOrderLiftPaySureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (androidx.recyclerview.widget.RecyclerView) bindings[1]);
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables exist, so no field change is ever reported.
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
