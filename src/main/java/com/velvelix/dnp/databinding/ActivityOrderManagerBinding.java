/*
 * Holds the views of the activity_order_manager layout in public final fields and offers static
 * inflate and bind factories that return a binding for that layout. Every factory reaches
 * ViewDataBinding with the layout id fixed, and the concrete subclass fills the fields through the
 * protected constructor.
 */
package com.velvelix.dnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvelix.dnp.R;
import com.dranerio.common.widget.brv.ZKBrv;

public abstract class ActivityOrderManagerBinding extends ViewDataBinding {

    @NonNull
    public final EditText etSearch;
    /**
     * Stores the view whose id is layout; the field is named layout_2 while its constructor
     * parameter is named layout.
     */
    @NonNull
    public final LinearLayout layout_2;
    @NonNull
    public final ConstraintLayout layoutEnd;
    @NonNull
    public final LinearLayout layoutStart;
    @NonNull
    public final LinearLayout llAllorder;
    @NonNull
    public final LinearLayout llAllstate;
    @NonNull
    public final ConstraintLayout llBottom;
    @NonNull
    public final LinearLayout llPersonNum;
    @NonNull
    public final ZKBrv recyclerView;
    @NonNull
    public final AppCompatTextView tvAddPerson;
    @NonNull
    public final TextView tvAllDate;
    @NonNull
    public final TextView tvAllState;
    @NonNull
    public final TextView tvDateStart;

    /**
     * Parameter names do not always match fields: ll_allorder goes to llAllorder, ll_allstate to
     * llAllstate and tv_all_state to tvAllState. The order must be kept exactly, since
     * neighbouring parameters share types and a swap still compiles.
     */
    protected ActivityOrderManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etSearch, LinearLayout layout, ConstraintLayout layoutEnd,
        LinearLayout layoutStart, LinearLayout ll_allorder, LinearLayout ll_allstate,
        ConstraintLayout llBottom, LinearLayout llPersonNum, ZKBrv recyclerView,
        AppCompatTextView tvAddPerson, TextView tvAllDate, TextView tv_all_state,
        TextView tvDateStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.layout_2 = layout;
        this.layoutEnd = layoutEnd;
        this.layoutStart = layoutStart;
        this.llAllorder = ll_allorder;
        this.llAllstate = ll_allstate;
        this.llBottom = llBottom;
        this.llPersonNum = llPersonNum;
        this.recyclerView = recyclerView;
        this.tvAddPerson = tvAddPerson;
        this.tvAllDate = tvAllDate;
        this.tvAllState = tv_all_state;
        this.tvDateStart = tvDateStart;
    }

    /**
     * Default component; root receives the view only when attachToRoot is true.
     */
    @NonNull
    public static ActivityOrderManagerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * All parented inflation ends here with activity_order_manager as the layout; the cast relies
     * on that layout producing this binding class.
     */
    @NonNull
    @Deprecated
    public static ActivityOrderManagerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (ActivityOrderManagerBinding)
            ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_manager, root, attachToRoot,
                _bindingComponent);
    }

    /**
     * Parent-less inflation with the default component, suited to setContentView.
     */
    @NonNull
    public static ActivityOrderManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parent-less inflation with a caller-supplied binding component.
     */
    @NonNull
    @Deprecated
    public static ActivityOrderManagerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        return (ActivityOrderManagerBinding)
            ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_manager, null, false, _bindingComponent);
    }

    /**
     * Wraps a view tree already inflated from activity_order_manager.
     */
    public static ActivityOrderManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOrderManagerBinding bind(@NonNull View view,
        @Nullable Object _bindingComponent) {
        // The layout id lets ViewDataBinding match the view to this layout before the cast.
        return (ActivityOrderManagerBinding)
            bind(_bindingComponent, view, R.layout.activity_order_manager);
    }
}
