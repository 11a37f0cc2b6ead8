/*
 * When a row is clicked, asks the activity's view model, cast to DNPViewModel, to load the change
 * history for that entry's order code and modify history id.
 */
package com.cylevik.dnp.ui.activity

import com.drake.brv.BindingAdapter
import com.cylevik.dnp.bean.OrderLogModel
import com.cylevik.dnp.viewmodel.DNPViewModel

class OrderLogOnClick(private val activity: OrderDetalActivity) :(BindingAdapter.BindingViewHolder,Int)->Unit{
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val model = holder.getModel<OrderLogModel>()
        (activity.viewModel as DNPViewModel).getChangeHistoryModel(model.orderCode,model.modify?.historyId)
    }
}
