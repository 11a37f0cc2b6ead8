/*
 * Renders one order detail model into the host activity's views each time it is invoked: the item
 * list, order header, buyer contact, dates, remark and amounts, then a pay-status section. That
 * section picks which of four action buttons (reject, confirm, change, off debts) are visible and
 * attaches their click handlers, which capture the model of this call. Every branch sets the
 * visibility of all four buttons, so a later model fully replaces the state left by an earlier
 * one. Views are looked up by id on each call rather than cached.
 */
package com.cylevik.dnp.ui.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cylevik.dnp.bean.SortOrderDetailModel
import com.velvelix.dnp.R
import com.dranerio.common.ext.color
import com.dranerio.common.utils.setVisible
import com.dranerio.common.utils.singleClick
import com.dranerio.common.widget.ZKFakeBoldTextView
import com.dranerio.common.widget.brv.ZKBrv

internal class OrderDetalDetailObserver(private val detailActivity: OrderDetalActivity) :
        Function1<SortOrderDetailModel, Unit> {
        @SuppressLint("SetTextI18n")
        override fun invoke(it: SortOrderDetailModel) {
            // A non-null diffList wins over items even when it is empty, since the elvis operator
            // falls back only on null.
            detailActivity.findViewById<ZKBrv>(R.id.recyclerView).setNewModels(it.diffList ?: it.items, false)
            detailActivity.findViewById<ZKFakeBoldTextView>(R.id.tvOrderID).text = "订单号 ${it.orderCode}"
            detailActivity.findViewById<ZKFakeBoldTextView>(R.id.tvName).text = it.buyerName
            detailActivity.findViewById<TextView>(R.id.phone).text = it.buyerTel
            detailActivity.findViewById<TextView>(R.id.openOrder).text = it.createdTime()
            // Only the first 10 characters of the receipt date are shown, so a 19-character value
            // is cut to its first 10 while a shorter one passes through whole; receiptDate() is
            // called again for each use.
            detailActivity.findViewById<TextView>(R.id.cashier).text = if (it.receiptDate().length > 10) it.receiptDate().substring(0, 10) else it.receiptDate()
            // The notes row is shown only when the remark is non-null, non-empty and not the
            // literal text "null"; the text below is set either way.
            detailActivity.findViewById<LinearLayout>(R.id.viewNotes).setVisible(!it.remark.isNullOrEmpty() && it.remark != "null")
            detailActivity.findViewById<TextView>(R.id.notes).text = it.remark
            detailActivity.findViewById<TextView>(R.id.tv_order_amount).text = it.orderAmount.toString()
            detailActivity.findViewById<TextView>(R.id.tv_centBasketAmount).text = it.centBasketAmount.toString()
            detailActivity.findViewById<TextView>(R.id.tv_order_hasPay).text = it.paiedAmount.toString()
            // A null payStatus, or any value other than 1, takes the settled branch at the end.
            if (it.payStatus?.toInt() == 1) {//未结清
                detailActivity.findViewById<ImageView>(R.id.imgHeadBg).setBackgroundResource(R.drawable.bg_eb8533_gradient_f3b63f)
                detailActivity.findViewById<TextView>(R.id.tv_payStatus).text = "未结清赊欠${it.owedAmount}"
                detailActivity.findViewById<TextView>(R.id.tv_payStatus).setTextColor(Color.parseColor("#ED7E33"))
                // When both seller and buyer confirmation are 1, the seller case wins because it
                // is checked first; only reject and confirm are offered here.
                if (it.sellerConfirmStatus?.toInt() == 1) {//待卖家确认
                    detailActivity.findViewById<TextView>(R.id.tv_reject).setVisible(true)
                    detailActivity.findViewById<TextView>(R.id.tv_comfirmed).setVisible(true)
                    detailActivity.findViewById<TextView>(R.id.tv_change).setVisible(false)
                    detailActivity.findViewById<TextView>(R.id.tv_off_debts).setVisible(false)
                    detailActivity.findViewById<TextView>(R.id.tv_reject).singleClick(block = OrderDetalRejectClick(detailActivity, it))
                    detailActivity.findViewById<TextView>(R.id.tv_comfirmed).singleClick(block = OrderDetalConfirmClick(detailActivity, it))
                } else if (it.buyerConfirmStatus?.toInt() == 1) {//待买家
                    detailActivity.findViewById<TextView>(R.id.tv_reject).setVisible(false)
                    detailActivity.findViewById<TextView>(R.id.tv_comfirmed).setVisible(false)
                    detailActivity.findViewById<TextView>(R.id.tv_change).setVisible(false)
                    detailActivity.findViewById<TextView>(R.id.tv_off_debts).setVisible(false)
                } else {
                    detailActivity.findViewById<TextView>(R.id.tv_reject).setVisible(false)
                    detailActivity.findViewById<TextView>(R.id.tv_comfirmed).setVisible(false)
                    detailActivity.findViewById<TextView>(R.id.tv_change).setVisible(true)
                    detailActivity.findViewById<TextView>(R.id.tv_off_debts).setVisible(true)
                    detailActivity.findViewById<TextView>(R.id.tv_change).singleClick { _ ->
                        ShoppingCartActivity.start(detailActivity.mActivity, it)
                    }
                    detailActivity.findViewById<TextView>(R.id.tv_off_debts).singleClick { _ ->
                        val hashMapOf = hashMapOf<String, Any?>()
                        hashMapOf["buyerName"] = it.buyerName.toString()
                        hashMapOf["buyerId"] = it.buyerId.toString()
                        hashMapOf["ownAmount"] = it.owedAmount
                        hashMapOf["relatedOrderCodes"] = arrayListOf(it.orderCode.toString())
                        DirectVerifitActivity.start(detailActivity.mActivity, hashMapOf, false)
                    }
                }
            } else {
                detailActivity.findViewById<ImageView>(R.id.imgHeadBg).setBackgroundColor(color(detailActivity, R.color.color_50AD78))
                detailActivity.findViewById<TextView>(R.id.tv_payStatus).text = "已结清"
                detailActivity.findViewById<TextView>(R.id.tv_payStatus).setTextColor(color(detailActivity, R.color.color_4B9465))
                detailActivity.findViewById<TextView>(R.id.tv_reject).setVisible(false)
                detailActivity.findViewById<TextView>(R.id.tv_comfirmed).setVisible(false)
                detailActivity.findViewById<TextView>(R.id.tv_change).setVisible(false)
                detailActivity.findViewById<TextView>(R.id.tv_off_debts).setVisible(false)
            }
        }
    }
