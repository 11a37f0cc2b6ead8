/*
 * Click handler that builds the argument map for DirectVerifitActivity from the order model: buyer
 * name and id, the owed amount under the key ownAmount, and a one-element list holding the order
 * code. toString turns a null name, id or code into the text "null".
 */
package com.cylevik.dnp.ui.activity

import android.widget.TextView
import com.cylevik.dnp.bean.SortOrderDetailModel

internal class OrderDetalOffDebtsClick(private val model: SortOrderDetailModel, private val detailActivity: OrderDetalActivity) :
        Function1<TextView, Unit> {
        override fun invoke(view: TextView) {
            val hashMapOf = hashMapOf<String, Any?>()
            hashMapOf["buyerName"] = model.buyerName.toString()
            hashMapOf["buyerId"] = model.buyerId.toString()
            hashMapOf["ownAmount"] = model.owedAmount
            hashMapOf["relatedOrderCodes"] = arrayListOf(model.orderCode.toString())
            DirectVerifitActivity.start(detailActivity.mActivity, hashMapOf, false)
        }
    }
