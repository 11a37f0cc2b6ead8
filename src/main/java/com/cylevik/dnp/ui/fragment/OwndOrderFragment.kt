/*
 * Shows the orders passed to the constructor as a list in which each order row holds its own
 * nested list of items. Once the view exists, initData turns off paging, registers the order row
 * type and gives each created row an inner list. Binding a row loads that order's items into its
 * inner list and fills the row's texts.
 */
package com.cylevik.dnp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.cylevik.dnp.bean.PaymentRelatedOrder
import com.cylevik.dnp.bean.PaymentRelatedOrderItem
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.FragmentClientBinding
import com.velvelix.dnp.databinding.ItemMyPaymentDetalBinding
import com.dranerio.common.base.fragment.ZKBaseFragment
import com.dranerio.common.widget.brv.ZKBrv

class OwndOrderFragment(private val orders: List<PaymentRelatedOrder>? = null) :
    ZKBaseFragment<FragmentClientBinding, DNPViewModel>() {
    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        // The returned layout needs a ZKBrv with id recyclerView, because initData looks it up by
        // that id.
        return R.layout.fragment_goverment
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        val rv = requireView().findViewById<ZKBrv>(R.id.recyclerView)

        // The list only shows the orders the constructor supplied, so paging is turned off in both
        // directions.
        rv.page.enableLoadMore = false
        rv.page.enableRefresh = false
        rv.linear {
            setup {
                addType<PaymentRelatedOrder>(R.layout.item_my_payment_detal)
                // The inner adapter is set up once for each created row view, so when a row is
                // reused only its models change in onBind.
                onCreate {
                    // Nested list of the order's items
                    val rv = getBinding<ItemMyPaymentDetalBinding>().rv
                    rv.setup {
                        addType<PaymentRelatedOrderItem>(R.layout.item_my_payment_detal_child)
                        onBind {
                            val getModel1 = getModel<PaymentRelatedOrderItem>()
                            itemView.findViewById<TextView>(R.id.name).text =
                                getModel1.goodsName
                            itemView.findViewById<TextView>(R.id.value).text =
                                getModel1.price.toString()
                            itemView.findViewById<TextView>(R.id.allValue).text =
                                getModel1.subtotal.toString()
                            itemView.findViewById<TextView>(R.id.numStr).text =
                                "${getModel1.bookingNum}${getModel1.goodsUnit}"
                            itemView.findViewById<TextView>(R.id.realnumStr).text =
                                "${getModel1.centBasketNum}${getModel1.goodsPriceUnit}"
                        }
                    }
                }
                onBind {
                    val getModel1 = getModel<PaymentRelatedOrder>()
                    val rv = getBinding<ItemMyPaymentDetalBinding>().rv
                    // The inner models are replaced on every bind, so a reused row does not keep
                    // the previous order's items.
                    rv.setModels(getModel1.items)
                    itemView.findViewById<TextView>(R.id.tvOrderID).text =
                        "订单号：" + getModel1.orderCode

                    itemView.findViewById<TextView>(R.id.tv_own).text =
                        "${getModel1.owedAmount}元"

                    itemView.findViewById<TextView>(R.id.tv_time).text =
                        "下单日期：\n" + getModel1.createdTime

                    // With amount 100 and paidAmount 40, this text reads "订单100-付款40-".
                    itemView.findViewById<TextView>(R.id.tv_pay).text =
                        "订单" + getModel1.amount + "-付款" + getModel1.paidAmount + "-"

                    itemView.findViewById<TextView>(R.id.tv_has_pay).text =
                        "本次还款" + getModel1.thisPayAmount
                }
            }
        }
        val rv1 = requireView().findViewById<ZKBrv>(R.id.recyclerView)
        // The orders are added only after the setup above has registered the order row type.
        rv1.addData(orders)
    }
}
