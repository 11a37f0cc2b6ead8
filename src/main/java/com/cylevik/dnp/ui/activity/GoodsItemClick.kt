/*
 * Handles a tap on a goods row. Items with sortingState -1 only show a toast. Other items open
 * SortingDishesActivity, except temporary unsorted items outside goodssort mode.
 */
package com.cylevik.dnp.ui.activity

import com.drake.brv.BindingAdapter
import com.cylevik.dnp.bean.OrderItemModel
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.dranerio.common.utils.ZKToastUtils

internal class GoodsItemClick(
    private val setup: BindingAdapter,
    private val activity: OnlineSortingActivity
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(it: BindingAdapter.BindingViewHolder, p1: Int) {
        val item = setup.getModel<OrderItemModel>(it.layoutPosition)

        if (item?.sortingState?.toInt() == -1) {
            ZKToastUtils.showShort("该货品已缺货或退回！")
        } else {
            if (activity.goodssort == true) {
                SortingDishesActivity.start(activity.mActivity, item)
            } else {
                // A temporary item in state 0 is stored in selectItem, and its alternatives are
                // requested by productId instead of opening the item.
                if (item?.isTemp == true && item?.sortingState?.toInt() == 0) {
                    activity.selectItem = item
                    (activity.viewModel as DNPViewModel).getAlternativeProductsModel(item?.productId)
                } else {
                    SortingDishesActivity.start(activity.mActivity, item)
                }
            }
        }
    }
}
