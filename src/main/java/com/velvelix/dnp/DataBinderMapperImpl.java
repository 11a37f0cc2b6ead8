/*
 * Maps Android layout resource ids and root-view tags to concrete ViewDataBinding classes for 70
 * layouts, and maps a small set of binding variable ids to their names. A layout id first goes
 * through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 70. getDataBinder switches on that
 * number, checks that the root view's tag equals the expected "layout/<name>_0" string, and builds
 * the matching binding class. getLayoutId runs the other way, from such a tag string to the
 * resource id through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. All tables
 * are static, filled once in static initializers and only read afterwards, and a layout added here
 * must appear with the same name in the constants, both lookup tables and the switch.
 */
package com.velvelix.dnp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvelix.dnp.databinding.ActivityAddAndModifyBuyerBindingImpl;
import com.velvelix.dnp.databinding.ActivityAddAndModifyGoodsBindingImpl;
import com.velvelix.dnp.databinding.ActivityAddAndModifyPersonBindingImpl;
import com.velvelix.dnp.databinding.ActivityAddOnlineBuyerBindingImpl;
import com.velvelix.dnp.databinding.ActivityAttestationBindingImpl;
import com.velvelix.dnp.databinding.ActivityBillingBindingImpl;
import com.velvelix.dnp.databinding.ActivityBluetoothSettingBindingImpl;
import com.velvelix.dnp.databinding.ActivityBusinessSummaryBindingImpl;
import com.velvelix.dnp.databinding.ActivityBuyerDetailBindingImpl;
import com.velvelix.dnp.databinding.ActivityBuyerManagerBindingImpl;
import com.velvelix.dnp.databinding.ActivityBuyerPaymenDetailsBindingImpl;
import com.velvelix.dnp.databinding.ActivityBuyerProcureDetailListBindingImpl;
import com.velvelix.dnp.databinding.ActivityBuyerProcureStatisticsListBindingImpl;
import com.velvelix.dnp.databinding.ActivityClassManagerBindingImpl;
import com.velvelix.dnp.databinding.ActivityCodingCommonBindingImpl;
import com.velvelix.dnp.databinding.ActivityDirectVerifitBindingImpl;
import com.velvelix.dnp.databinding.ActivityForgetAndModifyPswBindingImpl;
import com.velvelix.dnp.databinding.ActivityGoodsManagerBindingImpl;
import com.velvelix.dnp.databinding.ActivityImproveMsgBindingImpl;
import com.velvelix.dnp.databinding.ActivityLoginBindingImpl;
import com.velvelix.dnp.databinding.ActivityMainBindingImpl;
import com.velvelix.dnp.databinding.ActivityModifyMsgBindingImpl;
import com.velvelix.dnp.databinding.ActivityMyPaymentDetalBindingImpl;
import com.velvelix.dnp.databinding.ActivityOnlineCustomerQuotationBindingImpl;
import com.velvelix.dnp.databinding.ActivityOnlineSortingBindingImpl;
import com.velvelix.dnp.databinding.ActivityOrderDetalBindingImpl;
import com.velvelix.dnp.databinding.ActivityOrderManagerBindingImpl;
import com.velvelix.dnp.databinding.ActivityOrdersTobeConfirmedBindingImpl;
import com.velvelix.dnp.databinding.ActivityOtherPaymentDetalBindingImpl;
import com.velvelix.dnp.databinding.ActivityPdfWebviewBindingImpl;
import com.velvelix.dnp.databinding.ActivityPersionManagerBindingImpl;
import com.velvelix.dnp.databinding.ActivityPersonDetailBindingImpl;
import com.velvelix.dnp.databinding.ActivityPrivateWebviewBindingImpl;
import com.velvelix.dnp.databinding.ActivityQuotationBindingImpl;
import com.velvelix.dnp.databinding.ActivityQuotationViewBindingImpl;
import com.velvelix.dnp.databinding.ActivityRateDetailsBindingImpl;
import com.velvelix.dnp.databinding.ActivityRateloginBindingImpl;
import com.velvelix.dnp.databinding.ActivityRecognizeBindingImpl;
import com.velvelix.dnp.databinding.ActivityRecyclerviewBindingImpl;
import com.velvelix.dnp.databinding.ActivityRegisterBindingImpl;
import com.velvelix.dnp.databinding.ActivityRelatedProductsBindingImpl;
import com.velvelix.dnp.databinding.ActivitySelectDishesBindingImpl;
import com.velvelix.dnp.databinding.ActivitySelectGoodsBindingImpl;
import com.velvelix.dnp.databinding.ActivitySelectOrderCancelBindingImpl;
import com.velvelix.dnp.databinding.ActivitySelectProductBindingImpl;
import com.velvelix.dnp.databinding.ActivitySelectQuotationBindingImpl;
import com.velvelix.dnp.databinding.ActivitySettingBindingImpl;
import com.velvelix.dnp.databinding.ActivityShoppingCartBindingImpl;
import com.velvelix.dnp.databinding.ActivitySortingDishesBindingImpl;
import com.velvelix.dnp.databinding.ActivityTestRecyclerviewBindingImpl;
import com.velvelix.dnp.databinding.ActivityTodayOrderListBindingImpl;
import com.velvelix.dnp.databinding.ActivityVerifitDebtBindingImpl;
import com.velvelix.dnp.databinding.FragmentClientBindingImpl;
import com.velvelix.dnp.databinding.FragmentCodeBindingImpl;
import com.velvelix.dnp.databinding.FragmentDimensionalBindingImpl;
import com.velvelix.dnp.databinding.FragmentFigureBindingImpl;
import com.velvelix.dnp.databinding.FragmentGovermentBindingImpl;
import com.velvelix.dnp.databinding.FragmentHistoryBindingImpl;
import com.velvelix.dnp.databinding.FragmentLinkBindingImpl;
import com.velvelix.dnp.databinding.FragmentManagerBindingImpl;
import com.velvelix.dnp.databinding.FragmentMineBindingImpl;
import com.velvelix.dnp.databinding.FragmentMyPaymentDetalBindingImpl;
import com.velvelix.dnp.databinding.FragmentOflineOrderBindingImpl;
import com.velvelix.dnp.databinding.FragmentOnlineOrderBindingImpl;
import com.velvelix.dnp.databinding.FragmentOrderComfirmedBindingImpl;
import com.velvelix.dnp.databinding.FragmentPaymentComfirmedBindingImpl;
import com.velvelix.dnp.databinding.FragmentQuotationBindingImpl;
import com.velvelix.dnp.databinding.ItemHomeExploreBindingImpl;
import com.velvelix.dnp.databinding.ItemMyPaymentDetalBindingImpl;
import com.velvelix.dnp.databinding.ItemOrderLiftPaySureBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields; every method answers from the static tables below, so separate
 * instances behave identically. The public methods override DataBinderMapper, and
 * collectDependencies returns further mappers that a caller can consult alongside this one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 and run without gaps to 70, in the same order as the imports.
   * 0 is left unused because SparseIntArray.get returns 0 for a key it does not hold, so in
   * getDataBinder a 0 means the layout id is not one listed here.
   */
  private static final int LAYOUT_ACTIVITYADDANDMODIFYBUYER = 1;

  private static final int LAYOUT_ACTIVITYADDANDMODIFYGOODS = 2;

  private static final int LAYOUT_ACTIVITYADDANDMODIFYPERSON = 3;

  private static final int LAYOUT_ACTIVITYADDONLINEBUYER = 4;

  private static final int LAYOUT_ACTIVITYATTESTATION = 5;

  private static final int LAYOUT_ACTIVITYBILLING = 6;

  private static final int LAYOUT_ACTIVITYBLUETOOTHSETTING = 7;

  private static final int LAYOUT_ACTIVITYBUSINESSSUMMARY = 8;

  private static final int LAYOUT_ACTIVITYBUYERDETAIL = 9;

  private static final int LAYOUT_ACTIVITYBUYERMANAGER = 10;

  private static final int LAYOUT_ACTIVITYBUYERPAYMENDETAILS = 11;

  private static final int LAYOUT_ACTIVITYBUYERPROCUREDETAILLIST = 12;

  private static final int LAYOUT_ACTIVITYBUYERPROCURESTATISTICSLIST = 13;

  private static final int LAYOUT_ACTIVITYCLASSMANAGER = 14;

  private static final int LAYOUT_ACTIVITYCODINGCOMMON = 15;

  private static final int LAYOUT_ACTIVITYDIRECTVERIFIT = 16;

  private static final int LAYOUT_ACTIVITYFORGETANDMODIFYPSW = 17;

  private static final int LAYOUT_ACTIVITYGOODSMANAGER = 18;

  private static final int LAYOUT_ACTIVITYIMPROVEMSG = 19;

  /**
   * Local number 20 is the value used in the activity_login traces further down. To read the case
   * for a layout, find its number in this list first, then the matching case label in
   * getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 20;

  private static final int LAYOUT_ACTIVITYMAIN = 21;

  private static final int LAYOUT_ACTIVITYMODIFYMSG = 22;

  private static final int LAYOUT_ACTIVITYMYPAYMENTDETAL = 23;

  private static final int LAYOUT_ACTIVITYONLINECUSTOMERQUOTATION = 24;

  private static final int LAYOUT_ACTIVITYONLINESORTING = 25;

  private static final int LAYOUT_ACTIVITYORDERDETAL = 26;

  private static final int LAYOUT_ACTIVITYORDERMANAGER = 27;

  private static final int LAYOUT_ACTIVITYORDERSTOBECONFIRMED = 28;

  private static final int LAYOUT_ACTIVITYOTHERPAYMENTDETAL = 29;

  private static final int LAYOUT_ACTIVITYPDFWEBVIEW = 30;

  private static final int LAYOUT_ACTIVITYPERSIONMANAGER = 31;

  private static final int LAYOUT_ACTIVITYPERSONDETAIL = 32;

  private static final int LAYOUT_ACTIVITYPRIVATEWEBVIEW = 33;

  private static final int LAYOUT_ACTIVITYQUOTATION = 34;

  private static final int LAYOUT_ACTIVITYQUOTATIONVIEW = 35;

  private static final int LAYOUT_ACTIVITYRATEDETAILS = 36;

  private static final int LAYOUT_ACTIVITYRATELOGIN = 37;

  private static final int LAYOUT_ACTIVITYRECOGNIZE = 38;

  private static final int LAYOUT_ACTIVITYRECYCLERVIEW = 39;

  private static final int LAYOUT_ACTIVITYREGISTER = 40;

  private static final int LAYOUT_ACTIVITYRELATEDPRODUCTS = 41;

  private static final int LAYOUT_ACTIVITYSELECTDISHES = 42;

  private static final int LAYOUT_ACTIVITYSELECTGOODS = 43;

  private static final int LAYOUT_ACTIVITYSELECTORDERCANCEL = 44;

  private static final int LAYOUT_ACTIVITYSELECTPRODUCT = 45;

  private static final int LAYOUT_ACTIVITYSELECTQUOTATION = 46;

  private static final int LAYOUT_ACTIVITYSETTING = 47;

  private static final int LAYOUT_ACTIVITYSHOPPINGCART = 48;

  private static final int LAYOUT_ACTIVITYSORTINGDISHES = 49;

  private static final int LAYOUT_ACTIVITYTESTRECYCLERVIEW = 50;

  private static final int LAYOUT_ACTIVITYTODAYORDERLIST = 51;

  private static final int LAYOUT_ACTIVITYVERIFITDEBT = 52;

  /**
   * Fragment layouts take 53 to 67 in the same single sequence. The switch in getDataBinder relies
   * only on each number being distinct and positive, not on activities and fragments being
   * grouped.
   */
  private static final int LAYOUT_FRAGMENTCLIENT = 53;

  private static final int LAYOUT_FRAGMENTCODE = 54;

  private static final int LAYOUT_FRAGMENTDIMENSIONAL = 55;

  private static final int LAYOUT_FRAGMENTFIGURE = 56;

  private static final int LAYOUT_FRAGMENTGOVERMENT = 57;

  private static final int LAYOUT_FRAGMENTHISTORY = 58;

  private static final int LAYOUT_FRAGMENTLINK = 59;

  private static final int LAYOUT_FRAGMENTMANAGER = 60;

  private static final int LAYOUT_FRAGMENTMINE = 61;

  private static final int LAYOUT_FRAGMENTMYPAYMENTDETAL = 62;

  private static final int LAYOUT_FRAGMENTOFLINEORDER = 63;

  private static final int LAYOUT_FRAGMENTONLINEORDER = 64;

  private static final int LAYOUT_FRAGMENTORDERCOMFIRMED = 65;

  private static final int LAYOUT_FRAGMENTPAYMENTCOMFIRMED = 66;

  private static final int LAYOUT_FRAGMENTQUOTATION = 67;

  /**
   * Item layouts take 68 to 70. LAYOUT_ITEMORDERLIFTPAYSURE, at 70, is the highest local number
   * and equals the initial capacity given to INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_ITEMHOMEEXPLORE = 68;

  private static final int LAYOUT_ITEMMYPAYMENTDETAL = 69;

  private static final int LAYOUT_ITEMORDERLIFTPAYSURE = 70;

  /**
   * Keyed by R.layout resource id and valued by the local number above. With a capacity of 70, the
   * 70 puts in the static block fit without the array growing. Any resource id that was never put
   * reads back as 0, which getDataBinder treats as unknown.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(70);

  static {
    // Each put pairs a resource id with its local number. The order of puts does not matter, since
    // SparseIntArray keeps its keys sorted for binary search. However, each local number from 1 to
    // 70 must be put exactly once, or its case in the switch can never be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_and_modify_buyer, LAYOUT_ACTIVITYADDANDMODIFYBUYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_and_modify_goods, LAYOUT_ACTIVITYADDANDMODIFYGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_and_modify_person, LAYOUT_ACTIVITYADDANDMODIFYPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_online_buyer, LAYOUT_ACTIVITYADDONLINEBUYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attestation, LAYOUT_ACTIVITYATTESTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_billing, LAYOUT_ACTIVITYBILLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bluetooth_setting, LAYOUT_ACTIVITYBLUETOOTHSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_business_summary, LAYOUT_ACTIVITYBUSINESSSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buyer_detail, LAYOUT_ACTIVITYBUYERDETAIL);
    // No numeric resource id is written here; only the R.layout field names tie each layout to its
    // local number. A renamed layout file therefore has to be renamed here as well as in the tag
    // literals.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buyer_manager, LAYOUT_ACTIVITYBUYERMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buyer_paymen_details, LAYOUT_ACTIVITYBUYERPAYMENDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buyer_procure_detail_list, LAYOUT_ACTIVITYBUYERPROCUREDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buyer_procure_statistics_list, LAYOUT_ACTIVITYBUYERPROCURESTATISTICSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_class_manager, LAYOUT_ACTIVITYCLASSMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coding_common, LAYOUT_ACTIVITYCODINGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_direct_verifit, LAYOUT_ACTIVITYDIRECTVERIFIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_and_modify_psw, LAYOUT_ACTIVITYFORGETANDMODIFYPSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_manager, LAYOUT_ACTIVITYGOODSMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_improve_msg, LAYOUT_ACTIVITYIMPROVEMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_msg, LAYOUT_ACTIVITYMODIFYMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_payment_detal, LAYOUT_ACTIVITYMYPAYMENTDETAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_customer_quotation, LAYOUT_ACTIVITYONLINECUSTOMERQUOTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_sorting, LAYOUT_ACTIVITYONLINESORTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detal, LAYOUT_ACTIVITYORDERDETAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_manager, LAYOUT_ACTIVITYORDERMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_orders_tobe_confirmed, LAYOUT_ACTIVITYORDERSTOBECONFIRMED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_payment_detal, LAYOUT_ACTIVITYOTHERPAYMENTDETAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_webview, LAYOUT_ACTIVITYPDFWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_persion_manager, LAYOUT_ACTIVITYPERSIONMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person_detail, LAYOUT_ACTIVITYPERSONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_private_webview, LAYOUT_ACTIVITYPRIVATEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quotation, LAYOUT_ACTIVITYQUOTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quotation_view, LAYOUT_ACTIVITYQUOTATIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rate_details, LAYOUT_ACTIVITYRATEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ratelogin, LAYOUT_ACTIVITYRATELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recognize, LAYOUT_ACTIVITYRECOGNIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recyclerview, LAYOUT_ACTIVITYRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_related_products, LAYOUT_ACTIVITYRELATEDPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_dishes, LAYOUT_ACTIVITYSELECTDISHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_goods, LAYOUT_ACTIVITYSELECTGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_order_cancel, LAYOUT_ACTIVITYSELECTORDERCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_product, LAYOUT_ACTIVITYSELECTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_quotation, LAYOUT_ACTIVITYSELECTQUOTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopping_cart, LAYOUT_ACTIVITYSHOPPINGCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sorting_dishes, LAYOUT_ACTIVITYSORTINGDISHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_recyclerview, LAYOUT_ACTIVITYTESTRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_today_order_list, LAYOUT_ACTIVITYTODAYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verifit_debt, LAYOUT_ACTIVITYVERIFITDEBT);
    // Fragment layouts begin here. Their ids come from the same R.layout class, so they share one
    // key space with the activity layouts, and a key put twice would keep only the later local
    // number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_client, LAYOUT_FRAGMENTCLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_code, LAYOUT_FRAGMENTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dimensional, LAYOUT_FRAGMENTDIMENSIONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_figure, LAYOUT_FRAGMENTFIGURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goverment, LAYOUT_FRAGMENTGOVERMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_link, LAYOUT_FRAGMENTLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manager, LAYOUT_FRAGMENTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_payment_detal, LAYOUT_FRAGMENTMYPAYMENTDETAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ofline_order, LAYOUT_FRAGMENTOFLINEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_online_order, LAYOUT_FRAGMENTONLINEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_comfirmed, LAYOUT_FRAGMENTORDERCOMFIRMED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_comfirmed, LAYOUT_FRAGMENTPAYMENTCOMFIRMED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quotation, LAYOUT_FRAGMENTQUOTATION);
    // Item layouts close the table. After the last put the array holds 70 pairs, one for each case
    // label in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_explore, LAYOUT_ITEMHOMEEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_payment_detal, LAYOUT_ITEMMYPAYMENTDETAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_lift_pay_sure, LAYOUT_ITEMORDERLIFTPAYSURE);
  }

  /**
   * Builds the binding for a single root view inflated from layoutId. For an unknown id it skips
   * every check and returns null. For a known id the root view must carry a tag, and that tag must
   * be exactly the string recorded for the layout; otherwise the method throws rather than
   * returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_login yields 20 and R.layout.item_order_lift_pay_sure yields
    // 70. Any id not put in the static block yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this mapper. Skipping the tag check when the result is 0
    // means views from unknown layouts are never required to carry a tag.
    if(localizedLayoutId > 0) {
      // The tag is read as Object and compared with String.equals in each case. A tag of another
      // type, such as an Integer, fails the match and reaches that case's IllegalArgumentException
      // instead of causing a ClassCastException.
      final Object tag = view.getTag();
      // A missing tag is caught before the switch for every known layout. It therefore raises this
      // RuntimeException and never the per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 70 cases follows one pattern: compare the tag with the layout's "_0" string,
      // then either build that layout's binding from the component and the view, or throw. Every
      // case ends in a return or a throw, so none falls through. Each value from 1 to 70 has its
      // own case, which is why no default is needed.
      switch(localizedLayoutId) {
        // Trace: R.layout.activity_add_and_modify_buyer gives local number 1. A root tag of
        // "layout/activity_add_and_modify_buyer_0" returns a new
        // ActivityAddAndModifyBuyerBindingImpl. Any other tag, even another layout's valid tag
        // such as "layout/activity_login_0", throws.
        case  LAYOUT_ACTIVITYADDANDMODIFYBUYER: {
          if ("layout/activity_add_and_modify_buyer_0".equals(tag)) {
            // The new binding receives the same view whose tag was just checked and is returned at
            // once. Nothing in this mapper records it, so each call creates a fresh binding
            // object.
            return new ActivityAddAndModifyBuyerBindingImpl(component, view);
          }
          // The message includes the received tag, so the mismatch can be read from the exception
          // alone without inspecting the view.
          throw new IllegalArgumentException("The tag for activity_add_and_modify_buyer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDANDMODIFYGOODS: {
          if ("layout/activity_add_and_modify_goods_0".equals(tag)) {
            return new ActivityAddAndModifyGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_and_modify_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDANDMODIFYPERSON: {
          if ("layout/activity_add_and_modify_person_0".equals(tag)) {
            return new ActivityAddAndModifyPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_and_modify_person is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDONLINEBUYER: {
          if ("layout/activity_add_online_buyer_0".equals(tag)) {
            return new ActivityAddOnlineBuyerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_online_buyer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYATTESTATION: {
          if ("layout/activity_attestation_0".equals(tag)) {
            return new ActivityAttestationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_attestation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBILLING: {
          if ("layout/activity_billing_0".equals(tag)) {
            return new ActivityBillingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_billing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLUETOOTHSETTING: {
          if ("layout/activity_bluetooth_setting_0".equals(tag)) {
            return new ActivityBluetoothSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bluetooth_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUSINESSSUMMARY: {
          if ("layout/activity_business_summary_0".equals(tag)) {
            return new ActivityBusinessSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_business_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYERDETAIL: {
          if ("layout/activity_buyer_detail_0".equals(tag)) {
            return new ActivityBuyerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buyer_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYERMANAGER: {
          if ("layout/activity_buyer_manager_0".equals(tag)) {
            return new ActivityBuyerManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buyer_manager is invalid. Received: " + tag);
        }
        // The tag literal repeats the layout name exactly as spelled in R.layout,
        // activity_buyer_paymen_details. Matching is literal, so this spelling must stay identical
        // in the constant, the static put, this case and InnerLayoutIdLookup.
        case  LAYOUT_ACTIVITYBUYERPAYMENDETAILS: {
          if ("layout/activity_buyer_paymen_details_0".equals(tag)) {
            return new ActivityBuyerPaymenDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buyer_paymen_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYERPROCUREDETAILLIST: {
          if ("layout/activity_buyer_procure_detail_list_0".equals(tag)) {
            return new ActivityBuyerProcureDetailListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buyer_procure_detail_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYERPROCURESTATISTICSLIST: {
          if ("layout/activity_buyer_procure_statistics_list_0".equals(tag)) {
            return new ActivityBuyerProcureStatisticsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buyer_procure_statistics_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSMANAGER: {
          if ("layout/activity_class_manager_0".equals(tag)) {
            return new ActivityClassManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCODINGCOMMON: {
          if ("layout/activity_coding_common_0".equals(tag)) {
            return new ActivityCodingCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coding_common is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIRECTVERIFIT: {
          if ("layout/activity_direct_verifit_0".equals(tag)) {
            return new ActivityDirectVerifitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_direct_verifit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETANDMODIFYPSW: {
          if ("layout/activity_forget_and_modify_psw_0".equals(tag)) {
            return new ActivityForgetAndModifyPswBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_and_modify_psw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSMANAGER: {
          if ("layout/activity_goods_manager_0".equals(tag)) {
            return new ActivityGoodsManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMPROVEMSG: {
          if ("layout/activity_improve_msg_0".equals(tag)) {
            return new ActivityImproveMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_improve_msg is invalid. Received: " + tag);
        }
        // Local number 20. This literal must equal the key for activity_login in
        // InnerLayoutIdLookup. getLayoutId turns that key into R.layout.activity_login, and this
        // case must then accept a view carrying the same tag.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Local number 21. As in every case, only the "_0" suffix is accepted, so a root tag for
        // this layout with any other suffix is rejected by the same throw.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYMSG: {
          if ("layout/activity_modify_msg_0".equals(tag)) {
            return new ActivityModifyMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYPAYMENTDETAL: {
          if ("layout/activity_my_payment_detal_0".equals(tag)) {
            return new ActivityMyPaymentDetalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_payment_detal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINECUSTOMERQUOTATION: {
          if ("layout/activity_online_customer_quotation_0".equals(tag)) {
            return new ActivityOnlineCustomerQuotationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_customer_quotation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINESORTING: {
          if ("layout/activity_online_sorting_0".equals(tag)) {
            return new ActivityOnlineSortingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_sorting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAL: {
          if ("layout/activity_order_detal_0".equals(tag)) {
            return new ActivityOrderDetalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERMANAGER: {
          if ("layout/activity_order_manager_0".equals(tag)) {
            return new ActivityOrderManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERSTOBECONFIRMED: {
          if ("layout/activity_orders_tobe_confirmed_0".equals(tag)) {
            return new ActivityOrdersTobeConfirmedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_orders_tobe_confirmed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTHERPAYMENTDETAL: {
          if ("layout/activity_other_payment_detal_0".equals(tag)) {
            return new ActivityOtherPaymentDetalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_other_payment_detal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFWEBVIEW: {
          if ("layout/activity_pdf_webview_0".equals(tag)) {
            return new ActivityPdfWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSIONMANAGER: {
          if ("layout/activity_persion_manager_0".equals(tag)) {
            return new ActivityPersionManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_persion_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONDETAIL: {
          if ("layout/activity_person_detail_0".equals(tag)) {
            return new ActivityPersonDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_person_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVATEWEBVIEW: {
          if ("layout/activity_private_webview_0".equals(tag)) {
            return new ActivityPrivateWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_private_webview is invalid. Received: " + tag);
        }
        // activity_quotation and activity_quotation_view (next case) have distinct tags. Because
        // equals compares whole strings, "layout/activity_quotation_view_0" never satisfies this
        // case, even though it begins with the same characters.
        case  LAYOUT_ACTIVITYQUOTATION: {
          if ("layout/activity_quotation_0".equals(tag)) {
            return new ActivityQuotationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quotation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUOTATIONVIEW: {
          if ("layout/activity_quotation_view_0".equals(tag)) {
            return new ActivityQuotationViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quotation_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRATEDETAILS: {
          if ("layout/activity_rate_details_0".equals(tag)) {
            return new ActivityRateDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rate_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRATELOGIN: {
          if ("layout/activity_ratelogin_0".equals(tag)) {
            return new ActivityRateloginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ratelogin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECOGNIZE: {
          if ("layout/activity_recognize_0".equals(tag)) {
            return new ActivityRecognizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recognize is invalid. Received: " + tag);
        }
        // "activity_recyclerview_0" also occurs inside the tag for activity_test_recyclerview, but
        // exact comparison keeps the two cases from accepting each other's views.
        case  LAYOUT_ACTIVITYRECYCLERVIEW: {
          if ("layout/activity_recyclerview_0".equals(tag)) {
            return new ActivityRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRELATEDPRODUCTS: {
          if ("layout/activity_related_products_0".equals(tag)) {
            return new ActivityRelatedProductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_related_products is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTDISHES: {
          if ("layout/activity_select_dishes_0".equals(tag)) {
            return new ActivitySelectDishesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_dishes is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTGOODS: {
          if ("layout/activity_select_goods_0".equals(tag)) {
            return new ActivitySelectGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTORDERCANCEL: {
          if ("layout/activity_select_order_cancel_0".equals(tag)) {
            return new ActivitySelectOrderCancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_order_cancel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTPRODUCT: {
          if ("layout/activity_select_product_0".equals(tag)) {
            return new ActivitySelectProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTQUOTATION: {
          if ("layout/activity_select_quotation_0".equals(tag)) {
            return new ActivitySelectQuotationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_quotation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPPINGCART: {
          if ("layout/activity_shopping_cart_0".equals(tag)) {
            return new ActivityShoppingCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shopping_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSORTINGDISHES: {
          if ("layout/activity_sorting_dishes_0".equals(tag)) {
            return new ActivitySortingDishesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sorting_dishes is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTRECYCLERVIEW: {
          if ("layout/activity_test_recyclerview_0".equals(tag)) {
            return new ActivityTestRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTODAYORDERLIST: {
          if ("layout/activity_today_order_list_0".equals(tag)) {
            return new ActivityTodayOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_today_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFITDEBT: {
          if ("layout/activity_verifit_debt_0".equals(tag)) {
            return new ActivityVerifitDebtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verifit_debt is invalid. Received: " + tag);
        }
        // First fragment case, local number 53. Fragment layouts are checked exactly like activity
        // layouts, through the tag on the root view passed in.
        case  LAYOUT_FRAGMENTCLIENT: {
          if ("layout/fragment_client_0".equals(tag)) {
            return new FragmentClientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_client is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCODE: {
          if ("layout/fragment_code_0".equals(tag)) {
            return new FragmentCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIMENSIONAL: {
          if ("layout/fragment_dimensional_0".equals(tag)) {
            return new FragmentDimensionalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dimensional is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIGURE: {
          if ("layout/fragment_figure_0".equals(tag)) {
            return new FragmentFigureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_figure is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOVERMENT: {
          if ("layout/fragment_goverment_0".equals(tag)) {
            return new FragmentGovermentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goverment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINK: {
          if ("layout/fragment_link_0".equals(tag)) {
            return new FragmentLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_link is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANAGER: {
          if ("layout/fragment_manager_0".equals(tag)) {
            return new FragmentManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPAYMENTDETAL: {
          if ("layout/fragment_my_payment_detal_0".equals(tag)) {
            return new FragmentMyPaymentDetalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_payment_detal is invalid. Received: " + tag);
        }
        // As in every case, the DataBindingComponent is passed to the binding constructor
        // unchanged. This method does not check it or substitute another value.
        case  LAYOUT_FRAGMENTOFLINEORDER: {
          if ("layout/fragment_ofline_order_0".equals(tag)) {
            return new FragmentOflineOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ofline_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONLINEORDER: {
          if ("layout/fragment_online_order_0".equals(tag)) {
            return new FragmentOnlineOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_online_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERCOMFIRMED: {
          if ("layout/fragment_order_comfirmed_0".equals(tag)) {
            return new FragmentOrderComfirmedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_comfirmed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTCOMFIRMED: {
          if ("layout/fragment_payment_comfirmed_0".equals(tag)) {
            return new FragmentPaymentComfirmedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_comfirmed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUOTATION: {
          if ("layout/fragment_quotation_0".equals(tag)) {
            return new FragmentQuotationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quotation is invalid. Received: " + tag);
        }
        // Local number 68, the first of the item layouts. The same tag rule applies here as for
        // activities and fragments.
        case  LAYOUT_ITEMHOMEEXPLORE: {
          if ("layout/item_home_explore_0".equals(tag)) {
            return new ItemHomeExploreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_explore is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYPAYMENTDETAL: {
          if ("layout/item_my_payment_detal_0".equals(tag)) {
            return new ItemMyPaymentDetalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_payment_detal is invalid. Received: " + tag);
        }
        // Highest local number, 70, and the last case. After it, control leaves the switch only by
        // a return or a throw.
        case  LAYOUT_ITEMORDERLIFTPAYSURE: {
          if ("layout/item_order_lift_pay_sure_0".equals(tag)) {
            return new ItemOrderLiftPaySureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_lift_pay_sure is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, meaning layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP.
    // Returning null instead of throwing signals that this mapper has no binding for that layout.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views. For a known layout it checks only that
   * the first view has a tag, then returns null in every case, so no binding is built through this
   * path for any of the 70 layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before views[0] is read, which would otherwise throw a
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      // Without views there is no tag to check.
      return null;
    }
    // Known layouts require the first view to carry a tag.
    final int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; tags on the remaining views are not read. A null entry at
      // index 0 would fail here on getTag with a NullPointerException.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // The result is null whether or not the check above ran. A missing tag on a known layout is
    // the only input that changes the outcome, by throwing.
    return null;
  }

  /**
   * Inverse of the tag strings used in getDataBinder: a tag such as "layout/activity_login_0"
   * becomes R.layout.activity_login. Null and unrecognised tags both give 0. Android never assigns
   * 0 as a resource id, so callers can test for it.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map lookup so a null tag is answered directly. HashMap.get itself accepts
    // a null key and would simply find no entry.
    if (tag == null) {
      return 0;
    }
    // Keys match exactly. A tag without the "layout/" prefix or the "_0" suffix, or with different
    // letter case, finds no entry and ends as 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary guards the unboxing. On a miss tmpVal is null, and it is turned into 0 rather
    // than causing a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding variable id in InnerBrLookup. Ids 0, 1 and 2 give "_all",
   * "model" and "viewModel". Any other id, including a negative one, gives null, because
   * SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // A miss is returned as null. No fallback string is substituted, so callers must handle null
    // themselves.
    return tmpVal;
  }

  /**
   * Builds a new list on each call, holding one new instance of each of three other mappers in a
   * fixed order. The list is sized for exactly those three, and nothing here caches them between
   * calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // This mapper comes from the androidx data binding base adapters package. It is written with
    // its full package name because its simple name is the same as this class's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The other two mappers also share the simple name DataBinderMapperImpl, so each is written
    // with its package name. This class never reads their state or calls them itself.
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.dranerio.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table of binding variable ids to names, read only by convertBrIdToString. As a nested static
   * class, its static block runs the first time sKeys is accessed, not when DataBinderMapperImpl
   * itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 3 matches the three entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Ids 0 to 2 each appear once. A second put with an existing key would replace its name
      // rather than add an entry.
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Reverse table from tag string to R.layout id, read only by getLayoutId. It covers the same 70
   * layouts as INTERNAL_LAYOUT_ID_LOOKUP. Each key is the exact literal that getDataBinder
   * compares against, so the two must be edited together. Like InnerBrLookup, it is filled when
   * sKeys is first accessed.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 70 gives a 128-slot table with a resize threshold of 96 at the
     * default load factor of 0.75. The 70 puts below therefore never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(70);

    static {
      // Trace: getLayoutId("layout/activity_add_and_modify_buyer_0") returns
      // R.layout.activity_add_and_modify_buyer. INTERNAL_LAYOUT_ID_LOOKUP turns that id into local
      // number 1, and case 1 of getDataBinder accepts the same tag string.
      sKeys.put("layout/activity_add_and_modify_buyer_0", R.layout.activity_add_and_modify_buyer);
      sKeys.put("layout/activity_add_and_modify_goods_0", R.layout.activity_add_and_modify_goods);
      sKeys.put("layout/activity_add_and_modify_person_0", R.layout.activity_add_and_modify_person);
      sKeys.put("layout/activity_add_online_buyer_0", R.layout.activity_add_online_buyer);
      sKeys.put("layout/activity_attestation_0", R.layout.activity_attestation);
      sKeys.put("layout/activity_billing_0", R.layout.activity_billing);
      sKeys.put("layout/activity_bluetooth_setting_0", R.layout.activity_bluetooth_setting);
      sKeys.put("layout/activity_business_summary_0", R.layout.activity_business_summary);
      sKeys.put("layout/activity_buyer_detail_0", R.layout.activity_buyer_detail);
      sKeys.put("layout/activity_buyer_manager_0", R.layout.activity_buyer_manager);
      sKeys.put("layout/activity_buyer_paymen_details_0", R.layout.activity_buyer_paymen_details);
      sKeys.put("layout/activity_buyer_procure_detail_list_0", R.layout.activity_buyer_procure_detail_list);
      sKeys.put("layout/activity_buyer_procure_statistics_list_0", R.layout.activity_buyer_procure_statistics_list);
      sKeys.put("layout/activity_class_manager_0", R.layout.activity_class_manager);
      sKeys.put("layout/activity_coding_common_0", R.layout.activity_coding_common);
      sKeys.put("layout/activity_direct_verifit_0", R.layout.activity_direct_verifit);
      sKeys.put("layout/activity_forget_and_modify_psw_0", R.layout.activity_forget_and_modify_psw);
      sKeys.put("layout/activity_goods_manager_0", R.layout.activity_goods_manager);
      sKeys.put("layout/activity_improve_msg_0", R.layout.activity_improve_msg);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_modify_msg_0", R.layout.activity_modify_msg);
      sKeys.put("layout/activity_my_payment_detal_0", R.layout.activity_my_payment_detal);
      sKeys.put("layout/activity_online_customer_quotation_0", R.layout.activity_online_customer_quotation);
      sKeys.put("layout/activity_online_sorting_0", R.layout.activity_online_sorting);
      sKeys.put("layout/activity_order_detal_0", R.layout.activity_order_detal);
      sKeys.put("layout/activity_order_manager_0", R.layout.activity_order_manager);
      sKeys.put("layout/activity_orders_tobe_confirmed_0", R.layout.activity_orders_tobe_confirmed);
      sKeys.put("layout/activity_other_payment_detal_0", R.layout.activity_other_payment_detal);
      sKeys.put("layout/activity_pdf_webview_0", R.layout.activity_pdf_webview);
      sKeys.put("layout/activity_persion_manager_0", R.layout.activity_persion_manager);
      sKeys.put("layout/activity_person_detail_0", R.layout.activity_person_detail);
      sKeys.put("layout/activity_private_webview_0", R.layout.activity_private_webview);
      sKeys.put("layout/activity_quotation_0", R.layout.activity_quotation);
      sKeys.put("layout/activity_quotation_view_0", R.layout.activity_quotation_view);
      sKeys.put("layout/activity_rate_details_0", R.layout.activity_rate_details);
      sKeys.put("layout/activity_ratelogin_0", R.layout.activity_ratelogin);
      sKeys.put("layout/activity_recognize_0", R.layout.activity_recognize);
      sKeys.put("layout/activity_recyclerview_0", R.layout.activity_recyclerview);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_related_products_0", R.layout.activity_related_products);
      sKeys.put("layout/activity_select_dishes_0", R.layout.activity_select_dishes);
      sKeys.put("layout/activity_select_goods_0", R.layout.activity_select_goods);
      sKeys.put("layout/activity_select_order_cancel_0", R.layout.activity_select_order_cancel);
      sKeys.put("layout/activity_select_product_0", R.layout.activity_select_product);
      sKeys.put("layout/activity_select_quotation_0", R.layout.activity_select_quotation);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_shopping_cart_0", R.layout.activity_shopping_cart);
      sKeys.put("layout/activity_sorting_dishes_0", R.layout.activity_sorting_dishes);
      sKeys.put("layout/activity_test_recyclerview_0", R.layout.activity_test_recyclerview);
      sKeys.put("layout/activity_today_order_list_0", R.layout.activity_today_order_list);
      sKeys.put("layout/activity_verifit_debt_0", R.layout.activity_verifit_debt);
      // Fragment entries use the same "layout/<name>_0" key form as the activities, so getLayoutId
      // needs no separate handling for them.
      sKeys.put("layout/fragment_client_0", R.layout.fragment_client);
      sKeys.put("layout/fragment_code_0", R.layout.fragment_code);
      sKeys.put("layout/fragment_dimensional_0", R.layout.fragment_dimensional);
      sKeys.put("layout/fragment_figure_0", R.layout.fragment_figure);
      sKeys.put("layout/fragment_goverment_0", R.layout.fragment_goverment);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/fragment_link_0", R.layout.fragment_link);
      sKeys.put("layout/fragment_manager_0", R.layout.fragment_manager);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_my_payment_detal_0", R.layout.fragment_my_payment_detal);
      sKeys.put("layout/fragment_ofline_order_0", R.layout.fragment_ofline_order);
      sKeys.put("layout/fragment_online_order_0", R.layout.fragment_online_order);
      sKeys.put("layout/fragment_order_comfirmed_0", R.layout.fragment_order_comfirmed);
      sKeys.put("layout/fragment_payment_comfirmed_0", R.layout.fragment_payment_comfirmed);
      sKeys.put("layout/fragment_quotation_0", R.layout.fragment_quotation);
      // Item entries end the table. After them the map holds 70 keys, one per case in
      // getDataBinder. A duplicated key would overwrite the earlier value and leave one layout
      // that getLayoutId answers with 0.
      sKeys.put("layout/item_home_explore_0", R.layout.item_home_explore);
      sKeys.put("layout/item_my_payment_detal_0", R.layout.item_my_payment_detal);
      sKeys.put("layout/item_order_lift_pay_sure_0", R.layout.item_order_lift_pay_sure);
    }
  }
}
