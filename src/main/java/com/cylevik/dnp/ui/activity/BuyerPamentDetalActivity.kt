/*
 * Shows the details of one buyer repayment and lets the user revoke it. onInit reads the payment
 * id from the launching Intent, asks the view model to load the detail, and sets up a two-level
 * list in which each related order row hosts its own nested list of order items.
 * initViewObservable then fills the header text views and appends the orders when the detail load
 * succeeds, and closes the screen once a cancel request succeeds. A failure of either request
 * shows its error message as a toast.
 */
package com.cylevik.dnp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.cylevik.dnp.bean.PaymentRelatedOrder
import com.cylevik.dnp.bean.PaymentRelatedOrderItem
import com.cylevik.dnp.utils.DialogUtils
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivityBuyerPaymenDetailsBinding
import com.velvelix.dnp.databinding.ItemMyPaymentDetalBinding
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.observeState
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.widget.TitleView
import com.dranerio.common.widget.brv.ZKBrv

class BuyerPamentDetalActivity : ZKBaseTitleActivity<ActivityBuyerPaymenDetailsBinding, DNPViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_buyer_paymen_details
    companion object {
        /**
         * Launches this screen with the id under the "paymentId" extra, the same key onInit reads
         * back.
         */
        fun start(context: Context, paymentId: Long?) {
            val starter = Intent(context, BuyerPamentDetalActivity::class.java)
                .putExtra("paymentId", paymentId)
            context.startActivity(starter)
        }
    }
    /**
     * Filled from the Intent in onInit and used both for loading the detail and for the cancel
     * request.
     */
    var paymentId: Long? = null
    var name = ""
    var index = 0

    override fun customTitleView(titleView: TitleView) {
        titleView.setTitle("还款详情")
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // With no extra present this reads 0, so the load request is made with id 0.
        paymentId = intent.getLongExtra("paymentId", 0)
        viewModel.getPaymentDetailModel(paymentId)
        // Paging is switched off because the list is filled from the detail result rather than
        // page by page.
        findViewById<ZKBrv>(R.id.recyclerView).page.apply {
            enableLoadMore = false
            enableRefresh = false
        }
        findViewById<ZKBrv>(R.id.recyclerView)
            .linear {
                setup {
                    addType<PaymentRelatedOrder>(R.layout.item_my_payment_detal)

                    // The nested adapter is configured in onCreate, so each row's inner list is
                    // set up once per created view holder and reused on rebind. The onBind below
                    // only swaps its models.
                    onCreate {
                        getBinding<ItemMyPaymentDetalBinding>().rv.setup {
                            addType<PaymentRelatedOrderItem>(R.layout.item_my_payment_detal_child)
                            onBind {
                                val model: PaymentRelatedOrderItem = getModel()
                                findView<TextView>(R.id.name).text = model.goodsName

                                findView<TextView>(R.id.value).text = "${model.price}"
                                findView<TextView>(R.id.allValue).text = "${model.subtotal}"
                                // Joins the ordered quantity with its unit, so bookingNum 3 and
                                // goodsUnit "kg" give "3kg".
                                findView<TextView>(R.id.numStr).text = "${model.bookingNum}${model.goodsUnit}"
                                findView<TextView>(R.id.realnumStr).text = "${model.centBasketNum}${model.goodsPriceUnit}"
                            }
                        }
                    }
                    onBind {
                        val model: PaymentRelatedOrder = getModel()
                        // Replacing the inner list's models refills it with this order's items, so
                        // a recycled row does not keep the previous order's items.
                        getBinding<ItemMyPaymentDetalBinding>().rv.models = model.items
                        findView<TextView>(R.id.tvOrderID).text = "订单号：${model.orderCode}"
                        findView<TextView>(R.id.tv_own).text = "${model.owedAmount}元"
                        findView<TextView>(R.id.tv_time).text = "下单日期：\n${model.createdTime}"
                        findView<TextView>(R.id.tv_pay).text = "订单${model.amount}-付款${model.paidAmount}-"
                        findView<TextView>(R.id.tv_has_pay).text = "本次还款${model.thisPayAmount}"
                    }
                }
        }
        // The cancel request is sent only after the user confirms in the dialog.
        findViewById<LinearLayout>(R.id.ll_bottom_btn).setOnClickListener {
            DialogUtils.exitDialog(mActivity, "确定要撤销本次还款吗？") {
                viewModel?.cancelPaymentModel(paymentId)
            }
        }

    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.let { viewModel ->
            observeState(viewModel.paymentDetailModel) {
                onSuccess {
                    // addData appends, so the orders are added again on every successful emission
                    // of paymentDetailModel.
                    findViewById<ZKBrv>(R.id.recyclerView).addData(it.orders)
                    findViewById<TextView>(R.id.tvName).text = it.buyerName
                    findViewById<TextView>(R.id.tvTime).text = it.createdTime
                    findViewById<TextView>(R.id.tvMoney).text = "${it.paidAmount}"
                    findViewById<TextView>(R.id.tvoprete_persion).text = it.payment?.operator
                    findViewById<TextView>(R.id.tv_time).text = it.payment?.createdTime
                    // payMethodName.toString() yields "null" when the name or the payment is
                    // absent, and that case is mapped to an empty string. For example, a null
                    // method with paidAmount 50 shows " 50元".
                    findViewById<TextView>(R.id.tvNopay_num).text = (if (it.payment?.payMethodName.toString() == "null") "" else it.payment?.payMethodName)
                        .toString() + " " + it.payment?.paidAmount + "元"
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
            // Observes bool, which reports the result of cancelPaymentModel; on success the screen
            // closes.
            observeState(viewModel.bool) {
                onSuccess {
                    ZKToastUtils.showShort("处理成功！")
                    this@BuyerPamentDetalActivity.finish()
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
        }
    }
}
