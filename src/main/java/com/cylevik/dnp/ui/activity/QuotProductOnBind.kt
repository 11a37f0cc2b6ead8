/*
 * Binds a product row: it shows the name and the sale-type label, then colors the row by whether
 * the product is already in the activity's dataList.
 */
package com.cylevik.dnp.ui.activity

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.drake.brv.BindingAdapter
import com.cylevik.dnp.bean.QuotProductModel
import com.cylevik.dnp.utils.Utils
import com.velvelix.dnp.R

/**
 * 商品列表 onBind
 */
internal class QuotProductOnBind(private val activity: BillingActivity) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        var model = holder.getModel<QuotProductModel>()
        holder.findView<TextView>(R.id.tvCompanyName).text = model.goodsName
        holder.findView<TextView>(R.id.tvFM).text = Utils.getBindStr(saleType = model.saleType)
        // The id list is rebuilt on every bind. For example, with dataList product ids [5, 9], a
        // row with id 9 gets colors[1] and a row with id 7 gets colors[0].
        var productIdS=activity.dataList.map { it.productId }
        if(productIdS.contains(model.productId)){
            holder.findView<ConstraintLayout>(R.id.Realtive).setBackgroundResource(activity.colors[1])
        }else{
            holder.findView<ConstraintLayout>(R.id.Realtive).setBackgroundResource(activity.colors[0])
        }

    }
}
