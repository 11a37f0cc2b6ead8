/*
 * A view-holder callback that copies the activity's current buyerId onto the model at the view's
 * layout position; the pos argument is ignored.
 */
package com.cylevik.dnp.ui.activity

import com.drake.brv.BindingAdapter
import com.cylevik.dnp.bean.QuotProductModel

internal class BuyerIdAssigner(
    private val adapter: BindingAdapter,
    private val activity: QuotationActivity
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(v: BindingAdapter.BindingViewHolder, pos: Int) {
        adapter.getModel<QuotProductModel>(v.layoutPosition).buyerId = activity.buyerId
    }

}
