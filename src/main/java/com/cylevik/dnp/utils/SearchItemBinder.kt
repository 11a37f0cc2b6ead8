/*
 * Puts each row's String model into its text1 view; as an object, one instance serves all rows.
 */
package com.cylevik.dnp.utils

import android.widget.TextView

import com.drake.brv.BindingAdapter

internal object SearchItemBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<String>()
        holder.findView<TextView>(android.R.id.text1).text = model
    }
}
