/*
 * Abstract base for the fragment_my_payment_detal binding: it exposes a ConstraintLayout, a
 * RecyclerView and seven TextViews as public final fields, which a subclass fills once through the
 * constructor.
 */
package com.velvelix.dnp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of fragment_my_payment_detal.
 */
public abstract class FragmentMyPaymentDetalBinding extends ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout clTop;

  public final androidx.recyclerview.widget.RecyclerView rvExplore;

  public final android.widget.TextView tvAmount;

  public final android.widget.TextView tvHasPayTime;

  public final android.widget.TextView tvPayId;

  public final android.widget.TextView tvRealAmount;

  public final android.widget.TextView tvRemark;

  public final android.widget.TextView tvState;

  public final android.widget.TextView tvtime;

  /**
   * The subclass must pass views it has already found; because the fields are final, the
   * constructor sets each exactly once and they stay fixed for the life of the binding.
   */
  protected FragmentMyPaymentDetalBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clTop, androidx.recyclerview.widget.RecyclerView rvExplore, android.widget.TextView tvAmount, android.widget.TextView tvHasPayTime, android.widget.TextView tvPayId, android.widget.TextView tvRealAmount, android.widget.TextView tvRemark, android.widget.TextView tvState, android.widget.TextView tvtime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.rvExplore = rvExplore;
    this.tvAmount = tvAmount;
    this.tvHasPayTime = tvHasPayTime;
    this.tvPayId = tvPayId;
    this.tvRealAmount = tvRealAmount;
    this.tvRemark = tvRemark;
    this.tvState = tvState;
    this.tvtime = tvtime;
  }
}
