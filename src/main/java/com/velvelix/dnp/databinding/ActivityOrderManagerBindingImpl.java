/*
 * Builds the concrete binding for activity_order_manager by mapping 13 view ids to array slots,
 * collecting the views from the root into a 14-slot array, and casting each slot into a field of
 * ActivityOrderManagerBinding. With no variables or expressions in the layout, rebinding only sets
 * and clears a dirty flag under this binding's monitor.
 */
package com.velvelix.dnp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvelix.dnp.R;
import com.dranerio.common.widget.brv.ZKBrv;

public class ActivityOrderManagerBindingImpl extends ActivityOrderManagerBinding {

    @SuppressWarnings("unused")
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the view with id layout, which the superclass stores in layout_2; ids fill
        // slots 1 to 13 and slot 0 is the root.
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.etSearch, 2);
        sViewsWithIds.put(R.id.layoutEnd, 3);
        sViewsWithIds.put(R.id.layoutStart, 4);
        sViewsWithIds.put(R.id.tvDateStart, 5);
        sViewsWithIds.put(R.id.ll_allorder, 6);
        sViewsWithIds.put(R.id.tvAllDate, 7);
        sViewsWithIds.put(R.id.ll_allstate, 8);
        sViewsWithIds.put(R.id.tv_all_state, 9);
        sViewsWithIds.put(R.id.ll_personNum, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.ll_bottom, 12);
        sViewsWithIds.put(R.id.tvAddPerson, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityOrderManagerBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // 14 is the 13 id slots plus the root slot; it must grow with any id added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes,
            sViewsWithIds));
    }

    private ActivityOrderManagerBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Order follows the superclass constructor: etSearch sits in slot 2 but is passed first,
        // and slot 1 is passed second to become layout_2.
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (LinearLayout) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (ConstraintLayout) bindings[12]
            , (LinearLayout) bindings[10]
            , (ZKBrv) bindings[11]
            , (AppCompatTextView) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
        );
        // Slot 0 is the root ConstraintLayout, which has no id in the table.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can later be looked up from that view.
        setRootTag(root);
        // Sets the flag so a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending; requestRebind then schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every call is ignored and reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind, since no view value comes from data.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
