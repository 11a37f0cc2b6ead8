/*
 * Reacts to each new buyer list by updating shared state on OnlineSortingActivity (typeTreeModel,
 * isInit, posit) and choosing which goods request to send. The choice depends on the activity's
 * goodssort flag and on whether the selected buyer is split. Each branch calls one DNPViewModel
 * method with activity.time. Split buyers also show the rv_three row so that a customer can be
 * picked.
 */
package com.cylevik.dnp.ui.activity

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.cylevik.dnp.adapter.RecyclerAdapter
import com.cylevik.dnp.bean.SimpleBuyerModel
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.R

/**
 * Buyer list observer. It copies the list into typeTreeModel, shows the count, then loads goods
 * for the selected buyer.
 */
internal class BuyerListObserver(private val activity: OnlineSortingActivity) : (MutableList<SimpleBuyerModel>) -> Unit {
    override fun invoke(it: MutableList<SimpleBuyerModel>) {
        activity.typeTreeModel?.clear()
        activity.typeTreeModel?.addAll(it)
        activity.findViewById<TextView>(R.id.tv_buyers).setText(activity.typeTreeModel?.size.toString())
        if (activity.typeTreeModel?.size!! > 0) {
            // On the first non-empty list only, the selection is reset to row 0 and highlighted in
            // the left adapter; later lists keep the current posit.
            if (activity.isInit) {
                activity.isInit = false
                activity.posit = 0
                (activity.findViewById<RecyclerView>(R.id.left_recyclerView).adapter as? RecyclerAdapter)?.setSelectedPosition(0)
            }

            // Goods are fetched for the selected row (posit), or row 0 if posit is past the list.
            val simpleBuyerModel = activity.typeTreeModel?.getOrNull(activity.posit ?: 0) ?: activity.typeTreeModel?.get(0)
            // In goodssort mode the request ignores the selected buyer and filters by the search
            // text, which is sent as null when the field is empty.
            if (activity.goodssort == true) {
                (activity.viewModel as DNPViewModel).getWaitSortGoodsSummary(
                    if (activity.findViewById<AutoCompleteTextView>(R.id.etSearch).text.isNullOrEmpty()) {
                        null
                    } else {
                        activity.findViewById<AutoCompleteTextView>(R.id.etSearch).text.toString()
                    },
                    activity.time
                )
            } else if (simpleBuyerModel?.isSplit == true) {
                // Split buyers need a customer level, so the rv_three row is shown and the buyer's
                // customers are requested instead of goods.
                activity.findViewById<RecyclerView>(R.id.rv_three).visibility = View.VISIBLE
                (activity.viewModel as DNPViewModel).getWaitSortBuyerCustomer(
                    activity.time, simpleBuyerModel?.buyerId
                )
            } else {
                // Unsplit buyers hide that row and load goods for the buyer directly.
                activity.findViewById<RecyclerView>(R.id.rv_three).visibility = View.GONE
                (activity.viewModel as DNPViewModel).getWaitSortGoodsByBuyer(
                    activity.time, simpleBuyerModel?.buyerId
                )
            }

        } else {
            // With no buyers, the left list is redrawn, the customer row is hidden and the goods
            // grid is emptied so that stale rows do not remain.
            activity.findViewById<RecyclerView>(R.id.left_recyclerView).adapter?.notifyDataSetChanged()
            activity.findViewById<RecyclerView>(R.id.rv_three).visibility = View.GONE
            activity.findViewById<RecyclerView>(R.id.RecyclerGridview).bindingAdapter.models = ArrayList()
            activity.findViewById<RecyclerView>(R.id.RecyclerGridview).bindingAdapter.notifyDataSetChanged()
        }
    }
}
