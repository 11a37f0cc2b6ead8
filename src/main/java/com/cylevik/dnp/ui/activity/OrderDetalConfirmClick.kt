/*
 * Click handler that casts the activity's view model to DNPViewModel and confirms the change for
 * this order's order code; the clicked view is ignored.
 */
package com.cylevik.dnp.ui.activity

import android.widget.TextView
import com.cylevik.dnp.bean.SortOrderDetailModel
import com.cylevik.dnp.viewmodel.DNPViewModel

class OrderDetalConfirmClick(
    private val activity: OrderDetalActivity,
    private val model: SortOrderDetailModel
):(TextView)->Unit {
    override fun invoke(view: TextView) {
        (activity.viewModel as DNPViewModel).confirmChangeModel(model.orderCode)
    }
}
