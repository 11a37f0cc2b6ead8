package com.cylevik.dnp.ui.activity

import com.drake.brv.BindingAdapter
import com.cylevik.dnp.bean.QuotProductModel

/**
 * Writes the activity's current buyerId into the model at this row's layout position.
 */
private class BuyerIdAssigner(
    private val adapter: BindingAdapter,
    private val activity: QuotationActivity
) : (v: BindingAdapter.BindingViewHolder, pos: Int) -> Unit {
    override fun invoke(v: BindingAdapter.BindingViewHolder, pos: Int) {
        (adapter.getModel(v.layoutPosition) as QuotProductModel).buyerId = activity.buyerId
    }

}
