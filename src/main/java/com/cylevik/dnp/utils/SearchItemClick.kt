/*
 * On a row click, passes that row's String to block before dismissing the dialog, so the choice is
 * handled first.
 */
package com.cylevik.dnp.utils

import android.app.Dialog

import com.drake.brv.BindingAdapter

internal class SearchItemClick(private val block: (String) -> Unit, private val dialog: Dialog) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, index: Int) {
        val model = holder.getModel<String>()
        block(model)
        dialog.dismiss()
    }

}
