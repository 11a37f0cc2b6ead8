/*
 * Binds one OrderItemModel to a recycled goods row, using the activity's goodssort flag to choose
 * between two ways of filling the same views. In goodssort mode the row shows the buyer or
 * customer name and the original booking amount. Otherwise it shows the goods name, the sale type
 * and an out-of-stock button whose state follows sortingState. The background comes from
 * activity.colors, picked by the sorted flag and replaced for out-of-stock items.
 */
package com.cylevik.dnp.ui.activity

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.cylevik.dnp.bean.OrderItemModel
import com.cylevik.dnp.utils.Utils
import com.velvelix.dnp.R

internal class BindGoodsItem(
    private val activity: OnlineSortingActivity,
    private val view: RecyclerView
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(it: BindingAdapter.BindingViewHolder) {
        val orderItemModel = it.getModel<OrderItemModel>()
        // Holds a background resource, not a position: colors[1] when sorted is true, colors[0]
        // when it is false or null.
        val index = activity.colors.get(if (orderItemModel.sorted == true) 1 else 0)

        if (activity.goodssort == true) {
            it.findView<TextView>(R.id.tvCompanyName).setText(
                if (orderItemModel.isSplit == false) {
                    "${orderItemModel.buyerName}(合并)"
                } else {
                    orderItemModel.customerName
                }
            )
            // Number and unit are joined without a space, so 5 and kg give 5kg.
            it.findView<TextView>(R.id.tvFM).setText(
                "${orderItemModel.originalBookingNum}${orderItemModel.originalGoodsUnit}"
            )
            it.findView<ConstraintLayout>(R.id.Realtive).setBackgroundResource(index)
        } else {
            it.findView<TextView>(R.id.tvCompanyName).setText(orderItemModel.goodsName)
            it.findView<TextView>(R.id.tvFM).setText(Utils.getBindStr(orderItemModel.saleType))
            it.findView<ConstraintLayout>(R.id.Realtive).setBackgroundResource(index)

            // The button is shown only for unsorted temporary items; a null sorted or isTemp hides
            // it.
            if (orderItemModel.sorted == false&&orderItemModel.isTemp==true) {
                it.findView<TextView>(R.id.tv_no_goods).setVisibility(View.VISIBLE)
            } else {
                it.findView<TextView>(R.id.tv_no_goods).setVisibility(View.GONE)
            }

            // Both branches set enabled state, text and colour because the holder's views are
            // reused across rows and would otherwise keep the previous item's look.
            if (orderItemModel.sortingState?.toInt() == -1) {
                    it.findView<TextView>(R.id.tv_no_goods).setEnabled(false);
                    it.findView<TextView>(R.id.tv_no_goods).setText("缺货")
                    it.findView<TextView>(R.id.tv_no_goods)
                        .setTextColor(view.resources.getColor(R.color.base_color_999999))
                    // Out-of-stock rows (sortingState -1) replace the sorted-based background with
                    // colors[2].
                    it.findView<ConstraintLayout>(R.id.Realtive)
                        .setBackgroundResource(activity.colors[2])
            }else{
                it.findView<TextView>(R.id.tv_no_goods).setEnabled(true);
                it.findView<TextView>(R.id.tv_no_goods).setText("缺货")
                it.findView<TextView>(R.id.tv_no_goods).setTextColor(Color.RED)
            }

        }
    }
}
