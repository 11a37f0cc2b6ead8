/*
 * Binds the activity_orders_tobe_confirmed layout, whose only named views are a SlidingTabLayout
 * and a ViewPager, exposed as tablayout and viewPager. The inflate and bind overloads return this
 * binding through ViewDataBinding with the layout id fixed.
 */
package com.velvelix.dnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.velvelix.dnp.R;

public abstract class ActivityOrdersTobeConfirmedBinding extends ViewDataBinding {

    @NonNull
    public final SlidingTabLayout tablayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The tab strip comes before the pager, the same order a subclass must pass them in.
     */
    protected ActivityOrdersTobeConfirmedBinding(Object _bindingComponent, View _root,
        int _localFieldCount, SlidingTabLayout tablayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tablayout = tablayout;
        this.viewPager = viewPager;
    }

    /**
     * Default component; the view joins root only when attachToRoot is true.
     */
    @NonNull
    public static ActivityOrdersTobeConfirmedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parented inflation ends here; the cast relies on this layout producing this binding class.
     */
    @NonNull
    @Deprecated
    public static ActivityOrdersTobeConfirmedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (ActivityOrdersTobeConfirmedBinding)
            ViewDataBinding.inflateInternal(inflater, R.layout.activity_orders_tobe_confirmed, root, attachToRoot,
                _bindingComponent);
    }

    /**
     * No parent, so the view is not attached and gets no container layout parameters.
     */
    @NonNull
    public static ActivityOrdersTobeConfirmedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrdersTobeConfirmedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        return (ActivityOrdersTobeConfirmedBinding)
            ViewDataBinding.inflateInternal(inflater, R.layout.activity_orders_tobe_confirmed, null, false,
                _bindingComponent);
    }

    /**
     * Wraps a view tree already inflated from activity_orders_tobe_confirmed.
     */
    public static ActivityOrdersTobeConfirmedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOrdersTobeConfirmedBinding bind(@NonNull View view,
        @Nullable Object _bindingComponent) {
        // The layout id lets ViewDataBinding match the view before the cast.
        return (ActivityOrdersTobeConfirmedBinding)
            bind(_bindingComponent, view, R.layout.activity_orders_tobe_confirmed);
    }
}
