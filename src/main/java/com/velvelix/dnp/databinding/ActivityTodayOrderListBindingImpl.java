/*
 * Collects the activity_today_order_list views for ActivityTodayOrderListBinding in one walk of
 * the inflated tree. sViewsWithIds assigns each id a slot in the array from mapBindings, with slot
 * 0 kept for the root, and the private constructor casts each slot into its field. Binding passes
 * carry no expressions, so they only clear mDirtyFlags under synchronized(this).
 */
package com.velvelix.dnp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvelix.dnp.R;

public class ActivityTodayOrderListBindingImpl extends ActivityTodayOrderListBinding {

  /**
   * Null because no layouts are included.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 12 go to the twelve ids; slot 0 stays for the root.
    sViewsWithIds.put(R.id.layout, 1);
    sViewsWithIds.put(R.id.etSearch, 2);
    sViewsWithIds.put(R.id.tvQuery, 3);
    sViewsWithIds.put(R.id.tvDateTitle, 4);
    sViewsWithIds.put(R.id.layoutDate, 5);
    sViewsWithIds.put(R.id.layoutStart, 6);
    sViewsWithIds.put(R.id.tvDateStart, 7);
    sViewsWithIds.put(R.id.btnExport, 8);
    sViewsWithIds.put(R.id.ll_deail, 9);
    sViewsWithIds.put(R.id.recyclerView, 10);
    sViewsWithIds.put(R.id.cl_bottom, 11);
    sViewsWithIds.put(R.id.tvSave, 12);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ActivityTodayOrderListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size of 13 is the highest slot, 12, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityTodayOrderListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order follows the parent's parameters: btnExport comes from slot 8, and layout_2 from
    // slot 1, which holds R.id.layout.
    super(bindingComponent, root, 0
        , (com.dranerio.common.widget.ZKFakeBoldTextView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (android.widget.EditText) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (com.dranerio.common.widget.brv.ZKBrv) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        );
    // Slot 0 holds the root, which must be a ConstraintLayout for this cast to succeed.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root so it can be found again from that view.
    setRootTag(root);
    // Schedules the first pass, so hasPendingBindings reports true until it runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag used; this replaces the all-ones starting value.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of running it immediately.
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
    // With no variables declared, nothing is stored for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting the flag is the whole pass here.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
