/*
 * Lets the user edit one quotation item's amount and unit price and hands the edited item back to
 * the screen that opened it. The item arrives as a Parcelable extra put there by start, which
 * launches the activity for a result. initData fills the views and points one shared number input
 * at either the amount or the price, depending on which radio button is selected. On confirm, the
 * typed text is parsed back into orderItemBean. Items flagged isOutoffQuot go to
 * viewModel.addtoQuotModel instead of returning at once, and the orderItemDetail observer later
 * copies quotItemId onto the item and finishes. Other items are returned straight away, and a zero
 * price first needs confirmation in a dialog.
 */
package com.cylevik.dnp.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.cylevik.dnp.appinterface.OnClickCallback
import com.cylevik.dnp.bean.CustomdataBean
import com.cylevik.dnp.bean.IotResource
import com.cylevik.dnp.bean.QuotProductModel
import com.cylevik.dnp.utils.DialogUtils
import com.cylevik.dnp.utils.Utils
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivitySelectDishesBinding
import com.dranerio.common.base.activity.ZKBaseActivity
import com.dranerio.common.ext.observeState
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.utils.singleClick
import kotlinx.android.synthetic.main.activity_select_dishes.*
import java.util.HashMap
import kotlin.random.Random

/**
 * 选菜、定价页面
 *
 */
class SelectDishesActivity : ZKBaseActivity<ActivitySelectDishesBinding, DNPViewModel>() {


    /**
     * 当前报价项
     */
    var orderItemBean: QuotProductModel? = null

    var context: Context = this

    var list: ArrayList<IotResource>? = ArrayList()
    var texts = arrayOf("鸡屎藤", "红尖椒", "大头菜", "胡萝卜")
    var pics = arrayOf(
        R.drawable.app_common_resources_img_paytype_icon_alipay,
        R.drawable.app_common_resources_img_paytype_icon_bank,
        R.drawable.app_common_resources_img_paytype_icon_alipay,
        R.drawable.app_common_resources_img_paytype_icon_bank
    )
    var colors = arrayOf(
        R.drawable.bg_548be5_radius_12,
        R.drawable.bg_red_radius_12
    )


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_select_dishes
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()


        // The key must match the one used in start; if the extra is missing, orderItemBean is null
        // and the !! below throws.
        orderItemBean = intent.getParcelableExtra<QuotProductModel>("QuotProductModel")

        tvTitle.text = orderItemBean?.goodsName
        tvFM.text = Utils.getBindStr(orderItemBean?.saleType)
        tt_value.text = orderItemBean?.price.toString()
        tv_price_unit.text = "单价(元/${orderItemBean?.goodsPriceUnit})"
        // An orderStatus of 3 or more makes the amount a weight in goodsPriceUnit shown from
        // centBasketNum; below 3 it is a count in goodsUnit shown from bookingNum. The same
        // threshold in the confirm handler decides which field receives the parsed number, so the
        // two checks must stay in step. For example, status "2" reads and writes bookingNum.
        if (orderItemBean?.orderStatus!!.toInt() >= 3) {
            tvCompanyName.text = "重量(${orderItemBean?.goodsPriceUnit})"
            centBasketNum.text = orderItemBean?.centBasketNum.toString()
        } else {
            tvCompanyName.text = "数量(${orderItemBean?.goodsUnit})"
            centBasketNum.text = orderItemBean?.bookingNum.toString()

        }

        // The shared input starts out editing the amount and writes each change back into
        // centBasketNum.
        myInputNumberView.serTextValue(centBasketNum.text.toString(),
            {
                centBasketNum.text = it
            }
        )

