/*
 * Fills the customer row under a split buyer and loads goods for its first customer, or clears the
 * goods grid when there are no customers.
 */
package com.cylevik.dnp.ui.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.cylevik.dnp.adapter.SortingHorizontalAdapter
import com.cylevik.dnp.bean.BuyerCustomerModel
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.R

internal class CustomerListObserver(private val activity: OnlineSortingActivity) : (MutableList<BuyerCustomerModel>) -> Unit {
    override fun invoke(it: MutableList<BuyerCustomerModel>) {
        // A new adapter is built on each emission and wired to the activity's ThreeClickCallback.
        activity.findViewById<RecyclerView>(R.id.rv_three).adapter =
            SortingHorizontalAdapter(activity.mActivity, it, activity.ThreeClickCallback())
        if (it.size > 0) {
            // The first customer is selected by default, and its buyerId and customerId drive the
            // goods request; a null viewModel skips the request.
            activity.threeSelectModel = it.get(0)
            (activity.viewModel as DNPViewModel?)?.getWaitSortGoodsByBuyerCustomer(
                activity.time,
                activity.threeSelectModel?.buyerId,
                activity.threeSelectModel?.customerId
            )
        } else {
            activity.findViewById<RecyclerView>(R.id.rv_three).visibility = View.GONE
            activity.findViewById<RecyclerView>(R.id.RecyclerGridview).bindingAdapter.models = ArrayList()
            activity.findViewById<RecyclerView>(R.id.RecyclerGridview).bindingAdapter.notifyDataSetChanged()
        }
    }
}
