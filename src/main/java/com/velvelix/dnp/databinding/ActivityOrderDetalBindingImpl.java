/*
 * Builds the concrete binding for activity_order_detal: a static table gives each view id a slot,
 * the public constructor walks the root view into a 36-slot array, and the private constructor
 * casts each slot into the matching field of ActivityOrderDetalBinding. The layout has no
 * variables or expressions, so the rebind cycle tracks only a dirty flag: invalidateAll sets it
 * and schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * set. Each read and write of the flag holds this binding's monitor.
 */
package com.velvelix.dnp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvelix.dnp.R;
import com.dranerio.common.widget.ZKFakeBoldTextView;
import com.dranerio.common.widget.brv.ZKBrv;

public class ActivityOrderDetalBindingImpl extends ActivityOrderDetalBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @SuppressWarnings("unused")
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view id to array slot; slot 0 is kept for the root layout, so ids take slots 1 to
        // 35.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgHeadBg, 1);
        sViewsWithIds.put(R.id.viewGsPoint, 2);
        sViewsWithIds.put(R.id.viewStartTop, 3);
        sViewsWithIds.put(R.id.imHead, 4);
        sViewsWithIds.put(R.id.tvOrderID, 5);
        sViewsWithIds.put(R.id.ll_name, 6);
        sViewsWithIds.put(R.id.tvName, 7);
        sViewsWithIds.put(R.id.phoneHint, 8);
        sViewsWithIds.put(R.id.phone, 9);
        sViewsWithIds.put(R.id.openOrderHint, 10);
        sViewsWithIds.put(R.id.openOrder, 11);
        sViewsWithIds.put(R.id.cashierHint, 12);
        sViewsWithIds.put(R.id.cashier, 13);
        sViewsWithIds.put(R.id.viewNotes, 14);
        sViewsWithIds.put(R.id.notesHint, 15);
        sViewsWithIds.put(R.id.notes, 16);
        sViewsWithIds.put(R.id.layoutGs, 17);
        sViewsWithIds.put(R.id.ll_manager_arrears, 18);
        sViewsWithIds.put(R.id.tv_show_comfirmed, 19);
        sViewsWithIds.put(R.id.tv_payStatus, 20);
        sViewsWithIds.put(R.id.ll_order_num, 21);
        sViewsWithIds.put(R.id.tv_order_amount, 22);
        sViewsWithIds.put(R.id.tv_centBasketAmount, 23);
        sViewsWithIds.put(R.id.tv_order_hasPay, 24);
        sViewsWithIds.put(R.id.ll_mid, 25);
        sViewsWithIds.put(R.id.ll_deail, 26);
        sViewsWithIds.put(R.id.recyclerView, 27);
        sViewsWithIds.put(R.id.ll_personNum, 28);
        sViewsWithIds.put(R.id.ll_sevenIncom, 29);
        sViewsWithIds.put(R.id.recyclerView_order, 30);
        sViewsWithIds.put(R.id.ll_bottom_btn, 31);
        sViewsWithIds.put(R.id.tv_change, 32);
        sViewsWithIds.put(R.id.tv_off_debts, 33);
        sViewsWithIds.put(R.id.tv_reject, 34);
        sViewsWithIds.put(R.id.tv_comfirmed, 35);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * mapBindings fills the array by walking root; the size 36 must stay one more than the largest
     * slot in sViewsWithIds, or slot 35 would not fit.
     */
    public ActivityOrderDetalBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes,
            sViewsWithIds));
    }

    private ActivityOrderDetalBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order: R.id.cashier maps to
        // slot 13, so bindings[13] is the first view passed and becomes the cashier field. The 0
        // means no observable fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[31]
            , (TextView) bindings[26]
            , (ConstraintLayout) bindings[18]
            , (LinearLayout) bindings[25]
            , (LinearLayoutCompat) bindings[6]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[29]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (ZKBrv) bindings[27]
            , (RecyclerView) bindings[30]
            , (TextView) bindings[23]
            , (TextView) bindings[32]
            , (TextView) bindings[35]
            , (ZKFakeBoldTextView) bindings[7]
            , (TextView) bindings[33]
            , (TextView) bindings[22]
            , (TextView) bindings[24]
            , (ZKFakeBoldTextView) bindings[5]
            , (TextView) bindings[20]
            , (TextView) bindings[34]
            , (TextView) bindings[19]
            , (View) bindings[2]
            , (LinearLayout) bindings[14]
            , (View) bindings[3]
        );
        // Slot 0 holds the root ConstraintLayout, which has no entry in the id table and so no
        // public field.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding from that view
        // finds this instance.
        setRootTag(root);
        // Marks the binding dirty at once so a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending; 1 is enough because there is only one thing to
            // rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings runs, since the flag starts at all ones and
        // invalidateAll leaves it nonzero.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no layout variables there is nothing to store; any id and value are ignored and
        // true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, because no view value depends on data.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
