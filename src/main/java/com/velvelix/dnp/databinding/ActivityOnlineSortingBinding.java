/*
 * Gives typed access to fifteen views of activity_online_sorting. Among them are an
 * AutoCompleteTextView, a SlidingTabLayout with a ViewPager, and three RecyclerViews. The inflate
 * and bind methods pass the layout resource to ViewDataBinding, which returns a subclass instance.
 * Its constructor receives the views and keeps each one in a public final field, so callers use
 * the fields instead of id lookups.
 */
package com.velvelix.dnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.velvelix.dnp.R;

public abstract class ActivityOnlineSortingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView RecyclerGridview;

  @NonNull
  public final AutoCompleteTextView etSearch;

  @NonNull
  public final ImageView ivGradView;

  /**
   * The name does not follow the view id: the subclass fills this field from the view with id
   * R.id.layout.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final RecyclerView leftRecyclerView;

  @NonNull
  public final LinearLayout llPersonNum;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final RecyclerView rvThree;

  @NonNull
  public final LinearLayout swipeRefreshLayout1;

  @NonNull
  public final SlidingTabLayout tablayout;

  @NonNull
  public final TextView tvBuyers;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters follow field order. Three RecyclerViews, four LinearLayouts and three TextViews
   * share types, so a subclass that passes any of them in the wrong position would still compile
   * and bind the wrong view.
   */
  protected ActivityOnlineSortingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView RecyclerGridview, AutoCompleteTextView etSearch, ImageView ivGradView,
      LinearLayout layout_2, RecyclerView leftRecyclerView, LinearLayout llPersonNum,
      LinearLayout llTitle, RelativeLayout rlClose, RecyclerView rvThree,
      LinearLayout swipeRefreshLayout1, SlidingTabLayout tablayout, TextView tvBuyers,
      TextView tvLeftName, TextView tvTitle, ViewPager viewPager) {
    // _localFieldCount sets how many observable fields ViewDataBinding tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.RecyclerGridview = RecyclerGridview;
    this.etSearch = etSearch;
    this.ivGradView = ivGradView;
    this.layout_2 = layout_2;
    this.leftRecyclerView = leftRecyclerView;
    this.llPersonNum = llPersonNum;
    this.llTitle = llTitle;
    this.rlClose = rlClose;
    this.rvThree = rvThree;
    this.swipeRefreshLayout1 = swipeRefreshLayout1;
    this.tablayout = tablayout;
    this.tvBuyers = tvBuyers;
    this.tvLeftName = tvLeftName;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityOnlineSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOnlineSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null and is forwarded with R.layout.activity_online_sorting.
    return ViewDataBinding.<ActivityOnlineSortingBinding>inflateInternal(inflater, R.layout.activity_online_sorting, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller must place the returned root view.
   */
  @NonNull
  public static ActivityOnlineSortingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOnlineSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachToRoot inflate the layout on its own.
    return ViewDataBinding.<ActivityOnlineSortingBinding>inflateInternal(inflater, R.layout.activity_online_sorting, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ActivityOnlineSortingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnlineSortingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library match the view to this binding type, which is what makes the
    // cast hold.
    return (ActivityOnlineSortingBinding)bind(component, view, R.layout.activity_online_sorting);
  }
}
