/*
 * Configures a BindingAdapter for a RecyclerView: it registers QuotProductModel rows with their
 * layout, a bind handler and two click handlers, and hands the stored RecyclerView or activity to
 * each.
 */
package com.cylevik.dnp.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.cylevik.dnp.bean.QuotProductModel
import com.velvelix.dnp.R

internal class QuotationListSetup(
    private val recyclerView: RecyclerView,
    private val activity: QuotationActivity
) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, it: RecyclerView) {
        adapter.addType<QuotProductModel>(R.layout.item_grid_quotation)
        adapter.onBind(ProductItemBinder(recyclerView, activity))
        // Click handlers are keyed by view id, so taps on the Realtive view and on the tvright
        // view go to separate handler objects that share the same adapter and activity.
        adapter.onClick(R.id.Realtive, BuyerIdAssigner(adapter, activity))
        adapter.onClick(R.id.tvright, ProductToggleClick(adapter, activity))
    }
}
