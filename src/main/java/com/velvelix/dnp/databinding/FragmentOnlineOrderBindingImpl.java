/*
 * Binds fragment_online_order by looking up 41 views by id plus the root and handing them, cast to
 * their widget types, to the base constructor. The static id map tells mapBindings which array
 * slot each found view goes into, and the private constructor then reads those slots in a fixed
 * order. After setup the root carries this binding and one rebind is requested, but there are no
 * variables or observed fields, so rebinds change nothing.
 */
package com.velvelix.dnp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.velvelix.dnp.R;

/**
 * fragment_online_order declares no variables, so binding only finds its views.
 */
public class FragmentOnlineOrderBindingImpl extends FragmentOnlineOrderBinding {
  /**
   * Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so the
   * numbers run from 1 to 41 without gaps.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // For example, a view with id chart1 lands in bindings[1], which the constructor casts to
    // BarChart and passes as the first view argument.
    sViewsWithIds.put(R.id.chart1, 1);
    sViewsWithIds.put(R.id.clToday, 2);
    sViewsWithIds.put(R.id.imBG, 3);
    sViewsWithIds.put(R.id.imHead, 4);
    sViewsWithIds.put(R.id.layoutGs, 5);
    sViewsWithIds.put(R.id.layoutSZ, 6);
    sViewsWithIds.put(R.id.llAllIncome, 7);
    sViewsWithIds.put(R.id.llAllSell, 8);
    sViewsWithIds.put(R.id.ll_all_value, 9);
    sViewsWithIds.put(R.id.llAllnum, 10);
    sViewsWithIds.put(R.id.llChart, 11);
    sViewsWithIds.put(R.id.llHistory, 12);
    sViewsWithIds.put(R.id.ll_manager_arrears, 13);
    sViewsWithIds.put(R.id.ll_onlineorderManager, 14);
    sViewsWithIds.put(R.id.llOwed, 15);
    sViewsWithIds.put(R.id.llPersonNum, 16);
    sViewsWithIds.put(R.id.llSell, 17);
    sViewsWithIds.put(R.id.llSevenIncom, 18);
    sViewsWithIds.put(R.id.ll_sorting, 19);
    sViewsWithIds.put(R.id.nsv_scroll, 20);
    sViewsWithIds.put(R.id.swipeRefreshLayout, 21);
    sViewsWithIds.put(R.id.tv_all, 22);
    sViewsWithIds.put(R.id.tvAllConten, 23);
    sViewsWithIds.put(R.id.tv_all_order, 24);
    sViewsWithIds.put(R.id.tv_fj, 25);
    sViewsWithIds.put(R.id.tvHistoryConten, 26);
    sViewsWithIds.put(R.id.tv_income, 27);
    sViewsWithIds.put(R.id.tvIncomeConten, 28);
    sViewsWithIds.put(R.id.tvName, 29);
    sViewsWithIds.put(R.id.tvOut, 30);
    sViewsWithIds.put(R.id.tvOwedAllnum, 31);
    sViewsWithIds.put(R.id.tv_owedAmount, 32);
    sViewsWithIds.put(R.id.tvOwndConten, 33);
    sViewsWithIds.put(R.id.tvRecognize, 34);
    sViewsWithIds.put(R.id.tv_sell, 35);
    sViewsWithIds.put(R.id.tvSellConten, 36);
    sViewsWithIds.put(R.id.tv_show_all_num, 37);
    sViewsWithIds.put(R.id.tv_show_owed_num, 38);
    sViewsWithIds.put(R.id.tvTel, 39);
    sViewsWithIds.put(R.id.tvsell, 40);
    sViewsWithIds.put(R.id.viewLine, 41);
  }

  public FragmentOnlineOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 42 is the array size: one slot for the root plus the 41 mapped ids, so any index of 42 or
    // more in the map would fall outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 42, null, sViewsWithIds));
  }

  private FragmentOnlineOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow slot order and must match the parameter order of the
    // FragmentOnlineOrderBinding constructor; if a layout view changes type, its cast throws
    // ClassCastException here. A view absent from the inflated layout leaves its slot null, and
    // null passes the cast into the base.
    super(bindingComponent, root, 0,
        (com.github.mikephil.charting.charts.BarChart) bindings[1],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
        (android.widget.ImageView) bindings[3],
        (android.widget.ImageView) bindings[4],
        (android.widget.LinearLayout) bindings[5],
        (android.widget.LinearLayout) bindings[6],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[7],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[8],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[9],
        (android.widget.LinearLayout) bindings[10],
        (android.widget.LinearLayout) bindings[11],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[12],
        (android.widget.LinearLayout) bindings[13],
        (android.widget.LinearLayout) bindings[14],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[15],
        (android.widget.LinearLayout) bindings[16],
        (android.widget.LinearLayout) bindings[17],
        (android.widget.LinearLayout) bindings[18],
        (android.widget.LinearLayout) bindings[19],
        (androidx.core.widget.NestedScrollView) bindings[20],
        (com.dranerio.common.widget.viewpage.CustomSwipeRefreshLayout) bindings[21],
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
        (android.widget.ImageView) bindings[34],
        (android.widget.TextView) bindings[35],
        (android.widget.TextView) bindings[36],
        (android.widget.TextView) bindings[37],
        (android.widget.TextView) bindings[38],
        (android.widget.TextView) bindings[39],
        (android.widget.TextView) bindings[40],
        (android.view.View) bindings[41]);
    ((View) bindings[0]).setTag(null);
    // Runs after the root's lookup tag is cleared and stores this binding on the root for
    // DataBindingUtil.getBinding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // False at all times, as executeBindings sets nothing and no field is watched.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any id is accepted; the value is not kept.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
