/*
 * Click handler that opens the shopping cart screen from the detail activity's mActivity, passing
 * the order model it holds.
 */
package com.cylevik.dnp.ui.activity

import android.widget.TextView
import com.cylevik.dnp.bean.SortOrderDetailModel

internal class OrderDetalChangeClick(private val detailActivity: OrderDetalActivity, private val model: SortOrderDetailModel) :
        Function1<TextView, Unit> {
        override fun invoke(view: TextView) {
            ShoppingCartActivity.start(detailActivity.mActivity, model)
        }
    }
