/*
 * Fills the abstract binding's view fields by walking the inflated tree once and then rebinds
 * nothing, because the layout declares no variables or expressions. A static table gives each
 * tagged view id a slot in a bindings array: slot 0 is the root ConstraintLayout and slots 1 to 12
 * hold the twelve named views. The public constructor has mapBindings build a 13-slot array, and
 * the private constructor casts each slot into the matching superclass field. It then tags the
 * root and schedules one rebind, which only clears the dirty flag.
 */
package com.velvelix.dnp.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.View;

import com.velvelix.dnp.R;

public class ActivityAddOnlineBuyerBindingImpl extends ActivityAddOnlineBuyerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets a distinct slot from 1 to 12, and slot 0 stays reserved for the root.
        // Adding a view means a new entry here, a larger count in mapBindings and a new cast in
        // the private constructor, all three kept in step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imBG, 1);
        sViewsWithIds.put(R.id.imHead, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvTel, 4);
        sViewsWithIds.put(R.id.tvcopy, 5);
        sViewsWithIds.put(R.id.tvModifyMsg, 6);
        sViewsWithIds.put(R.id.layoutGs, 7);
        sViewsWithIds.put(R.id.rl_scan, 8);
        sViewsWithIds.put(R.id.ll_personManager, 9);
        sViewsWithIds.put(R.id.etIdCode, 10);
        sViewsWithIds.put(R.id.tv_add, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAddOnlineBuyerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the highest slot index plus one; with 12, the array would be too short to hold
        // recyclerView at slot 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAddOnlineBuyerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched. The casts follow the
        // superclass parameter order, not slot order: etIdCode is first but reads slot 10, and
        // imBG reads slot 1.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.dranerio.common.widget.brv.ZKBrv) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag, then setRootTag records this binding on the root view, so a
        // later bind call on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the dirty-flag field initializer, replacing its all-ones value with 0x1, so
        // one pending rebind is queued from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards the flag against a concurrent executeBindings, which resets it under the
        // same monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The flag is set before the rebind is requested, so the scheduled pass always sees it as
        // dirty.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist (count 0 above), so no change can ever require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
