/*
 * Holds typed references to the twenty-one views of the activity_attestation layout, mostly label
 * and input pairs, along with static factories that inflate that layout or wrap a view already
 * inflated from it. Every factory path ends in the base class's inflateInternal or bind with the
 * same layout resource, so the runtime's concrete subclass performs the actual field assignment.
 * The overloads without a component argument forward DataBindingUtil's default component to the
 * deprecated overloads that take one.
 */
package com.velvelix.dnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvelix.dnp.R;

/**
 * Cannot be instantiated directly; instances come only from the inflate and bind factories, which
 * hand back the concrete subclass registered for activity_attestation.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityAttestationBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPassword1;

  @NonNull
  public final EditText etPhone;

  /**
   * Typed TextView, not EditText, so it accepts no keyboard input; the same holds for etRateNumber
   * below.
   */
  @NonNull
  public final TextView etRateName;

  @NonNull
  public final TextView etRateNumber;

  /**
   * One of the seven EditText fields: etAccount, etCard, etName, etPassword, etPassword1, etPhone
   * and this one.
   */
  @NonNull
  public final EditText etZJH;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvDQ;

  @NonNull
  public final TextView tvDQBM;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPassword1;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRateName;

  @NonNull
  public final TextView tvRateNumber;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvZJH;

  /**
   * Called only by subclasses, which pass twenty-one views in exactly this parameter order. Most
   * parameters are TextView or EditText, so an argument placed in the wrong position still
   * compiles but wires the wrong view into the field.
   */
  protected ActivityAttestationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAccount, EditText etCard, EditText etName, EditText etPassword,
      EditText etPassword1, EditText etPhone, TextView etRateName, TextView etRateNumber,
      EditText etZJH, TextView tvAccount, TextView tvCard, TextView tvDQ, TextView tvDQBM,
      TextView tvName, TextView tvPassword, TextView tvPassword1, TextView tvPhone,
      TextView tvRateName, TextView tvRateNumber, TextView tvSave, TextView tvZJH) {
    // The base class must be initialised with root and component before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccount = etAccount;
    this.etCard = etCard;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etPassword1 = etPassword1;
    this.etPhone = etPhone;
    this.etRateName = etRateName;
    this.etRateNumber = etRateNumber;
    this.etZJH = etZJH;
    this.tvAccount = tvAccount;
    this.tvCard = tvCard;
    this.tvDQ = tvDQ;
    this.tvDQBM = tvDQBM;
    this.tvName = tvName;
    this.tvPassword = tvPassword;
    this.tvPassword1 = tvPassword1;
    this.tvPhone = tvPhone;
    this.tvRateName = tvRateName;
    this.tvRateNumber = tvRateNumber;
    this.tvSave = tvSave;
    this.tvZJH = tvZJH;
  }

  /**
   * With attachToRoot false, root still supplies layout parameters for the inflated root but does
   * not receive it as a child.
   */
  @NonNull
  public static ActivityAttestationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAttestationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that takes an explicit component; the one above forwards the default
    // component here.
    return ViewDataBinding.<ActivityAttestationBinding>inflateInternal(inflater, R.layout.activity_attestation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAttestationBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the layout's root layout parameters are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAttestationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, which is the same as the three-argument overload called without a
    // parent.
    return ViewDataBinding.<ActivityAttestationBinding>inflateInternal(inflater, R.layout.activity_attestation, null, false, component);
  }

  /**
   * For views already inflated from activity_attestation; no new view tree is created.
   */
  public static ActivityAttestationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAttestationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup being keyed by this class's layout id.
    return (ActivityAttestationBinding)bind(component, view, R.layout.activity_attestation);
  }
}
