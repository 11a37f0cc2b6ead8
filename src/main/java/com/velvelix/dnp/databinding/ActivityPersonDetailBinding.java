/*
 * Abstract binding type for activity_person_detail that exposes nine of the layout's views as
 * public final fields, so callers can reach them directly without looking them up by id.
 */
package com.velvelix.dnp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of activity_person_detail.
 */
public abstract class ActivityPersonDetailBinding extends ViewDataBinding {
  public final android.widget.CheckBox cbState;

  public final de.hdodenhof.circleimageview.CircleImageView ivPersonImg;

  public final android.widget.ImageView ivState;

  public final androidx.constraintlayout.widget.ConstraintLayout llTop;

  public final android.widget.LinearLayout tvCompany;

  public final android.widget.TextView tvName;

  public final android.widget.TextView tvPerson;

  public final android.widget.TextView tvPhone;

  public final android.widget.TextView tvState;

  /**
   * A subclass collects these views and passes them in; each field is assigned exactly once here
   * and never changes afterwards. The int is the number of observed local fields and goes straight
   * to ViewDataBinding along with the component and root.
   */
  protected ActivityPersonDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox cbState, de.hdodenhof.circleimageview.CircleImageView ivPersonImg, android.widget.ImageView ivState, androidx.constraintlayout.widget.ConstraintLayout llTop, android.widget.LinearLayout tvCompany, android.widget.TextView tvName, android.widget.TextView tvPerson, android.widget.TextView tvPhone, android.widget.TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbState = cbState;
    this.ivPersonImg = ivPersonImg;
    this.ivState = ivState;
    this.llTop = llTop;
    this.tvCompany = tvCompany;
    this.tvName = tvName;
    this.tvPerson = tvPerson;
    this.tvPhone = tvPhone;
    this.tvState = tvState;
  }
}
