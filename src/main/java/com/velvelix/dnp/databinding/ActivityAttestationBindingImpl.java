/*
 * Binds the twenty-one views of activity_attestation into the abstract class's fields and performs
 * no data binding beyond that, since the layout declares no variables or expressions. A static
 * table maps view ids to slots 1 to 21 of a bindings array, with slot 0 reserved for the root
 * ConstraintLayout. The public constructor asks mapBindings for 22 slots, the private constructor
 * casts each slot into the matching superclass argument, then tags the root and queues one rebind.
 * That rebind, like every later one, only clears the dirty flag.
 */
package com.velvelix.dnp.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.View;

import com.velvelix.dnp.R;

public class ActivityAttestationBindingImpl extends ActivityAttestationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run in pairs, label before input: tvRateName 1 with etRateName 2, and so on up to
        // tvZJH 17 with etZJH 18. tvDQ, tvDQBM and tvSave take slots 19 to 21 alone. Any new view
        // needs an entry here, a larger count and a matching cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvRateName, 1);
        sViewsWithIds.put(R.id.etRateName, 2);
        sViewsWithIds.put(R.id.tvRateNumber, 3);
        sViewsWithIds.put(R.id.etRateNumber, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.etName, 6);
        sViewsWithIds.put(R.id.tvCard, 7);
        sViewsWithIds.put(R.id.etCard, 8);
        sViewsWithIds.put(R.id.tvPhone, 9);
        sViewsWithIds.put(R.id.etPhone, 10);
        sViewsWithIds.put(R.id.tvPassword, 11);
        sViewsWithIds.put(R.id.etPassword, 12);
        sViewsWithIds.put(R.id.tvAccount, 13);
        sViewsWithIds.put(R.id.etAccount, 14);
        sViewsWithIds.put(R.id.tvPassword1, 15);
        sViewsWithIds.put(R.id.etPassword1, 16);
        sViewsWithIds.put(R.id.tvZJH, 17);
        sViewsWithIds.put(R.id.etZJH, 18);
        sViewsWithIds.put(R.id.tvDQ, 19);
        sViewsWithIds.put(R.id.tvDQBM, 20);
        sViewsWithIds.put(R.id.tvSave, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAttestationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the highest slot index plus one; with 21, slot 21 for tvSave would not fit in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityAttestationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed. Arguments follow the superclass parameter
        // order, not slot order: etAccount comes first but reads slot 14, and etCard reads slot 8.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's plain tag before setRootTag stores this binding on the root, where
        // later bind calls on that view look for it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, replacing its all-ones flags with 0x1 so that exactly
        // one rebind is pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares this monitor with executeBindings, so setting and clearing the flag cannot
        // interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Scheduling follows the flag update, so the coming rebind pass sees the flag set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or invalidateAll until executeBindings resets the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The argument is neither stored nor checked, and the method returns true whatever
        // variableId is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered.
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
