/*
 * Shows a loaded list of quoted products in the billing grid, then rebuilds the activity's index
 * list from the distinct first characters of their goods names.
 */
package com.cylevik.dnp.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.cylevik.dnp.bean.QuotProductModel
import com.velvelix.dnp.R

class QuotListHandler(private val activity: BillingActivity) : Function1<List<QuotProductModel>, Unit> {
    override fun invoke(it: List<QuotProductModel>) {
        activity.findViewById<RecyclerView>(R.id.RecyclerGridview).bindingAdapter.setModels(it)
        // First character of each goods name, used as the index list
        val items = it.asSequence().mapNotNull { it.goodsName?.firstOrNull()?.toString() }.toSet()
        // For names Apple, Avocado and Bean the set is {A, B}; if no product has a non-empty name,
        // the old index list is kept rather than cleared.
        if (items.size > 0) {
            activity.listData?.clear()
            activity.listData?.addAll(items)
        }
    }
}
