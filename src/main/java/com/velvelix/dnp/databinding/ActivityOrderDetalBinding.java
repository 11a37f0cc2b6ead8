/*
 * Exposes the views of the activity_order_detal layout as public final fields, so screen code
 * reads them directly instead of looking each one up. The static inflate overloads build the view
 * tree and its binding in one step, while bind wraps a tree already inflated from the same layout.
 * Both paths run through ViewDataBinding, which returns an instance of a concrete subclass that
 * hands the views to the protected constructor. The fields are assigned once in that constructor
 * and are final, so each keeps the same view for the life of the binding.
 */
package com.velvelix.dnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvelix.dnp.R;
import com.dranerio.common.widget.ZKFakeBoldTextView;
import com.dranerio.common.widget.brv.ZKBrv;

/**
 * Abstract so that only a subclass can supply the views; callers hold this type and reach the
 * views through its fields.
 */
public abstract class ActivityOrderDetalBinding extends ViewDataBinding {

    @NonNull
    public final TextView cashier;
    @NonNull
    public final TextView cashierHint;
    @NonNull
    public final ImageView imHead;
    @NonNull
    public final ImageView imgHeadBg;
    @NonNull
    public final LinearLayout layoutGs;
    @NonNull
    public final LinearLayout llBottomBtn;
    @NonNull
    public final TextView llDeail;
    @NonNull
    public final ConstraintLayout llManagerArrears;
    @NonNull
    public final LinearLayout llMid;
    @NonNull
    public final LinearLayoutCompat llName;
    @NonNull
    public final LinearLayout llOrderNum;
    @NonNull
    public final LinearLayout llPersonNum;
    @NonNull
    public final LinearLayout llSevenIncom;
    @NonNull
    public final TextView notes;
    @NonNull
    public final TextView notesHint;
    @NonNull
    public final TextView openOrder;
    @NonNull
    public final TextView openOrderHint;
    @NonNull
    public final TextView phone;
    @NonNull
    public final TextView phoneHint;
    /**
     * recyclerView and recyclerViewOrder are separate lists of different classes; changing a
     * view's class in the layout means changing both this field type and the cast that fills it.
     */
    @NonNull
    public final ZKBrv recyclerView;
    @NonNull
    public final RecyclerView recyclerViewOrder;
    @NonNull
    public final TextView tvCentBasketAmount;
    @NonNull
    public final TextView tvChange;
    @NonNull
    public final TextView tvComfirmed;
    /**
     * tvName and tvOrderID use the custom bold text view while their neighbours are plain
     * TextViews, so code that reads them must expect that class.
     */
    @NonNull
    public final ZKFakeBoldTextView tvName;
    @NonNull
    public final TextView tvOffDebts;
    @NonNull
    public final TextView tvOrderAmount;
    @NonNull
    public final TextView tvOrderHasPay;
    @NonNull
    public final ZKFakeBoldTextView tvOrderID;
    @NonNull
    public final TextView tvPayStatus;
    @NonNull
    public final TextView tvReject;
    @NonNull
    public final TextView tvShowComfirmed;
    @NonNull
    public final View viewGsPoint;
    @NonNull
    public final LinearLayout viewNotes;
    @NonNull
    public final View viewStartTop;

    /**
     * Views arrive in a fixed order that a subclass must follow exactly; many neighbouring
     * parameters share the TextView or LinearLayout type, so a swapped pair still compiles but
     * puts the wrong view in a field. _localFieldCount is the number of observable fields the base
     * class tracks.
     */
    protected ActivityOrderDetalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView cashier, TextView cashierHint, ImageView imHead, ImageView imgHeadBg,
        LinearLayout layoutGs, LinearLayout llBottomBtn, TextView llDeail,
        ConstraintLayout llManagerArrears, LinearLayout llMid, LinearLayoutCompat llName,
        LinearLayout llOrderNum, LinearLayout llPersonNum, LinearLayout llSevenIncom,
        TextView notes, TextView notesHint, TextView openOrder, TextView openOrderHint,
        TextView phone, TextView phoneHint, ZKBrv recyclerView, RecyclerView recyclerViewOrder,
        TextView tvCentBasketAmount, TextView tvChange, TextView tvComfirmed,
        ZKFakeBoldTextView tvName, TextView tvOffDebts, TextView tvOrderAmount,
        TextView tvOrderHasPay, ZKFakeBoldTextView tvOrderID, TextView tvPayStatus,
        TextView tvReject, TextView tvShowComfirmed, View viewGsPoint, LinearLayout viewNotes,
        View viewStartTop) {
        // Ties the binding to its component and root view; the assignments below only store the
        // views.
        super(_bindingComponent, _root, _localFieldCount);
        this.cashier = cashier;
        this.cashierHint = cashierHint;
        this.imHead = imHead;
        this.imgHeadBg = imgHeadBg;
        this.layoutGs = layoutGs;
        this.llBottomBtn = llBottomBtn;
        this.llDeail = llDeail;
        this.llManagerArrears = llManagerArrears;
        this.llMid = llMid;
        this.llName = llName;
        this.llOrderNum = llOrderNum;
        this.llPersonNum = llPersonNum;
        this.llSevenIncom = llSevenIncom;
        this.notes = notes;
        this.notesHint = notesHint;
        this.openOrder = openOrder;
        this.openOrderHint = openOrderHint;
        this.phone = phone;
        this.phoneHint = phoneHint;
        this.recyclerView = recyclerView;
        this.recyclerViewOrder = recyclerViewOrder;
        this.tvCentBasketAmount = tvCentBasketAmount;
        this.tvChange = tvChange;
        this.tvComfirmed = tvComfirmed;
        this.tvName = tvName;
        this.tvOffDebts = tvOffDebts;
        this.tvOrderAmount = tvOrderAmount;
        this.tvOrderHasPay = tvOrderHasPay;
        this.tvOrderID = tvOrderID;
        this.tvPayStatus = tvPayStatus;
        this.tvReject = tvReject;
        this.tvShowComfirmed = tvShowComfirmed;
        this.viewGsPoint = viewGsPoint;
        this.viewNotes = viewNotes;
        this.viewStartTop = viewStartTop;
    }

    /**
     * Uses the default binding component; when attachToRoot is true and root is non-null the
     * inflated layout is added to root, otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ActivityOrderDetalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every parented inflation ends here with the layout id fixed to activity_order_detal; the
     * cast relies on that layout producing this binding class.
     */
    @NonNull
    @Deprecated
    public static ActivityOrderDetalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (ActivityOrderDetalBinding)
            ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_detal, root, attachToRoot, _bindingComponent);
    }

    /**
     * Inflates with no parent, so the view is neither attached nor given layout parameters from a
     * container, which suits passing the root to setContentView.
     */
    @NonNull
    public static ActivityOrderDetalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same parent-less inflation as above but with the binding component supplied by the caller.
     */
    @NonNull
    @Deprecated
    public static ActivityOrderDetalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        return (ActivityOrderDetalBinding)
            ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_detal, null, false, _bindingComponent);
    }

    /**
     * For a view tree that was already inflated from activity_order_detal, using the default
     * component.
     */
    public static ActivityOrderDetalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the layout id so ViewDataBinding can match the view to this layout before the result
     * is cast to this type.
     */
    @Deprecated
    public static ActivityOrderDetalBinding bind(@NonNull View view,
        @Nullable Object _bindingComponent) {
        return (ActivityOrderDetalBinding)
            bind(_bindingComponent, view, R.layout.activity_order_detal);
    }
}
