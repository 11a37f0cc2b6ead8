/*
 * Toggles a product row in or out of the activity's quotation: it rewrites quotItems, updates the
 * count label, flips isOutoffQuot and redraws the row.
 */
package com.cylevik.dnp.ui.activity

import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.cylevik.dnp.bean.QuotProductModel
import com.velvelix.dnp.R

internal class ProductToggleClick(
    private val adapter: BindingAdapter,
    private val activity: QuotationActivity
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(v: BindingAdapter.BindingViewHolder, pos: Int) {
        // 切换加入/移出
        val temp = adapter.getModel<QuotProductModel>(v.layoutPosition)

        if (activity.quotDetailModel != null) {
            // Removes every item with this productId and appends the row model only if none was
            // present, e.g. [A, B] toggling A gives [B], toggling C gives [A, B, C].
            activity.quotDetailModel?.quotItems = activity.quotDetailModel?.quotItems?.filter { it.productId != temp.productId }?.plus(if (activity.quotDetailModel?.quotItems?.filter { it.productId == temp.productId }.isNullOrEmpty()) listOf(temp) else listOf()) as MutableList<QuotProductModel>?
            activity.findViewById<TextView>(R.id.tv_money).text = activity.quotDetailModel?.quotItems?.size.toString()
        }
        // isOutoffQuot must be non-null here; the flip still happens when quotDetailModel is null.
        temp.isOutoffQuot = !temp.isOutoffQuot!!
        adapter.notifyItemChanged(v.layoutPosition)
    }
}
