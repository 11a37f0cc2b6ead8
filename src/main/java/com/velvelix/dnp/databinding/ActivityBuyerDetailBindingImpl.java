/*
 * Locates 42 id-tagged views of an inflated layout in one pass and passes them, each cast to its
 * concrete widget type, to the superclass constructor. The public constructor hands sViewsWithIds
 * to mapBindings, which walks the tree and returns an array indexed by slot; the private
 * constructor then unpacks that array by index. No variables or observables are involved, so the
 * update hooks all do nothing and the binding serves only as a holder of view references.
 */
package com.velvelix.dnp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.velvelix.dnp.R;

/**
 * activity_buyer_detail declares no variables, so binding only finds its views.
 */
public class ActivityBuyerDetailBindingImpl extends ActivityBuyerDetailBinding {
  /**
   * Id-to-slot table shared by all instances; filled once by the static block and read by
   * mapBindings.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots start at 1 because slot 0 is the root; moving an id to another slot means changing the
    // matching bindings index in the private constructor too.
    sViewsWithIds.put(R.id.cb_cancel, 1);
    sViewsWithIds.put(R.id.cb_state, 2);
    sViewsWithIds.put(R.id.ckAuLogin, 3);
    sViewsWithIds.put(R.id.cl_bottom, 4);
    sViewsWithIds.put(R.id.cl_redit_debt, 5);
    sViewsWithIds.put(R.id.ivImage1, 6);
    sViewsWithIds.put(R.id.ivPersonImg, 7);
    sViewsWithIds.put(R.id.llBottom1, 8);
    sViewsWithIds.put(R.id.llBottom2, 9);
    sViewsWithIds.put(R.id.ll_bottom_btn, 10);
    sViewsWithIds.put(R.id.llLeft4, 11);
    sViewsWithIds.put(R.id.ll_left6, 12);
    sViewsWithIds.put(R.id.ll_select_debt, 13);
    sViewsWithIds.put(R.id.llTop, 14);
    sViewsWithIds.put(R.id.rlCenter, 15);
    sViewsWithIds.put(R.id.tv_buy_money, 16);
    sViewsWithIds.put(R.id.tv_buy_order_num, 17);
    sViewsWithIds.put(R.id.tv_caigou_detal, 18);
    sViewsWithIds.put(R.id.tv_caigou_detal_2, 19);
    // Slot 20 is cast to LinearLayout below, so the view carrying this id must be a LinearLayout
    // or construction fails with ClassCastException.
    sViewsWithIds.put(R.id.tvCompany, 20);
    sViewsWithIds.put(R.id.tv_current_predeposit, 21);
    sViewsWithIds.put(R.id.tvLeft1, 22);
    sViewsWithIds.put(R.id.tvLeft11, 23);
    sViewsWithIds.put(R.id.tv_left5, 24);
    sViewsWithIds.put(R.id.tv_more_pament, 25);
    sViewsWithIds.put(R.id.tv_name, 26);
    sViewsWithIds.put(R.id.tv_no_rePay, 27);
    sViewsWithIds.put(R.id.tv_no_sign_money, 28);
    sViewsWithIds.put(R.id.tv_nobuy_day, 29);
    sViewsWithIds.put(R.id.tvOffDebts, 30);
    sViewsWithIds.put(R.id.tv_ownd_day, 31);
    sViewsWithIds.put(R.id.tv_ownd_limit, 32);
    sViewsWithIds.put(R.id.tv_ownd_money, 33);
    sViewsWithIds.put(R.id.tv_ownd_order_number, 34);
    sViewsWithIds.put(R.id.tv_pay_num, 35);
    sViewsWithIds.put(R.id.tv_pay_time, 36);
    sViewsWithIds.put(R.id.tvPerson, 37);
    sViewsWithIds.put(R.id.tvPhone, 38);
    sViewsWithIds.put(R.id.tvReadit, 39);
    sViewsWithIds.put(R.id.tvRight1, 40);
    sViewsWithIds.put(R.id.tv_right11, 41);
    // Largest slot, 42; the array size passed to mapBindings must stay one above it.
    sViewsWithIds.put(R.id.tvTop, 42);
  }

  public ActivityBuyerDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 43 covers slot 0 for the root plus slots 1 to 42 from the table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 43, null, sViewsWithIds));
  }

  private ActivityBuyerDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each index matches the table, e.g. R.id.tvTop was put at 42, so bindings[42] becomes the
    // last argument as a TextView; the 0 is the local field count, as nothing observable is
    // tracked.
    super(bindingComponent, root, 0,
        (android.widget.Button) bindings[1],
        (android.widget.CheckBox) bindings[2],
        (android.widget.CheckBox) bindings[3],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[4],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[5],
        (android.widget.ImageView) bindings[6],
        (de.hdodenhof.circleimageview.CircleImageView) bindings[7],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[8],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[9],
        (android.widget.LinearLayout) bindings[10],
        (android.widget.LinearLayout) bindings[11],
        (android.widget.LinearLayout) bindings[12],
        (android.widget.LinearLayout) bindings[13],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[14],
        (android.widget.RelativeLayout) bindings[15],
        (android.widget.TextView) bindings[16],
        (android.widget.TextView) bindings[17],
        (android.widget.TextView) bindings[18],
        (android.widget.TextView) bindings[19],
        (android.widget.LinearLayout) bindings[20],
        (android.widget.TextView) bindings[21],
        (android.widget.TextView) bindings[22],
        (android.widget.TextView) bindings[23],
        (android.widget.TextView) bindings[24],
        (android.widget.TextView) bindings[25],
        (android.widget.TextView) bindings[26],
        (android.widget.TextView) bindings[27],
        (android.widget.TextView) bindings[28],
        (android.widget.TextView) bindings[29],
        (android.widget.TextView) bindings[30],
        (android.widget.TextView) bindings[31],
        (android.widget.TextView) bindings[32],
        (android.widget.TextView) bindings[33],
        (android.widget.TextView) bindings[34],
        (android.widget.TextView) bindings[35],
        (android.widget.TextView) bindings[36],
        (android.widget.TextView) bindings[37],
        (android.widget.TextView) bindings[38],
        (android.widget.TextView) bindings[39],
        (android.widget.TextView) bindings[40],
        (android.widget.TextView) bindings[41],
        (android.widget.TextView) bindings[42]);
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root so it can be found from that view later.
    setRootTag(root);
    // Asks for a first rebind, which does nothing because executeBindings is empty.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  /**
   * Always false, because no change can ever be pending.
   */
  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  /**
   * Takes any id and reports success but stores nothing.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  /**
   * No observable is registered, so a change never triggers a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
