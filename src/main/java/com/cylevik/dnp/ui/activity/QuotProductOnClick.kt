/*
 * Click handler for a product row that opens SelectDishesActivity for the tapped product, tagged
 * with the current buyer.
 */
package com.cylevik.dnp.ui.activity

import com.drake.brv.BindingAdapter
import com.cylevik.dnp.bean.QuotProductModel

/**
 * 商品列表 onClick
 */
internal class QuotProductOnClick(private val bindingAdapter: BindingAdapter,private val activity: BillingActivity) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, i: Int) {
        val model = bindingAdapter.getModel<QuotProductModel>(holder.layoutPosition)
        // buyerId is set on the model taken from the adapter before that model is passed to the
        // next screen.
        model.buyerId=activity.buyerId
        SelectDishesActivity.start(activity.mActivity,model,activity.REQUEST_CODE_MODIFY_GOODS_ACTIVITY)
    }
}
