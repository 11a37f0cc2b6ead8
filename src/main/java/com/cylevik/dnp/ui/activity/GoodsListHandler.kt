/*
 * Takes a loaded item list for the online sorting screen and shows it. The empty-state image
 * appears only when the list is empty, and the grid's models are replaced with the new list. If
 * the activity's posit indexes dataNewGoodslist, that entry's sortedCount becomes the number of
 * sorted items and the left list reselects that row.
 */
package com.cylevik.dnp.ui.activity

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.cylevik.dnp.adapter.RecyclerAdapter
import com.cylevik.dnp.bean.OrderItemModel
import com.velvelix.dnp.R

class GoodsListHandler(private val activity: OnlineSortingActivity) : (List<OrderItemModel>) -> Unit {
    override fun invoke(it: List<OrderItemModel>) {
        if (it.size > 0) {
            activity.findViewById<ImageView>(R.id.iv_grad_view).visibility = View.GONE
        } else {
            activity.findViewById<ImageView>(R.id.iv_grad_view).visibility = View.VISIBLE
        }
        activity.findViewById<RecyclerView>(R.id.RecyclerGridview).bindingAdapter.models = it
        activity.findViewById<RecyclerView>(R.id.RecyclerGridview).bindingAdapter.notifyDataSetChanged()

        // stops at the first item that is not sorted yet
        for (i in it) {
            if (i.sorted == false) break
        }

        if (activity.dataNewGoodslist != null) {
            if (activity.posit in 0 until activity.dataNewGoodslist!!.size) {
                // Example: four items with three marked sorted store 3; every item's sorted must
                // be non-null here.
                val taxAmount = it.filter { it.sorted!! }.size
                activity.dataNewGoodslist?.get(activity.posit!!)?.sortedCount = taxAmount.toLong()

                (activity.findViewById<RecyclerView>(R.id.left_recyclerView).adapter as? RecyclerAdapter)?.setSelectedPosition(
                    activity.posit!!
                )
            }

        }
    }
}
