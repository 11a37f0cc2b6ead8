/*
 * Marks one order item as out of stock by sending its orderItemId and orderCode, with isTemp set
 * to true, to rejectOrderItemModel.
 */
package com.cylevik.dnp.ui.activity

import com.cylevik.dnp.bean.OrderItemModel
import com.cylevik.dnp.viewmodel.DNPViewModel

internal class RejectGoodsConfirm(
    private val item: OrderItemModel,
    private val activity: OnlineSortingActivity
) : (String) -> Unit {

    override fun invoke(it: String) {
        val map = HashMap<String, Any?>()
        map["orderItemId"] = item.orderItemId
        map["orderCode"] = item.orderCode
        map["isTemp"] = true
        (activity.viewModel as DNPViewModel).rejectOrderItemModel(map as HashMap<String, Any>)
    }
}
