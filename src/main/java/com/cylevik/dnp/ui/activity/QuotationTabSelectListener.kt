/*
 * Reacts to a tab change on the quotation screen. It records the tab index and resets the
 * second-level list so that only its first entry is checked. It then rebuilds the third-level list
 * from that first entry and selects that entry's first node. Finally it requests products for the
 * tab's category and that node. The keyword already in activity.searchstr is sent again, so an
 * active search stays applied.
 */
package com.cylevik.dnp.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.flyco.tablayout.listener.OnTabSelectListener
import com.cylevik.dnp.adapter.RecyclerHorizontalAdapter
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.R

class QuotationTabSelectListener(
    private val activity: QuotationActivity
) : OnTabSelectListener {

    /**
     * 当选择 Tab 时回调该方法。
     * @param position 选择的 Tab 的位置索引，从 0 开始。
     */
    override fun onTabSelect(position: Int) {
        // 更新当前选择的 Tab 索引
        activity.positionindex = position
        // Only index 0 gets check = true, so three children become true, false, false.
        activity.typeTreeModel?.get(activity.positionindex)?.children?.let {
            it.forEachIndexed { i, item -> item.check = i == 0 }
        }

        activity.findViewById<RecyclerView>(R.id.rv_two).bindingAdapter.also {
            it.models = activity.typeTreeModel?.get(activity.positionindex)?.children
        }
        activity.findViewById<RecyclerView>(R.id.rv_three).adapter = RecyclerHorizontalAdapter(
            activity.mActivity,
            activity.typeTreeModel?.get(activity.positionindex)?.children?.get(0)?.children!!,
            activity.ThreeClickCallback()
        )


        // Defaults the selection to the first node under the checked first child, so the request
        // below filters by it.
        activity.selectTreeModel =
            activity.typeTreeModel?.get(activity.positionindex)?.children?.get(0)?.children?.get(0)
        //通过ViewModel 重新请求报价商品
        (activity.viewModel as DNPViewModel).run {
            getQuotProductsPageModel(
                activity.buyerId,
                activity.searchstr,
                (activity.typeTreeModel)?.get(activity.positionindex)?.id,
                null,
                activity.selectTreeModel?.id
            )
        }
    }

    /**
     * 当重新选择 Tab 时回调该方法。
     * @param position 重新选择的 Tab 的位置索引，从 0 开始。
     */
    override fun onTabReselect(position: Int) {
    }
}
