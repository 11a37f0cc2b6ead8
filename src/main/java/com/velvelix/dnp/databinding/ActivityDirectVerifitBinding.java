/*
 * Provides final, typed fields for the views of R.layout.activity_direct_verifit, along with
 * static factories that inflate the layout or bind to a view already inflated from it. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that
 * take one. Those delegate to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout's id. The protected constructor receives every view in a fixed order and stores each in
 * its field, so the field set and the constructor's parameter list must change together.
 */
package com.velvelix.dnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.altevia.inputview.view.MyInputNumberView;
import com.velvelix.dnp.R;

public abstract class ActivityDirectVerifitBinding extends ViewDataBinding {
  /**
   * An AppCompatButton, unlike the plain widget classes used for most other fields.
   */
  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clBuyer;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final ImageView ivXj;

  @NonNull
  public final ImageView ivYl;

  @NonNull
  public final ImageView ivZfb;

  @NonNull
  public final LinearLayout llGridTow;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Typed as MyInputNumberView from an outside module, so the view with id myInputNumberView in
   * the layout must be that class or a subclass of it.
   */
  @NonNull
  public final MyInputNumberView myInputNumberView;

  /**
   * The seven radio buttons are separate fields from radioGroup below; nothing in this class links
   * a button to the group.
   */
  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio11;

  @NonNull
  public final RadioButton radio12;

  @NonNull
  public final RadioButton radio13;

  @NonNull
  public final RadioButton radio14;

  @NonNull
  public final RadioButton radio15;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAllAmount;

  @NonNull
  public final TextView tvBeizu;

  @NonNull
  public final TextView tvBuyer;

  /**
   * Despite the tv prefix, this is a LinearLayout, so code that expects a TextView here will not
   * compile.
   */
  @NonNull
  public final LinearLayout tvCompany;

  /**
   * A RelativeLayout, and tvCompany13 below is a LinearLayout; only the tvCompanyName fields are
   * TextViews.
   */
  @NonNull
  public final RelativeLayout tvCompany12;

  @NonNull
  public final LinearLayout tvCompany13;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCompanyName12;

  @NonNull
  public final TextView tvCompanyName13;

  @NonNull
  public final TextView tvCompanyName14;

  @NonNull
  public final TextView tvCompanyName15;

  @NonNull
  public final TextView tvOwed;

  @NonNull
  public final TextView tvPrefer;

  @NonNull
  public final TextView tvReadyToIncome;

  @NonNull
  public final TextView tvRealIncome;

  @NonNull
  public final TextView tvRemark;

  /**
   * An ImageView despite its tv prefix.
   */
  @NonNull
  public final ImageView tvRight;

  /**
   * Calls ViewDataBinding's constructor first and then copies every view into its field. The many
   * ImageView, RadioButton, LinearLayout and TextView parameters of the same type mean a reordered
   * argument in a subclass still compiles but attaches the wrong view to a field. Any new field
   * needs a matching parameter here and in every caller.
   */
  protected ActivityDirectVerifitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnAdd, ConstraintLayout clBottom,
      ConstraintLayout clBuyer, ImageView ivOther, ImageView ivWx, ImageView ivXj, ImageView ivYl,
      ImageView ivZfb, LinearLayout llGridTow, LinearLayout llTop,
      MyInputNumberView myInputNumberView, RadioButton radio1, RadioButton radio11,
      RadioButton radio12, RadioButton radio13, RadioButton radio14, RadioButton radio15,
      RadioButton radio2, RadioGroup radioGroup, RecyclerView recyclerView, TextView tvAllAmount,
      TextView tvBeizu, TextView tvBuyer, LinearLayout tvCompany, RelativeLayout tvCompany12,
      LinearLayout tvCompany13, TextView tvCompanyName, TextView tvCompanyName12,
      TextView tvCompanyName13, TextView tvCompanyName14, TextView tvCompanyName15, TextView tvOwed,
      TextView tvPrefer, TextView tvReadyToIncome, TextView tvRealIncome, TextView tvRemark,
      ImageView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.clBottom = clBottom;
    this.clBuyer = clBuyer;
    this.ivOther = ivOther;
    this.ivWx = ivWx;
    this.ivXj = ivXj;
    this.ivYl = ivYl;
    this.ivZfb = ivZfb;
    this.llGridTow = llGridTow;
    this.llTop = llTop;
    this.myInputNumberView = myInputNumberView;
    this.radio1 = radio1;
    this.radio11 = radio11;
    this.radio12 = radio12;
    this.radio13 = radio13;
    this.radio14 = radio14;
    this.radio15 = radio15;
    this.radio2 = radio2;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.tvAllAmount = tvAllAmount;
    this.tvBeizu = tvBeizu;
    this.tvBuyer = tvBuyer;
    this.tvCompany = tvCompany;
    this.tvCompany12 = tvCompany12;
    this.tvCompany13 = tvCompany13;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyName12 = tvCompanyName12;
    this.tvCompanyName13 = tvCompanyName13;
    this.tvCompanyName14 = tvCompanyName14;
    this.tvCompanyName15 = tvCompanyName15;
    this.tvOwed = tvOwed;
    this.tvPrefer = tvPrefer;
    this.tvReadyToIncome = tvReadyToIncome;
    this.tvRealIncome = tvRealIncome;
    this.tvRemark = tvRemark;
    this.tvRight = tvRight;
  }

  @NonNull
  public static ActivityDirectVerifitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so the result is the same as the four-argument overload
    // given DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDirectVerifitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_direct_verifit under root, attaching it only when
    // attachToRoot is true, and returns the binding for the inflated tree.
    return ViewDataBinding.<ActivityDirectVerifitBinding>inflateInternal(inflater, R.layout.activity_direct_verifit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDirectVerifitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDirectVerifitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root is inflated without a
    // parent's layout params and is left detached.
    return ViewDataBinding.<ActivityDirectVerifitBinding>inflateInternal(inflater, R.layout.activity_direct_verifit, null, false, component);
  }

  public static ActivityDirectVerifitBinding bind(@NonNull View view) {
    // Supplies the default component for binding a view that was inflated from this layout
    // elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDirectVerifitBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id to ViewDataBinding.bind and casts the binding it returns.
    return (ActivityDirectVerifitBinding)bind(component, view, R.layout.activity_direct_verifit);
  }
}
