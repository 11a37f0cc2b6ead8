/*
 * Resolves the views of R.layout.fragment_ofline_order into typed references. The static table
 * gives each of the 41 id'd views a slot from 1 to 41, and the public constructor has mapBindings
 * fill a 42-slot array from the root. The private constructor casts each slot and passes it to
 * FragmentOflineOrderBinding in that class's parameter order, keeping the root FrameLayout in slot
 * 0 private. The dirty-flag methods only track whether a pass is due, since no variable or
 * observed field is wired in.
 */
package com.velvelix.dnp.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvelix.dnp.R;

public class FragmentOflineOrderBindingImpl extends FragmentOflineOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * All bits are set at construction, so hasPendingBindings is true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Each value is the array index where mapBindings stores that view, and slot 0 is reserved
        // for the root. For example R.id.chart1 maps to 37, and bindings[37] is cast to BarChart
        // and becomes chart1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.nsv_scroll, 2);
        sViewsWithIds.put(R.id.imBG, 3);
        sViewsWithIds.put(R.id.imHead, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.ll_sell, 6);
        sViewsWithIds.put(R.id.tvsell, 7);
        sViewsWithIds.put(R.id.tvTel, 8);
        sViewsWithIds.put(R.id.tvRecognize, 9);
        sViewsWithIds.put(R.id.view_line, 10);
        sViewsWithIds.put(R.id.ll_allnum, 11);
        sViewsWithIds.put(R.id.tvOwedAllnum, 12);
        sViewsWithIds.put(R.id.layoutGs, 13);
        sViewsWithIds.put(R.id.ll_personManager, 14);
        sViewsWithIds.put(R.id.ll_manager_arrears, 15);
        sViewsWithIds.put(R.id.ll_personNum, 16);
        sViewsWithIds.put(R.id.cl_today, 17);
        sViewsWithIds.put(R.id.ll_all_value, 18);
        sViewsWithIds.put(R.id.tv_all, 19);
        sViewsWithIds.put(R.id.tv_all_conten, 20);
        sViewsWithIds.put(R.id.ll_owed, 21);
        sViewsWithIds.put(R.id.tv_all_order, 22);
        sViewsWithIds.put(R.id.tv_ownd_conten, 23);
        sViewsWithIds.put(R.id.ll_all_income, 24);
        sViewsWithIds.put(R.id.tv_income, 25);
        sViewsWithIds.put(R.id.tv_income_conten, 26);
        sViewsWithIds.put(R.id.ll_history, 27);
        sViewsWithIds.put(R.id.tv_owedAmount, 28);
        sViewsWithIds.put(R.id.tv_history_conten, 29);
        sViewsWithIds.put(R.id.ll_all_sell, 30);
        sViewsWithIds.put(R.id.tv_sell, 31);
        sViewsWithIds.put(R.id.tv_sell_conten, 32);
        sViewsWithIds.put(R.id.ll_sevenIncom, 33);
        sViewsWithIds.put(R.id.tv_show_all_num, 34);
        sViewsWithIds.put(R.id.tv_show_owed_num, 35);
        sViewsWithIds.put(R.id.ll_chart, 36);
        sViewsWithIds.put(R.id.chart1, 37);
        sViewsWithIds.put(R.id.layoutSZ, 38);
        sViewsWithIds.put(R.id.tvOut, 39);
        sViewsWithIds.put(R.id.ll_sorting, 40);
        sViewsWithIds.put(R.id.tv_fj, 41);
    }

    /**
     * The root from slot 0. It is held here only to clear its tag and is not one of the parent's
     * fields.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentOflineOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is the root slot plus 41 ids. This count must stay above the largest slot in the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private FragmentOflineOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter list, so the slots jump around: chart1 comes
        // from 37 and clToday from 17. Adding a view needs a table entry, a larger slot count, a
        // parent field and a cast at the matching position here.
        super(bindingComponent, root, 0
                , (com.github.mikephil.charting.charts.BarChart) bindings[37]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[38]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[36]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
                , (android.widget.LinearLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[33]
                , (android.widget.LinearLayout) bindings[40]
                , (androidx.core.widget.NestedScrollView) bindings[2]
                , (com.dranerio.common.widget.viewpage.CustomSwipeRefreshLayout) bindings[1]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[23]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[10]
                );
        // Cast after super because the root is not passed to the parent.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then records this binding on root so a later
        // bind(view) can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
