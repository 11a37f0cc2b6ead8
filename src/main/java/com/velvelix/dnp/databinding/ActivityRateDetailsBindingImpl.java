/*
 * Binds activity_rate_details, a layout with no variables, by collecting its root and ten child
 * views into the fields of ActivityRateDetailsBinding; since no view is ever written to, each
 * rebind pass does nothing.
 */
package com.velvelix.dnp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.velvelix.dnp.R;

/**
 * activity_rate_details declares no variables, so binding only finds its views.
 */
public class ActivityRateDetailsBindingImpl extends ActivityRateDetailsBinding {
  /**
   * Maps each child view id to its slot in the array that mapBindings returns; slot 0 is always
   * taken by the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.layout, 1);
    sViewsWithIds.put(R.id.radio1, 2);
    sViewsWithIds.put(R.id.radio2, 3);
    sViewsWithIds.put(R.id.radioGroup, 4);
    sViewsWithIds.put(R.id.recyclerView, 5);
    sViewsWithIds.put(R.id.tvAdd, 6);
    sViewsWithIds.put(R.id.tvCode, 7);
    sViewsWithIds.put(R.id.tvMoney, 8);
    sViewsWithIds.put(R.id.tvName, 9);
    sViewsWithIds.put(R.id.tvSave, 10);
  }

  public ActivityRateDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: the root at index 0 plus the ten ids registered above, at indices 1 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private ActivityRateDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match both the view's type in the layout and the order of the parent
    // constructor's parameters, or construction fails with ClassCastException; for example slot 4,
    // registered for R.id.radioGroup, is passed on as the RadioGroup.
    super(bindingComponent, root, 0,
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
        (android.widget.RadioButton) bindings[2],
        (android.widget.RadioButton) bindings[3],
        (android.widget.RadioGroup) bindings[4],
        (androidx.recyclerview.widget.RecyclerView) bindings[5],
        (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[7],
        (android.widget.TextView) bindings[8],
        (android.widget.TextView) bindings[9],
        (android.widget.TextView) bindings[10]);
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
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
