/*
 * Reloads the data for the activity's current selection after a sort check and ignores the Boolean
 * it receives. In goods mode it asks the view model for the selected product's data, passing
 * isTemp and the activity's time. Otherwise it fetches the selected order's detail by its
 * orderCode.
 */
package com.cylevik.dnp.ui.activity

import com.cylevik.dnp.viewmodel.DNPViewModel

class SortCheckHandler(private val activity: OnlineSortingActivity) : (Boolean?) -> Unit {
    override fun invoke(b: Boolean?) {
        if (activity.goodssort == true) {
            // The load runs only when posit is below the list size, so a stale index skips the
            // reload.
            if (activity.dataNewGoodslist?.size!! > activity.posit!!) {
                (activity.viewModel as DNPViewModel).getCustemData(
                    activity.dataNewGoodslist?.get(activity.posit!!)?.productId,
                    activity.dataNewGoodslist?.get(activity.posit!!)?.isTemp,
                    activity.time
                )
            }
        } else {

            if (activity.datalist?.size!! > activity.posit!!) {
                (activity.viewModel as DNPViewModel).getOrderDeti(
                    activity.datalist?.get(activity.posit!!)?.orderCode,
                    activity.datalist?.get(activity.posit!!)?.isTemp
                )
            }
        }
    }
}
