/*
 * Shows one buyer's details and lets the user change the buyer's pricing method or settle the
 * buyer's debt. The buyer id arrives as an intent extra in onInit, and onResume uses it to request
 * the detail from DNPViewModel. initViewObservable routes each result: a detail fills the screen
 * through rflashView, and an owed-amount result fills hashMap for the settlement screens. The
 * detail must load before the edit action gets a bean and before any click listener exists.
 */
package com.cylevik.dnp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.cylevik.dnp.bean.BuyerDetailModel
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivityBuyerDetailBinding
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.observeState
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.utils.singleClick
import com.dranerio.common.widget.TitleView

import kotlinx.android.synthetic.main.activity_buyer_detail.*

import java.io.Serializable

class BuyerDetailActivity : ZKBaseTitleActivity<ActivityBuyerDetailBinding, DNPViewModel>() {
    var enterpriseType: String? = "1"
    /**
     * Holds the last loaded detail; it stays null until the first buyerDetailModel success, so the
     * title's edit action passes null if tapped before then.
     */
    var buyerUserBean: BuyerDetailModel? = null
    /**
     * Filled only by a successful owedBuyerModel result with buyerName, buyerId and ownAmount as
     * strings, plus isOffline and relatedOrderCodes as they arrive. It is then handed to the two
     * settlement screens.
     */
    var  hashMap: HashMap<String,Any?>  = HashMap()