        // The first lambda swaps which field the shared input edits; the second commits both
        // fields.
        myInputNumberView.getNextcall(
            {
                if (radio1.isChecked) {
                    radio1.isChecked = false
                    radio2.isChecked = true
                    // The input is re-seeded with the field's current text, so editing resumes
                    // from the value already shown.
                    myInputNumberView.serTextValue(tt_value.text.toString(), { tt_value?.text = it })
                } else {
                    radio1.isChecked = true
                    radio2.isChecked = false
                    myInputNumberView.serTextValue(centBasketNum.text.toString()
                        ,
                        {
                            centBasketNum.text = it
                        }
                    )
                }
            },
            {
                // Both fields are parsed as Double, so "12.5" is accepted, while empty or
                // non-numeric text aborts with a toast and leaves orderItemBean untouched.
                val numValue = centBasketNum.text.toString().toDoubleOrNull()
                val priceValue = tt_value.text.toString().toDoubleOrNull()
                if (numValue == null || priceValue == null) {
                    ZKToastUtils.showShort("请输入有效数字")
                    return@getNextcall
                }
                // Amount and price are written into orderItemBean before any dialog, so they stay
                // changed even if the zero-price prompt is dismissed.
                if (orderItemBean?.orderStatus!!.toInt() >= 3) {
                    orderItemBean?.centBasketNum = numValue
                } else {
                    orderItemBean?.bookingNum = numValue
                }
                orderItemBean?.price = priceValue

                // A price of exactly 0.0 must be confirmed in a dialog; the confirmed branch
                // repeats the same submit-or-return choice as the non-zero branch below.
                if (orderItemBean?.price == 0.0) {
                    DialogUtils.exitDialog(
                        mActivity,
                        "确定设置价格为0吗？",
                        "确定"
                    ) {
                        //确认修改价格

                        if (orderItemBean?.isOutoffQuot == true) {
                            // Only buyerId, productId and price go to the view model; the amount
                            // is not part of this request.
                            val map = HashMap<String, Any?>()
                            map["buyerId"] = orderItemBean?.buyerId
                            map["productId"] = orderItemBean?.productId
                            map["price"] = orderItemBean?.price
                            viewModel.addtoQuotModel(map as HashMap<String, Any>)
                        } else {
                            // The edited item goes back under "DATA" with RESULT_OK, and the
                            // caller reads it in onActivityResult.
                            val intent = Intent()
                            intent.putExtra("DATA", orderItemBean);
                            setResult(Activity.RESULT_OK, intent);
                            finish()
                        }

                    }
                } else {
                    if (orderItemBean?.isOutoffQuot == true) {
                        val map = HashMap<String, Any?>()
                        map["buyerId"] = orderItemBean?.buyerId
                        map["productId"] = orderItemBean?.productId
                        map["price"] = orderItemBean?.price
                        viewModel.addtoQuotModel(map as HashMap<String, Any>)
                    } else {
                        val intent = Intent()
                        intent.putExtra("DATA", orderItemBean);
                        setResult(Activity.RESULT_OK, intent);
                        finish()
                    }
                }

            },
            "下一项", "确认"
        )

        // Clicking a radio button forces the pair into an exclusive state and re-targets the
        // shared input to that field.
        radio1.setOnClickListener {
            radio1.isChecked = true
            radio2.isChecked = false
            myInputNumberView.serTextValue(centBasketNum.text.toString()
                ,
                {
                    centBasketNum.text = it
                }
            )
        }

        radio2.setOnClickListener {
            radio1.isChecked = false
            radio2.isChecked = true
            myInputNumberView.serTextValue(tt_value.text.toString(), { tt_value.text = it })
        }

        //返回
        rl_close.singleClick() {
            // Finishing without setResult gives the caller Android's default cancelled result.
            this@SelectDishesActivity.finish()
        }



    }


    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            observeState(
                any
            ) {
                onSuccess {
                    ZKToastUtils.showShort("删除成功")
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
            observeState(
                orderItemDetail
            ) {
                // The returned quotItemId is stored on the item before it is returned, so the
                // caller receives an item that carries its quotation id.
                onSuccess {
                    orderItemBean?.quotItemId = it.quotItemId
                    val intent = Intent()
                    intent.putExtra("DATA", orderItemBean);
                    setResult(Activity.RESULT_OK, intent);
                    finish()
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }

        }
    }

    /**
     * Rebuilds list with one entry per text, pairing each text with the picture at the same index
     * and one of the two backgrounds chosen at random; texts and pics must stay the same length.
     */
    private fun initIotResource() {
        list?.clear()
        for (i in texts.indices) {
            (0..3).random()
            list?.add(
                IotResource(
                    pics[i],
                    texts[i],
                    colors[(0..1).random()]
                )
            )
        }
    }

    /**
     * The list is rebuilt on every click, whatever the position or data.
     */
    inner class ClickCallback : OnClickCallback {
        override fun onClick(view: View, position: Int, data: Any?) {


            initIotResource()
        }
    }

    companion object {

        /**
         * Only an Activity context can launch the screen; for any other context the safe cast
         * yields null and nothing starts. The code comes back as the request code in
         * onActivityResult.
         */
        fun start(context: Context, orderItem: QuotProductModel?, code: Int) {
            val intent = Intent(context, SelectDishesActivity::class.java)
            intent.putExtra("QuotProductModel", orderItem)
            (context as? Activity)?.startActivityForResult(intent, code)

        }


    }


    private fun RandomColor(): Int {
        return Color.rgb(
            Random.nextInt(256),
            Random.nextInt(256),
            Random.nextInt(256)
        )
    }


    private val data = listOf(
        CustomdataBean("张三", "2/4"),
        CustomdataBean("李四", "0/4"),
        CustomdataBean("王五", "1/4"),
        CustomdataBean("秦六", "2/6"),
        CustomdataBean("郑七", "3/4")
    )
}
