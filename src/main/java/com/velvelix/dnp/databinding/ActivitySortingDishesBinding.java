/*
 * Holds typed references to the views of the activity_sorting_dishes layout, along with static
 * factories that create them. Callers either use an inflate overload to build the layout and its
 * binding together, or use bind to wrap a view tree already built from that layout. Every factory
 * path ends in a ViewDataBinding helper that is given R.layout.activity_sorting_dishes. The
 * concrete subclass looks the views up and passes them to the protected constructor, which stores
 * each one once in a public final field.
 */
package com.velvelix.dnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altevia.inputview.view.MyInputNumberView;
import com.velvelix.dnp.R;

/**
 * Abstract because the view lookup and rebinding logic live in the subclass; callers hold this
 * type and reach the views only through its fields.
 */
public abstract class ActivitySortingDishesBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once by the constructor and is final, so a reference read from it
   * stays valid for the life of this binding.
   */
  @NonNull
  public final TextView centBasketNum;

  @NonNull
  public final LinearLayout llGridTow;

  @NonNull
  public final LinearLayout llSelectUnit;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final MyInputNumberView myInputNumberView;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ImageView rlClose;

  @NonNull
  public final TextView ttValue;

  @NonNull
  public final TextView tvCompanyCode;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFM;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvRealOrder;

  @NonNull
  public final TextView tvRealUnit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Parameters follow the alphabetical order of the field names, and the subclass passes its
   * looked-up views in exactly this order; adding, removing or reordering one here means changing
   * that call to match, or a view lands in the wrong field or fails its cast.
   */
  protected ActivitySortingDishesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView centBasketNum, LinearLayout llGridTow, LinearLayout llSelectUnit,
      LinearLayout llTitle, MyInputNumberView myInputNumberView, RadioButton radio1,
      RadioButton radio2, RadioGroup radioGroup, ImageView rlClose, TextView ttValue,
      TextView tvCompanyCode, TextView tvCompanyName, TextView tvContent, TextView tvFM,
      TextView tvPriceUnit, TextView tvRealOrder, TextView tvRealUnit, TextView tvTitle, View viewLine) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.centBasketNum = centBasketNum;
    this.llGridTow = llGridTow;
    this.llSelectUnit = llSelectUnit;
    this.llTitle = llTitle;
    this.myInputNumberView = myInputNumberView;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radioGroup = radioGroup;
    this.rlClose = rlClose;
    this.ttValue = ttValue;
    this.tvCompanyCode = tvCompanyCode;
    this.tvCompanyName = tvCompanyName;
    this.tvContent = tvContent;
    this.tvFM = tvFM;
    this.tvPriceUnit = tvPriceUnit;
    this.tvRealOrder = tvRealOrder;
    this.tvRealUnit = tvRealUnit;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  /**
   * The inflated layout is added to root only when attachToRoot is true; otherwise root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivitySortingDishesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument overload, but with an explicit binding component, which may be
   * null.
   */
  @NonNull
  @Deprecated
  public static ActivitySortingDishesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, typed as this
    // class.
    return ViewDataBinding.<ActivitySortingDishesBinding>inflateInternal(inflater, R.layout.activity_sorting_dishes, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySortingDishesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated without container layout parameters and is not
    // attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySortingDishesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag make this the detached form of inflation.
    return ViewDataBinding.<ActivitySortingDishesBinding>inflateInternal(inflater, R.layout.activity_sorting_dishes, null, false, component);
  }

  /**
   * The view must be the root of a tree already inflated from activity_sorting_dishes.
   */
  public static ActivitySortingDishesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySortingDishesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding is looked up by this layout's id.
    return (ActivitySortingDishesBinding)bind(component, view, R.layout.activity_sorting_dishes);
  }
}
