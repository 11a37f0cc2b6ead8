/*
 * Shows the details of one order whose code arrives as the "orderCode" intent extra and refetches
 * them from DNPViewModel on every resume. start() puts the extra, onInit reads it and sets up the
 * item list, and onResume calls getOrderDetiA. The sortOrderDetailData observer fills the header,
 * the item list and the totals, and shows either the change and settle buttons or the delete
 * button depending on payStatus. Delete goes through a confirm dialog into deleteOrder, and the
 * bool state then toasts and closes the screen.
 */
package com.cylevik.dnp.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.cylevik.dnp.bean.OrderItemModel
import com.cylevik.dnp.utils.DialogUtils
import com.cylevik.dnp.utils.Utils
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivityOtherPaymentDetalBinding
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.observeState
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.utils.singleClick
import com.dranerio.common.widget.TitleView
import kotlinx.android.synthetic.main.activity_other_payment_detal.*

class OtherPaymentDetalActivity : ZKBaseTitleActivity<ActivityOtherPaymentDetalBinding, DNPViewModel>() {

    // Set in onInit from the intent; if the extra is missing, onResume sends the string "null",
    // because toString() on a null String? gives "null".
    var ordercode:String? = null;
       var index:Int = 0;

    override fun getLayoutId() = R.layout.activity_other_payment_detal

    override fun customTitleView(titleView: TitleView) {
        titleView.setTitle("还款详情");
    }
    override fun initVariableId() = BR.viewModel
var name:String? = ""
    // Refetching here rather than only in onInit means the details reload whenever the screen
    // comes back to the foreground.
    override fun onResume() {
        super.onResume()
        viewModel.getOrderDetiA(ordercode.toString())
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        ordercode = intent.getStringExtra("orderCode")
        // Only the list type and the binding are set here; the models are supplied later by the
        // sortOrderDetailData observer.
        recyclerView.linear().setup {
            addType<OrderItemModel>(R.layout.item_online_order)

            onBind {
                val model = getModel<OrderItemModel>()
                findView<TextView>(R.id.name).text=model.goodsName
                findView<TextView>(R.id.value).text=model.price.toString()
                findView<TextView>(R.id.allValue).text=model.subTotal.toString()
                // Builds quantity, unit, then in brackets the quantity times stepLength with the
                // price unit. For example, bookingNum 3, goodsUnit "box", stepLength 10 and
                // goodsPriceUnit "kg" give "3box(30kg)". If stepLength is null while bookingNum is
                // not, the !! throws.
                findView<TextView>(R.id.numStr).text=model.bookingNum.toString()+model.goodsUnit+"("+(model.bookingNum?.times(model.stepLength!!))+model.goodsPriceUnit+")"
                findView<TextView>(R.id.realnumStr).text="${model.centBasketNum}"
                findView<TextView>(R.id.status).text=Utils.getBindStr(model.saleType);
            }
        }

    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.run  {
            observeState(this@OtherPaymentDetalActivity,sortOrderDetailData){
                onSuccess {
                    // The whole model list is replaced and the adapter is told to redraw
                    // everything.
                    recyclerView.bindingAdapter.models=it.items

                    recyclerView.bindingAdapter.notifyDataSetChanged()
                    tvOrderID.text="订单号 ${it.orderCode}"
                    tvName.text=it.buyerName
                    phone.text="电话：${it.buyerTel}"
                    openorder.text="开单：${it.createdTime}"
                    cashier.text="送货：${it.receiptDate}"
                   // With no remark, the notes line and imBG are hidden and imBG1 is shown; with a
                   // remark, this is reversed.
                   if(it.remark.isNullOrEmpty()){
                       notes.visibility= View.GONE
                       imBG.visibility= View.GONE
                       imBG1.visibility= View.VISIBLE
                       notes.text="备注："

                   }
                   else {
                       notes.text="备注："+it.remark
                       imBG.visibility= View.VISIBLE
                       imBG1.visibility= View.GONE
                   }
                    // payStatus is converted to Int and compared with 1. A null payStatus yields
                    // null, which is not equal to 1, so it takes the else branch.
                    if(it.payStatus?.toInt()==1){
                        imBG1.setBackgroundResource(R.drawable.bg_eb8533_gradient_f3b63f)
                        imBG.setBackgroundResource(R.drawable.bg_eb8533_gradient_f3b63f)
                        tv_payStatus.text="未结清"
                        tv_payStatus.setTextColor(Color.parseColor("#ED7E33"))
                        tv_cancel.visibility=View.GONE
                        tv_change.visibility=View.VISIBLE
                        tv_off_debts.visibility=View.VISIBLE


                // The click handlers are attached again on each successful load, so they capture
                // the latest order detail in it.
                tv_change.singleClick { _ ->
                    ShoppingCartActivity.start(mActivity,it)

                }
                        // Passes the buyer, the owed amount and a one-element list holding this
                        // order's code to DirectVerifitActivity, with false as the third argument.
                        tv_off_debts.singleClick { _ ->
                            val bundle = HashMap<String, Any?>()
                            bundle["buyerName"] = it.buyerName.toString()
                            bundle["buyerId"] = it.buyerId.toString()
                            bundle["ownAmount"] = it.owedAmount
                            bundle["relatedOrderCodes"] = arrayListOf(it.orderCode.toString())
                            DirectVerifitActivity.start(mActivity, bundle, false)
                        }
                    }
                    else{
                        // In this branch the only action shown is delete, and it is confirmed by a
                        // two-button dialog before deleteOrder is called.
                        tv_cancel.visibility=View.VISIBLE
                        tv_change.visibility=View.GONE
                        tv_off_debts.visibility=View.GONE
                        tv_cancel.singleClick { _ ->
                            DialogUtils.titleTwoBtnDialog(mActivity,"确定要删除订单吗?","删除后将不可恢复","确定删除",
                                "我再想想", { _ ->
                                    viewModel.deleteOrder(it.orderCode)

                                })
                        }
                    }
                    tv_order_amount.text=it.orderAmount.toString()
                    tv_order_hasPay.text=it.paiedAmount.toString()

                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
            // Reports the result of deleteOrder: on success it shows a toast and closes this
            // screen.
            observeState(this@OtherPaymentDetalActivity,bool){
                onSuccess {
                    ZKToastUtils.showShort("已删除！")
                    finish()

                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
        }
    }

    companion object {
        /**
         * orderCode may be null, and it is stored under the same "orderCode" key that onInit
         * reads.
         */
        fun start(context: Context,orderCode:String?) {
            val intent = Intent(context, OtherPaymentDetalActivity::class.java)
            intent.putExtra("orderCode",orderCode)

            context.startActivity(intent)
        }

    }

}
