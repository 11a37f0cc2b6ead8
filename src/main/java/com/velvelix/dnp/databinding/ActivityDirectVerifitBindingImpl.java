/*
 * Locates 37 id-tagged views of an inflated layout in one pass and passes them, cast to their
 * concrete types, to the superclass constructor. mapBindings takes sViewsWithIds and returns an
 * array indexed by slot, which the private constructor unpacks by index; slot 0 is the root. No
 * data variables exist, so the update hooks do nothing.
 */
package com.velvelix.dnp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.velvelix.dnp.R;

/**
 * activity_direct_verifit declares no variables, so binding only finds its views.
 */
public class ActivityDirectVerifitBindingImpl extends ActivityDirectVerifitBinding {
  /**
   * Id-to-slot table shared by all instances, filled once by the static block below.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots begin at 1 because slot 0 holds the root; each slot here must equal the bindings index
    // used for that view in the private constructor.
    sViewsWithIds.put(R.id.btn_add, 1);
    sViewsWithIds.put(R.id.clBottom, 2);
    sViewsWithIds.put(R.id.clBuyer, 3);
    sViewsWithIds.put(R.id.iv_other, 4);
    sViewsWithIds.put(R.id.iv_wx, 5);
    sViewsWithIds.put(R.id.iv_xj, 6);
    sViewsWithIds.put(R.id.iv_yl, 7);
    sViewsWithIds.put(R.id.iv_zfb, 8);
    sViewsWithIds.put(R.id.llGridTow, 9);
    sViewsWithIds.put(R.id.llTop, 10);
    // Slot 11 is cast to com.altevia.inputview.view.MyInputNumberView, so the view with this id
    // must be of that class.
    sViewsWithIds.put(R.id.myInputNumberView, 11);
    sViewsWithIds.put(R.id.radio1, 12);
    sViewsWithIds.put(R.id.radio11, 13);
    sViewsWithIds.put(R.id.radio12, 14);
    sViewsWithIds.put(R.id.radio13, 15);
    sViewsWithIds.put(R.id.radio14, 16);
    sViewsWithIds.put(R.id.radio15, 17);
    sViewsWithIds.put(R.id.radio2, 18);
    sViewsWithIds.put(R.id.radioGroup, 19);
    sViewsWithIds.put(R.id.recyclerView, 20);
    sViewsWithIds.put(R.id.tv_allAmount, 21);
    sViewsWithIds.put(R.id.tvBeizu, 22);
    sViewsWithIds.put(R.id.tv_buyer, 23);
    sViewsWithIds.put(R.id.tvCompany, 24);
    sViewsWithIds.put(R.id.tvCompany12, 25);
    // Slot 25 is cast to RelativeLayout and slot 24 to LinearLayout, so the layout must declare
    // those view types for these ids.
    sViewsWithIds.put(R.id.tvCompany13, 26);
    sViewsWithIds.put(R.id.tvCompanyName, 27);
    sViewsWithIds.put(R.id.tvCompanyName12, 28);
    sViewsWithIds.put(R.id.tvCompanyName13, 29);
    sViewsWithIds.put(R.id.tvCompanyName14, 30);
    sViewsWithIds.put(R.id.tvCompanyName15, 31);
    sViewsWithIds.put(R.id.tv_owed, 32);
    sViewsWithIds.put(R.id.tv_prefer, 33);
    sViewsWithIds.put(R.id.tv_ready_to_income, 34);
    sViewsWithIds.put(R.id.tv_real_income, 35);
    sViewsWithIds.put(R.id.tv_remark, 36);
    // Largest slot, 37, which sets the array size of 38 passed to mapBindings.
    sViewsWithIds.put(R.id.tv_right, 37);
  }

  public ActivityDirectVerifitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 38, null, sViewsWithIds));
  }

  private ActivityDirectVerifitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the slot table, e.g. R.id.radioGroup was put at 19, so bindings[19] is passed
    // as a RadioGroup; the 0 is the local field count since nothing observable is tracked.
    super(bindingComponent, root, 0,
        (androidx.appcompat.widget.AppCompatButton) bindings[1],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
        (android.widget.ImageView) bindings[4],
        (android.widget.ImageView) bindings[5],
        (android.widget.ImageView) bindings[6],
        (android.widget.ImageView) bindings[7],
        (android.widget.ImageView) bindings[8],
        (android.widget.LinearLayout) bindings[9],
        (android.widget.LinearLayout) bindings[10],
        (com.altevia.inputview.view.MyInputNumberView) bindings[11],
        (android.widget.RadioButton) bindings[12],
        (android.widget.RadioButton) bindings[13],
        (android.widget.RadioButton) bindings[14],
        (android.widget.RadioButton) bindings[15],
        (android.widget.RadioButton) bindings[16],
        (android.widget.RadioButton) bindings[17],
        (android.widget.RadioButton) bindings[18],
        (android.widget.RadioGroup) bindings[19],
        (androidx.recyclerview.widget.RecyclerView) bindings[20],
        (android.widget.TextView) bindings[21],
        (android.widget.TextView) bindings[22],
        (android.widget.TextView) bindings[23],
        (android.widget.LinearLayout) bindings[24],
        (android.widget.RelativeLayout) bindings[25],
        (android.widget.LinearLayout) bindings[26],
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
        (android.widget.ImageView) bindings[37]);
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root so it can be found from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  /**
   * Always false, as nothing can be pending.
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

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Empty, so the rebind requested by invalidateAll changes no view.
   */
  @Override
  protected void executeBindings() {
  }
}
