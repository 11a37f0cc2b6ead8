/*
 * Exposes the thirteen id-bearing views of the quotation-view layout as final typed fields. These
 * include a search field, a ZKBrv, two divider Views, a bottom ConstraintLayout and a checkbox. It
 * also offers inflate and bind factories for R.layout.activity_quotation_view, with the
 * non-deprecated overloads adding the default component and forwarding to ViewDataBinding.
 */
package com.velvelix.dnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvelix.dnp.R;
import com.dranerio.common.widget.brv.ZKBrv;

public abstract class ActivityQuotationViewBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox ckAuLogin;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final EditText etSearch;

  /**
   * Filled from the constructor parameter layout2; the field keeps the underscore.
   */
  @NonNull
  public final LinearLayout layout_2;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView llDeail;

  @NonNull
  public final LinearLayoutCompat llDetailTitle;

  @NonNull
  public final ZKBrv recyclerView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvOnlinBuyer;

  @NonNull
  public final TextView tvQuery;

  /**
   * Stores each view unchanged. The subclass must pass them in exactly this order, casting slot 1
   * to LinearLayout for layout2 and slots 6 and 9 to View for the two lines.
   */
  protected ActivityQuotationViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox ckAuLogin, ConstraintLayout clBottom, EditText etSearch, LinearLayout layout2,
      View line, View line2, TextView llDeail, LinearLayoutCompat llDetailTitle,
      ZKBrv recyclerView, TextView tvAgree, TextView tvDateTitle, TextView tvOnlinBuyer,
      TextView tvQuery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ckAuLogin = ckAuLogin;
    this.clBottom = clBottom;
    this.etSearch = etSearch;
    this.layout_2 = layout2;
    this.line = line;
    this.line2 = line2;
    this.llDeail = llDeail;
    this.llDetailTitle = llDetailTitle;
    this.recyclerView = recyclerView;
    this.tvAgree = tvAgree;
    this.tvDateTitle = tvDateTitle;
    this.tvOnlinBuyer = tvOnlinBuyer;
    this.tvQuery = tvQuery;
  }

  @NonNull
  public static ActivityQuotationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true attaches the inflated tree to root; false lets root only supply layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuotationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuotationViewBinding>inflateInternal(inflater, R.layout.activity_quotation_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuotationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuotationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQuotationViewBinding>inflateInternal(inflater, R.layout.activity_quotation_view, null, false, component);
  }

  public static ActivityQuotationViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuotationViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the views of an existing activity_quotation_view tree instead of inflating new ones.
    return (ActivityQuotationViewBinding)bind(component, view, R.layout.activity_quotation_view);
  }
}
