/*
 * Holds direct references to the id-bearing views of the activity_bluetooth_setting layout and
 * offers static factories that either inflate that layout or wrap a view already inflated from it.
 * Every factory ends in a ViewDataBinding helper; the overloads without a component argument fetch
 * the default component from DataBindingUtil and delegate. The constructor is protected, and each
 * view field is final and assigned once there.
 */
package com.velvelix.dnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvelix.dnp.R;

public abstract class ActivityBluetoothSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDisconnet;

  @NonNull
  public final LinearLayout layConnectdevice;

  @NonNull
  public final LinearLayout layOtherconnectdevice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlConnectdevicename;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNone;

  @NonNull
  public final TextView tvUnconTip;

  /**
   * Subclasses pass the views they found in the inflated tree, in this parameter order, which
   * sorts the field names. Both LinearLayouts, both RelativeLayouts and all three TextViews share
   * a type, so a swapped argument would compile yet point a field at the wrong view.
   */
  protected ActivityBluetoothSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDisconnet, LinearLayout layConnectdevice,
      LinearLayout layOtherconnectdevice, RecyclerView recyclerView,
      RelativeLayout rlConnectdevicename, RelativeLayout titleBar, TextView tvContent,
      TextView tvNone, TextView tvUnconTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDisconnet = btnDisconnet;
    this.layConnectdevice = layConnectdevice;
    this.layOtherconnectdevice = layOtherconnectdevice;
    this.recyclerView = recyclerView;
    this.rlConnectdevicename = rlConnectdevicename;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
    this.tvNone = tvNone;
    this.tvUnconTip = tvUnconTip;
  }

  @NonNull
  public static ActivityBluetoothSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBluetoothSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBluetoothSettingBinding>inflateInternal(inflater, R.layout.activity_bluetooth_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBluetoothSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBluetoothSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityBluetoothSettingBinding>inflateInternal(inflater, R.layout.activity_bluetooth_setting, null, false, component);
  }

  public static ActivityBluetoothSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBluetoothSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_bluetooth_setting tree; the ViewDataBinding result
    // is cast to this type.
    return (ActivityBluetoothSettingBinding)bind(component, view, R.layout.activity_bluetooth_setting);
  }
}
