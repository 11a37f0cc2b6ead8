/*
 * Handles a tap on a row's out-of-stock action. It looks up the row's OrderItemModel by layout
 * position, asks for confirmation, and passes the dialog result to RejectGoodsConfirm.
 */
package com.cylevik.dnp.ui.activity

import com.drake.brv.BindingAdapter
import com.cylevik.dnp.bean.OrderItemModel
import com.cylevik.dnp.utils.DialogUtils

internal class RejectGoodsClick(
    private val setup: BindingAdapter,
    private val activity: OnlineSortingActivity
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(it: BindingAdapter.BindingViewHolder, p1: Int) {
        val item = setup.getModel<OrderItemModel>(it.layoutPosition)

        // 显示确认对话框，给出缺货提示
        DialogUtils.exitDialog(
            activity.mActivity,
            "确定此商品缺货吗？" // 缺货提示
        ) { text -> RejectGoodsConfirm(item, activity).invoke(text) }
    }
}