    var mTitleView: TitleView? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_buyer_detail
    }


    override fun customTitleView(titleView: TitleView) {
        mTitleView = titleView
        titleView.setTitle("买家详情")
        mTitleView?.setRightText("修改", getColor(R.color.theme))
        mTitleView?.setOnRightTextClickListener {
            AddAndModifyBuyerActivity.start(mActivity,buyerUserBean)
        }
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Reloads on every resume, not only at creation, so the screen shows new data after returning
     * from the edit or settlement screens.
     */
    override fun onResume() {
        super.onResume()
        //获取买家详情
        viewModel?.run {
            getBuyerDetailModel(id)
        }
    }

    var  id: Long?=null
    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // start stores the id as a Serializable Long, and getLongExtra reads it back; if the extra
        // is absent the default 0 is used.
        id = intent.getLongExtra("id",0)
        ContextCompat.getDrawable(mActivity!!, R.drawable.checkbox_selector)

    }

    /**
     * Runs on each successful detail load and fills the views, then binds every click handler
     * using this model's id and isOffline.
     */
    fun rflashView(buyerDetailModel: BuyerDetailModel) {
        tv_name.text = buyerDetailModel.name
        tvPhone.text = buyerDetailModel.phone
        tv_no_rePay.text = buyerDetailModel.owedDays .toString()
        tv_nobuy_day.text = buyerDetailModel.noOrderDays.toString()
        tv_ownd_day.text = buyerDetailModel.longestOwedDays.toString()

        // Only priceMethod 1 checks ckAuLogin; 2, any other value or null checks cb_state.
        when(buyerDetailModel.priceMethod?.toInt()){
            1-> ckAuLogin.isChecked = true
            else->{
                cb_state.isChecked = true
            }
        }

        // When owedAmount is null the safe call yields null, and toString turns that into the text
        // "null".
        tv_ownd_money.text = buyerDetailModel.owedAmount?.main.toString()
        tv_ownd_order_number.text = buyerDetailModel.owedAmount?.sub.toString() + "单"
        if (buyerDetailModel.creditLimited==null){
            tv_ownd_limit.text = "未设定"
        }else{
            tv_ownd_limit.text = buyerDetailModel.creditLimited.toString()
        }

        // With no last payment record, both tv_left5 and the ll_left6 row are hidden.
        if (buyerDetailModel.lastPayRecord!=null){
            ll_left6.visibility = View.VISIBLE
            tv_pay_time.text = buyerDetailModel.lastPayRecord?.main.toString()
            tv_pay_num.text = buyerDetailModel.lastPayRecord?.sub.toString()
        }else{
            tv_left5.visibility = View.GONE
            ll_left6.visibility = View.GONE
        }
        tv_no_sign_money.text = buyerDetailModel.unsignedAmount.toString()
        tv_current_predeposit.text = buyerDetailModel.balance.toString()
        tv_buy_money.text = buyerDetailModel.orderAmount?.main.toString()
        tv_buy_order_num.text = buyerDetailModel.orderAmount?.sub.toString()?.plus("单")

        // Requests the owed summary; its success in initViewObservable swaps ll_bottom_btn for the
        // cl_bottom panel.
        ll_bottom_btn.singleClick {
            viewModel?.getBuyerOwedModel(buyerDetailModel.id)
        }

        // Each cl_bottom action restores ll_bottom_btn before or instead of leaving. Both
        // settlement screens read hashMap, which holds data only after the owed summary has
        // loaded.
        cl_redit_debt.singleClick {
            cl_bottom.visibility = View.GONE
            ll_bottom_btn.visibility = View.VISIBLE
            DirectVerifitActivity.start(mActivity,hashMap,false)
        }
        ll_select_debt.singleClick {
            cl_bottom.visibility = View.GONE
            ll_bottom_btn.visibility = View.VISIBLE
            SelectOrderCancelActivity.start(mActivity,hashMap)
        }
        cb_cancel.singleClick {
            cl_bottom.visibility = View.GONE
            ll_bottom_btn.visibility = View.VISIBLE
        }

        // The two checkboxes act as a pair: each tap checks one and clears the other before
        // sending the change. The local hashMap shadows the field, so the settlement data is
        // untouched. For example, tapping cb_state sends buyerId=id and priceMethod=2L; the result
        // arrives through bool.
        ckAuLogin.singleClick {
            ckAuLogin.isChecked = true
            cb_state.isChecked = false
            val hashMap  = HashMap<String,Any?>()
            hashMap["buyerId"] = id
            hashMap["priceMethod"] = 1L
            viewModel.changePriceMethodModel(hashMap as HashMap<String, Any>)
        }
        cb_state.singleClick {
            ckAuLogin.isChecked = false
            cb_state.isChecked = true
            val hashMap  = HashMap<String,Any?>()
            hashMap["buyerId"] = id
            hashMap["priceMethod"] = 2L
            viewModel.changePriceMethodModel(hashMap as HashMap<String, Any>)
        }

        tv_more_pament.singleClick {
           BuyerPaymentListActivity.start(mActivity,id)
        }
        tv_caigou_detal.singleClick {
            BuyerProcureDetalListActivity.start(mActivity,id,buyerDetailModel.isOffline)
        }

        tv_caigou_detal_2.singleClick {
            BuyerProcureDetalListActivity.start(mActivity,id,buyerDetailModel.isOffline)
        }
        tv_right11.singleClick {
            BuyerProcureDetalStatisticsListActivity.start(mActivity,id)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        //获取需要观察的LiveData
        viewModel?.run {


            // A successful load records the bean for the edit action and redraws the screen.
            observeState(buyerDetailModel) {
                onSuccess {
                    //接口请求成功回调
                    buyerUserBean = it
                    rflashView(it)
                }
                //接口请求失败回调
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }

            // bool carries the result of a price-method change.
            observeState(bool) {
                onSuccess {
                    //接口请求成功回调
                    ZKToastUtils.showShort("处理成功")
                }
                //接口请求失败回调
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }

            observeState(owedBuyerModel) {
                onSuccess {
                    ll_bottom_btn.visibility = View.GONE
                    cl_bottom.visibility = View.VISIBLE
                    //接口请求成功回调
                    hashMap.run {
                        hashMap.put("buyerName",it.buyerName.toString())
                        hashMap.put("buyerId",it.buyerId.toString())
                        hashMap.put("ownAmount",it.owedAmount.toString())
                        hashMap.put("isOffline",it.isOffline)
                        hashMap.put("relatedOrderCodes",it.relatedOrderCodes)
                    }
                }
                //接口请求失败回调
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }


        }
    }
    /**
     * The id is passed as a Serializable so a null Long can be put; onInit reads it with
     * getLongExtra.
     */
    companion object {
        fun start(context: Context,id: Long?) {
            val intent = Intent(context, BuyerDetailActivity::class.java)
            intent.putExtra("id",id as Serializable?)
            context.startActivity(intent)
        }
    }
}
