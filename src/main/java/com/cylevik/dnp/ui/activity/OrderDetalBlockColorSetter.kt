/*
 * Sets a single text color on the goods name, quantity, price and total views of one order-detail
 * row, so they always change together.
 */
package com.cylevik.dnp.ui.activity

import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.velvelix.dnp.R

class OrderDetalBlockColorSetter(
    private val linear: BindingAdapter.BindingViewHolder,
    private val textBookingNum: TextView,
    private val textPrice: TextView,
    private val textTotalMoney: TextView
):(Int)->Unit {
    override fun invoke(color: Int) {
        linear.findView<TextView>(R.id.text_goodsName).setTextColor(color)
        textBookingNum.setTextColor(color)
        textPrice.setTextColor(color)
        textTotalMoney.setTextColor(color)
    }

}
