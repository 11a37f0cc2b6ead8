/*
 * Holds typed references to the twelve views of the activity_add_online_buyer layout, plus static
 * factories that either inflate that layout or wrap a view already inflated from it. Each factory
 * path ends in the base class's inflateInternal or bind with the same layout resource, and that
 * base class supplies the concrete subclass that fills the fields. The overloads without a
 * component argument pass DataBindingUtil's default component to their deprecated twins, so
 * behaviour depends only on which overload is the entry point.
 */
package com.velvelix.dnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.dranerio.common.widget.brv.ZKBrv;

/**
 * Cannot be instantiated directly; callers get an instance only through the inflate and bind
 * factories, which return the subclass the data-binding runtime maps to this layout.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityAddOnlineBuyerBinding extends ViewDataBinding {
  @NonNull
  public final EditText etIdCode;

  @NonNull
  public final ImageView imBG;

  @NonNull
  public final ImageView imHead;

  @NonNull
  public final LinearLayout layoutGs;

  @NonNull
  public final ConstraintLayout llPersonManager;

  @NonNull
  public final ZKBrv recyclerView;

  @NonNull
  public final RelativeLayout rlScan;

  @NonNull
  public final TextView tvAdd;

  /**
   * Declared as ImageView despite its prefix, so callers can set an image on it but not text.
   */
  @NonNull
  public final ImageView tvModifyMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvcopy;

  /**
   * Only subclasses call this: it forwards component, root and local field count to the base
   * class, then stores each view in its final field. Several parameters share a type (three
   * ImageViews, four TextViews), so a swapped argument would still compile and silently bind the
   * wrong view.
   */
  protected ActivityAddOnlineBuyerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etIdCode, ImageView imBG, ImageView imHead, LinearLayout layoutGs,
      ConstraintLayout llPersonManager, ZKBrv recyclerView, RelativeLayout rlScan, TextView tvAdd,
      ImageView tvModifyMsg, TextView tvName, TextView tvTel, TextView tvcopy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etIdCode = etIdCode;
    this.imBG = imBG;
    this.imHead = imHead;
    this.layoutGs = layoutGs;
    this.llPersonManager = llPersonManager;
    this.recyclerView = recyclerView;
    this.rlScan = rlScan;
    this.tvAdd = tvAdd;
    this.tvModifyMsg = tvModifyMsg;
    this.tvName = tvName;
    this.tvTel = tvTel;
    this.tvcopy = tvcopy;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters and the caller must add the view itself.
   */
  @NonNull
  public static ActivityAddOnlineBuyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddOnlineBuyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated because it takes an explicit component; the three-argument overload above
    // ends here with the default one.
    return ViewDataBinding.<ActivityAddOnlineBuyerBinding>inflateInternal(inflater, R.layout.activity_add_online_buyer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddOnlineBuyerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's root layout parameters are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddOnlineBuyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddOnlineBuyerBinding>inflateInternal(inflater, R.layout.activity_add_online_buyer, null, false, component);
  }

  /**
   * Use this when the view was already inflated from activity_add_online_buyer, e.g. by
   * setContentView, so no second tree is created.
   */
  public static ActivityAddOnlineBuyerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddOnlineBuyerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the lookup is keyed by this class's own layout id.
    return (ActivityAddOnlineBuyerBinding)bind(component, view, R.layout.activity_add_online_buyer);
  }
}
