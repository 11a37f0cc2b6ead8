/*
 * Hands the diffList of a received order history to DialogUtils.compareGoods, shown over the
 * detail activity's mActivity.
 */
package com.cylevik.dnp.ui.activity

import com.cylevik.dnp.bean.OrderHistoryModel
import com.cylevik.dnp.utils.DialogUtils

internal class OrderDetalHistoryObserver(private val detailActivity: OrderDetalActivity) :
        Function1<OrderHistoryModel, Unit> {
        override fun invoke(it: OrderHistoryModel) {
            DialogUtils.compareGoods(detailActivity.mActivity, it.diffList)
        }
    }
