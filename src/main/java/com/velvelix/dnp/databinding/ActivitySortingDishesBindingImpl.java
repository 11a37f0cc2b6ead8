/*
 * Fills the view fields of ActivitySortingDishesBinding by walking the inflated tree once, then
 * runs binding passes that have no expressions to evaluate. sViewsWithIds maps each view id to a
 * slot in the array that mapBindings returns, and the private constructor casts each slot to its
 * field type. mDirtyFlags, guarded by synchronized(this), records whether a pass is pending
 * between invalidateAll and executeBindings.
 */
package com.velvelix.dnp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvelix.dnp.R;

public class ActivitySortingDishesBindingImpl extends ActivitySortingDishesBinding {

  /**
   * Null because this layout has no included layouts to bind.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each value is a slot in the bindings array; slot 0 is kept for the root, so the ids use
    // slots 1 to 19.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_title, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.tvFM, 3);
    sViewsWithIds.put(R.id.rl_close, 4);
    sViewsWithIds.put(R.id.view_line, 5);
    sViewsWithIds.put(R.id.ll_grid_tow, 6);
    sViewsWithIds.put(R.id.radioGroup, 7);
    sViewsWithIds.put(R.id.radio1, 8);
    sViewsWithIds.put(R.id.tvCompanyName, 9);
    sViewsWithIds.put(R.id.tvCompanyCode, 10);
    sViewsWithIds.put(R.id.tv_realOrder, 11);
    sViewsWithIds.put(R.id.ll_select_unit, 12);
    sViewsWithIds.put(R.id.tv_realUnit, 13);
    sViewsWithIds.put(R.id.centBasketNum, 14);
    sViewsWithIds.put(R.id.radio2, 15);
    sViewsWithIds.put(R.id.tv_price_unit, 16);
    sViewsWithIds.put(R.id.tt_value, 17);
    sViewsWithIds.put(R.id.tv_content, 18);
    sViewsWithIds.put(R.id.myInputNumberView, 19);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ActivitySortingDishesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size of 20 is one more than the highest slot, 19, so every mapped view has a
    // place.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private ActivitySortingDishesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are read in the order of the parent's parameters, not in slot order: centBasketNum,
    // the first parameter, comes from slot 14 because R.id.centBasketNum was mapped to 14 above.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[14]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[1]
        , (com.altevia.inputview.view.MyInputNumberView) bindings[19]
        , (android.widget.RadioButton) bindings[8]
        , (android.widget.RadioButton) bindings[15]
        , (android.widget.RadioGroup) bindings[7]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[5]
        );
    // Slot 0 holds the root view, which must be a ConstraintLayout for this cast to succeed.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so it can be found again from that view.
    setRootTag(root);
    // Marks the binding dirty and schedules the first pass, so hasPendingBindings reports true
    // until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The field starts with all bits set once the super constructor returns, and this lowers
        // it to bit 0 alone; any non-zero value means a pass is pending.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings for later instead of running it on this call.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so nothing is stored, and true is returned for every id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the local field count is 0, so no change here
    // ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // With no expressions to apply, a pass only clears the flag; this reset is what makes
    // hasPendingBindings return false afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
