/*
 * Holds typed references to the 42 id-bearing views of activity_buyer_detail and supplies
 * factories that inflate that layout or bind a view already inflated from it. The views include
 * two check boxes, a circular avatar image, groups of ConstraintLayout and LinearLayout containers
 * and many TextViews. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_buyer_detail; the forms without a component argument fetch the default one
 * from DataBindingUtil first. A subclass calls the protected constructor with every view already
 * located, and the fields never change afterwards.
 */
package com.velvelix.dnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvelix.dnp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityBuyerDetailBinding extends ViewDataBinding {
  /**
   * Typed as a Button, unlike cbState and ckAuLogin, so CheckBox methods such as isChecked are not
   * available on it despite the cb prefix.
   */
  @NonNull
  public final Button cbCancel;

  @NonNull
  public final CheckBox cbState;

  @NonNull
  public final CheckBox ckAuLogin;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clReditDebt;

  @NonNull
  public final ImageView ivImage1;

  /**
   * CircleImageView is an ImageView subclass from the de.hdodenhof library, so ImageView calls
   * work on it as well as that widget's own.
   */
  @NonNull
  public final CircleImageView ivPersonImg;

  @NonNull
  public final ConstraintLayout llBottom1;

  @NonNull
  public final ConstraintLayout llBottom2;

  @NonNull
  public final LinearLayout llBottomBtn;

  @NonNull
  public final LinearLayout llLeft4;

  @NonNull
  public final LinearLayout llLeft6;

  @NonNull
  public final LinearLayout llSelectDebt;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final TextView tvBuyMoney;

  @NonNull
  public final TextView tvBuyOrderNum;

  @NonNull
  public final TextView tvCaigouDetal;

  @NonNull
  public final TextView tvCaigouDetal2;

  /**
   * Typed as a LinearLayout, not a TextView, so setText and other TextView methods cannot be
   * called on it.
   */
  @NonNull
  public final LinearLayout tvCompany;

  @NonNull
  public final TextView tvCurrentPredeposit;

  @NonNull
  public final TextView tvLeft1;

  @NonNull
  public final TextView tvLeft11;

  @NonNull
  public final TextView tvLeft5;

  @NonNull
  public final TextView tvMorePament;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoRePay;

  @NonNull
  public final TextView tvNoSignMoney;

  @NonNull
  public final TextView tvNobuyDay;

  @NonNull
  public final TextView tvOffDebts;

  @NonNull
  public final TextView tvOwndDay;

  @NonNull
  public final TextView tvOwndLimit;

  @NonNull
  public final TextView tvOwndMoney;

  @NonNull
  public final TextView tvOwndOrderNumber;

  @NonNull
  public final TextView tvPayNum;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReadit;

  @NonNull
  public final TextView tvRight1;

  @NonNull
  public final TextView tvRight11;

  @NonNull
  public final TextView tvTop;

  /**
   * Parameters follow the field names in character order, capitals before lowercase, so
   * tvNoSignMoney precedes tvNobuyDay and tvLeft11 precedes tvLeft5. With 26 TextView parameters,
   * mostly adjacent, a subclass passing two of them in swapped positions would still compile but
   * bind the wrong views.
   */
  protected ActivityBuyerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cbCancel, CheckBox cbState, CheckBox ckAuLogin, ConstraintLayout clBottom,
      ConstraintLayout clReditDebt, ImageView ivImage1, CircleImageView ivPersonImg,
      ConstraintLayout llBottom1, ConstraintLayout llBottom2, LinearLayout llBottomBtn,
      LinearLayout llLeft4, LinearLayout llLeft6, LinearLayout llSelectDebt,
      ConstraintLayout llTop, RelativeLayout rlCenter, TextView tvBuyMoney, TextView tvBuyOrderNum,
      TextView tvCaigouDetal, TextView tvCaigouDetal2, LinearLayout tvCompany,
      TextView tvCurrentPredeposit, TextView tvLeft1, TextView tvLeft11, TextView tvLeft5,
      TextView tvMorePament, TextView tvName, TextView tvNoRePay, TextView tvNoSignMoney,
      TextView tvNobuyDay, TextView tvOffDebts, TextView tvOwndDay, TextView tvOwndLimit,
      TextView tvOwndMoney, TextView tvOwndOrderNumber, TextView tvPayNum, TextView tvPayTime,
      TextView tvPerson, TextView tvPhone, TextView tvReadit, TextView tvRight1, TextView tvRight11,
      TextView tvTop) {
    // _localFieldCount sizes the observer slots that ViewDataBinding reserves for observable
    // fields, before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCancel = cbCancel;
    this.cbState = cbState;
    this.ckAuLogin = ckAuLogin;
    this.clBottom = clBottom;
    this.clReditDebt = clReditDebt;
    this.ivImage1 = ivImage1;
    this.ivPersonImg = ivPersonImg;
    this.llBottom1 = llBottom1;
    this.llBottom2 = llBottom2;
    this.llBottomBtn = llBottomBtn;
    this.llLeft4 = llLeft4;
    this.llLeft6 = llLeft6;
    this.llSelectDebt = llSelectDebt;
    this.llTop = llTop;
    this.rlCenter = rlCenter;
    this.tvBuyMoney = tvBuyMoney;
    this.tvBuyOrderNum = tvBuyOrderNum;
    this.tvCaigouDetal = tvCaigouDetal;
    this.tvCaigouDetal2 = tvCaigouDetal2;
    this.tvCompany = tvCompany;
    this.tvCurrentPredeposit = tvCurrentPredeposit;
    this.tvLeft1 = tvLeft1;
    this.tvLeft11 = tvLeft11;
    this.tvLeft5 = tvLeft5;
    this.tvMorePament = tvMorePament;
    this.tvName = tvName;
    this.tvNoRePay = tvNoRePay;
    this.tvNoSignMoney = tvNoSignMoney;
    this.tvNobuyDay = tvNobuyDay;
    this.tvOffDebts = tvOffDebts;
    this.tvOwndDay = tvOwndDay;
    this.tvOwndLimit = tvOwndLimit;
    this.tvOwndMoney = tvOwndMoney;
    this.tvOwndOrderNumber = tvOwndOrderNumber;
    this.tvPayNum = tvPayNum;
    this.tvPayTime = tvPayTime;
    this.tvPerson = tvPerson;
    this.tvPhone = tvPhone;
    this.tvReadit = tvReadit;
    this.tvRight1 = tvRight1;
    this.tvRight11 = tvRight11;
    this.tvTop = tvTop;
  }

  @NonNull
  public static ActivityBuyerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the tree is added to root, otherwise root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBuyerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBuyerDetailBinding>inflateInternal(inflater, R.layout.activity_buyer_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBuyerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBuyerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller places the returned root view
    // itself.
    return ViewDataBinding.<ActivityBuyerDetailBinding>inflateInternal(inflater, R.layout.activity_buyer_detail, null, false, component);
  }

  public static ActivityBuyerDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuyerDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_buyer_detail tree; the ViewDataBinding result is
    // cast to this type.
    return (ActivityBuyerDetailBinding)bind(component, view, R.layout.activity_buyer_detail);
  }
}
