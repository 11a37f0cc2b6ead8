/*
 * Click handler for a second-level category in the billing screen. It marks the clicked node as
 * checked and takes its first child as the third-level selection. It then rebuilds the third-level
 * list and reloads products with both filters.
 */
package com.cylevik.dnp.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.cylevik.dnp.adapter.RecyclerHorizontalAdapter
import com.cylevik.dnp.bean.TypeTreeNodeModel
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.R

/**
 * 树形分类 onClick
 */
internal class TypeTreeOnClick(private val activity: BillingActivity) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, i: Int) {
        // The loop runs over the children of the first-level type at positionindex. Matching is by
        // value, so siblings with an equal value are checked too. If that list is null or empty,
        // the check flags and selectTreeModel stay unchanged.
        activity.typeTreeModel?.get(activity.positionindex)?.children?.forEach { node ->
            node.check = node.value == holder.getModel<TypeTreeNodeModel>().value
            activity.selectTreeModel=activity.typeTreeModel?.get(activity.positionindex)?.children?.get(holder.modelPosition)?.children?.firstOrNull()
        }
        // Redraws the second-level list so the new check flags show.
        activity.findViewById<RecyclerView>(R.id.rv_two).bindingAdapter.notifyDataSetChanged()
        activity.findViewById<RecyclerView>(R.id.rv_three).adapter = RecyclerHorizontalAdapter(activity.mActivity, activity.typeTreeModel?.get(activity.positionindex)?.children?.get(holder.modelPosition)?.children ?: emptyList(),activity.ThreeClickCallback())
        (activity.viewModel as DNPViewModel).getQuotProductsPageModel(activity.buyerId, activity.searchstr, activity.typeTreeModel?.get(activity.positionindex)?.id, null, activity.selectTreeModel?.id)
    }
}
