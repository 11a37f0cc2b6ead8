/*
 * Click handler that casts the activity's view model to DNPViewModel and rejects the change for
 * this order's order code.
 */
package com.cylevik.dnp.ui.activity

import android.widget.TextView
import com.cylevik.dnp.bean.SortOrderDetailModel
import com.cylevik.dnp.viewmodel.DNPViewModel

class OrderDetalRejectClick(private val activity: OrderDetalActivity,private val model:SortOrderDetailModel):(TextView)->Unit{
    override fun invoke(view: TextView) {
        (activity.viewModel as DNPViewModel).rejectChangeModel(model.orderCode)
    }
}
