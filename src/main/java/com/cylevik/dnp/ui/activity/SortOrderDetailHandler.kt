/*
 * Applies a loaded sort-order detail to the online sorting screen. It toggles the empty-state
 * image and replaces the grid's models with the detail's items. It then stores the count of sorted
 * items on the selected entry: in group mode, the entry at positGroup in datagrouplist; otherwise,
 * the entry at posit in datalist. The handler keeps the whole detail in sodData at the end.
 */
package com.cylevik.dnp.ui.activity

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.cylevik.dnp.bean.OrderItemModel
import com.cylevik.dnp.bean.SortOrderDetailModel
import com.velvelix.dnp.R

class SortOrderDetailHandler(private val activity: OnlineSortingActivity) :
    (SortOrderDetailModel) -> Unit {
    override fun invoke(it: SortOrderDetailModel) {
        if (it.items?.size!! > 0) {
            activity.findViewById<ImageView>(R.id.iv_grad_view).visibility =
                View.GONE
        } else {
            activity.findViewById<ImageView>(R.id.iv_grad_view).visibility =
                View.VISIBLE
        }
        activity.findViewById<RecyclerView>(R.id.RecyclerGridview).bindingAdapter
            .models = it.items
        activity.findViewById<RecyclerView>(R.id.RecyclerGridview).bindingAdapter
            .notifyDataSetChanged()

        // stops at the first item that is not sorted yet
        for (i in it.items!!) {
            if (i.sorted == false) break
        }

        if (activity.selecGroup == true) {
            if (activity.datagrouplist != null) {
                // An index outside the group list skips the update, and that group's count stays
                // as it was.
                if (activity.positGroup in 0 until activity.datagrouplist?.size!!) {
                    val taxAmount = (it.items as List<OrderItemModel>)
                        .filter { it.sorted!! }
                        .size
                    val item2 = activity.datagrouplist?.get(activity.positGroup!!)
                    item2?.sortedCount = taxAmount.toLong()
                }

            }
        } else {

            if (activity.datalist != null) {
                if (activity.posit in 0 until activity.datalist?.size!!) {
                    // Example: five items with four marked sorted store 4; every item's sorted
                    // must be non-null, or the filter throws.
                    val taxAmount = (it.items as List<OrderItemModel>)
                        .filter { it.sorted!! }
                        .size
                    val item2 = activity.datalist?.get(activity.posit!!)
                    item2?.sortedCount = taxAmount.toLong()

                    // Only this row is redrawn, so the new count shows without rebinding the whole
                    // left list.
                    activity.findViewById<RecyclerView>(R.id.left_recyclerView).adapter?.notifyItemChanged(
                        activity.posit!!
                    )
                }

            }
        }
        activity.sodData = it
    }
}
