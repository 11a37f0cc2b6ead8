/*
 * Holds typed references to the twenty-two views of the activity_billing layout, including three
 * lists, a tab strip with a view pager and a bottom bar. It also offers static factories that
 * inflate this layout or wrap a view already inflated from it. All factory paths reach the base
 * class's inflateInternal or bind with the same layout resource, which returns the concrete
 * subclass that assigns the fields. Overloads without a component forward DataBindingUtil's
 * default component to their deprecated counterparts.
 */
package com.velvelix.dnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.velvelix.dnp.R;

/**
 * Cannot be instantiated directly; the inflate and bind factories below are the only way to obtain
 * an instance.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityBillingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView RecyclerGridview;

  /**
   * Plain Button, while btClose, btSearch and btnRight are AppCompatButton; btNewClassification is
   * a plain Button too.
   */
  @NonNull
  public final Button btAdd;

  @NonNull
  public final AppCompatButton btClose;

  @NonNull
  public final Button btNewClassification;

  @NonNull
  public final AppCompatButton btSearch;

  @NonNull
  public final AppCompatButton btnRight;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final EditText etSearch;

  /**
   * Field name does not match the view's id; the concrete subclass fills it from the view with id
   * layout.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final LinearLayout llPersonNum;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final ConstraintLayout llTitle;

  @NonNull
  public final LinearLayout rateLinearlayout;

  @NonNull
  public final RecyclerView rvThree;

  @NonNull
  public final RecyclerView rvTwo;

  /**
   * Tab strip widget held alongside viewPager; both come from the same inflated tree.
   */
  @NonNull
  public final SlidingTabLayout tablayout;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumSelect;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only subclasses call this, passing twenty-two views in exactly this parameter order. Many
   * parameters share a type, such as three RecyclerViews, five TextViews and four LinearLayouts,
   * so a misplaced argument compiles but binds the wrong view.
   */
  protected ActivityBillingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView RecyclerGridview, Button btAdd, AppCompatButton btClose,
      Button btNewClassification, AppCompatButton btSearch, AppCompatButton btnRight,
      ConstraintLayout clBottom, EditText etSearch, LinearLayout layout_2,
      LinearLayout llPersonNum, LinearLayout llSelect, ConstraintLayout llTitle,
      LinearLayout rateLinearlayout, RecyclerView rvThree, RecyclerView rvTwo,
      SlidingTabLayout tablayout, TextView tvLeft, TextView tvMoney, TextView tvName,
      TextView tvNumSelect, TextView tvRight, ViewPager viewPager) {
    // Base-class setup comes first; the view fields are stored after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.RecyclerGridview = RecyclerGridview;
    this.btAdd = btAdd;
    this.btClose = btClose;
    this.btNewClassification = btNewClassification;
    this.btSearch = btSearch;
    this.btnRight = btnRight;
    this.clBottom = clBottom;
    this.etSearch = etSearch;
    this.layout_2 = layout_2;
    this.llPersonNum = llPersonNum;
    this.llSelect = llSelect;
    this.llTitle = llTitle;
    this.rateLinearlayout = rateLinearlayout;
    this.rvThree = rvThree;
    this.rvTwo = rvTwo;
    this.tablayout = tablayout;
    this.tvLeft = tvLeft;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvNumSelect = tvNumSelect;
    this.tvRight = tvRight;
    this.viewPager = viewPager;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false keeps it detached and uses root only
   * for layout parameters.
   */
  @NonNull
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that accepts an explicit component; the overload above ends here with
    // the default one.
    return ViewDataBinding.<ActivityBillingBinding>inflateInternal(inflater, R.layout.activity_billing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant: root layout parameters in activity_billing are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach, matching the three-argument overload when it is called with no
    // parent.
    return ViewDataBinding.<ActivityBillingBinding>inflateInternal(inflater, R.layout.activity_billing, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_billing instead of inflating a new tree.
   */
  public static ActivityBillingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBillingBinding bind(@NonNull View view, @Nullable Object component) {
    // Safe to cast only because the lookup is keyed by activity_billing's layout id.
    return (ActivityBillingBinding)bind(component, view, R.layout.activity_billing);
  }
}
