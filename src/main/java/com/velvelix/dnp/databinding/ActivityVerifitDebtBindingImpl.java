/*
 * Gathers the activity_verifit_debt views for ActivityVerifitDebtBinding in one walk of the
 * inflated tree. sViewsWithIds maps ids to slots in the array from mapBindings, with slot 0 for
 * the root, and the private constructor casts each slot into its field. No expressions exist, so
 * binding passes only clear mDirtyFlags, which is guarded by synchronized(this).
 */
package com.velvelix.dnp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvelix.dnp.R;

public class ActivityVerifitDebtBindingImpl extends ActivityVerifitDebtBinding {

  /**
   * Null because the layout includes no others.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 10 go to the ten ids.
    sViewsWithIds.put(R.id.layout, 1);
    sViewsWithIds.put(R.id.etSearch, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
    sViewsWithIds.put(R.id.cl_bottom, 4);
    sViewsWithIds.put(R.id.cl_redit_debt, 5);
    sViewsWithIds.put(R.id.iv_image1, 6);
    sViewsWithIds.put(R.id.tv_readit, 7);
    sViewsWithIds.put(R.id.ll_select_debt, 8);
    sViewsWithIds.put(R.id.tv_top, 9);
    sViewsWithIds.put(R.id.cb_state, 10);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ActivityVerifitDebtBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size of 11 covers slots 0 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityVerifitDebtBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Read in the parent's parameter order: cbState comes from slot 10, and layout_2 from slot 1,
    // which holds R.id.layout.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.EditText) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[8]
        , (com.dranerio.common.widget.brv.ZKBrv) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        );
    // The root in slot 0 must be a ConstraintLayout.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root so it can be found again from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Lowers the all-ones starting value to bit 0; non-zero means a pass is pending.
        mDirtyFlags = 0x1L;
    }
    // executeBindings is scheduled, not run here.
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
    // No variables exist, so every id returns true without storing anything.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no rebind is ever triggered from here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is all a pass does.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
