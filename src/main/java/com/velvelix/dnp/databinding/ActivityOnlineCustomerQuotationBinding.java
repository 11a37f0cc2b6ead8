/*
 * Gives typed access to the two views of activity_online_customer_quotation: a SlidingTabLayout
 * and a ViewPager. The inflate and bind methods pass the layout resource to ViewDataBinding, which
 * returns a subclass instance. Its constructor receives both views and stores them in public final
 * fields.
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

public abstract class ActivityOnlineCustomerQuotationBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tablayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * tablayout comes before viewPager. The two differ in type, so a subclass call that swaps them
   * would fail to compile.
   */
  protected ActivityOnlineCustomerQuotationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SlidingTabLayout tablayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tablayout = tablayout;
    this.viewPager = viewPager;
  }

  /**
   * Uses DataBindingUtil's default component; the view is added to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static ActivityOnlineCustomerQuotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOnlineCustomerQuotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null and is forwarded with the layout resource.
    return ViewDataBinding.<ActivityOnlineCustomerQuotationBinding>inflateInternal(inflater, R.layout.activity_online_customer_quotation, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller must add the returned root view itself.
   */
  @NonNull
  public static ActivityOnlineCustomerQuotationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOnlineCustomerQuotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOnlineCustomerQuotationBinding>inflateInternal(inflater, R.layout.activity_online_customer_quotation, null, false, component);
  }

  /**
   * Binds an existing view from this layout using the default component.
   */
  public static ActivityOnlineCustomerQuotationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnlineCustomerQuotationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets the library pick the matching binding, which is what makes the
    // cast hold.
    return (ActivityOnlineCustomerQuotationBinding)bind(component, view, R.layout.activity_online_customer_quotation);
  }
}
