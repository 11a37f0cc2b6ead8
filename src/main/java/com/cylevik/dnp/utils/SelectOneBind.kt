/*
 * Row binder for AddRateBean items: it writes the bean's name into the row's tvName text view.
 */
package com.cylevik.dnp.utils

import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.cylevik.dnp.bean.AddRateBean
import com.velvelix.dnp.R

object SelectOneBind: (BindingAdapter.BindingViewHolder)-> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<AddRateBean>()
        holder.findView<TextView>(R.id.tvName).text = model.name
    }
}
