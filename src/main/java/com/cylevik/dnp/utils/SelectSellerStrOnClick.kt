/*
 * Row click handler that reports the tapped string and its model position, then closes the dialog.
 */
package com.cylevik.dnp.utils

import android.app.Dialog
import com.drake.brv.BindingAdapter

internal class SelectSellerStrOnClick(
    private val block: (item: String, index: Int) -> Unit,
    private val dialog: Dialog,
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        // The callback runs before dismiss, while the dialog is still showing.
        block.invoke(holder.getModel(), holder.modelPosition)
        dialog.dismiss()
    }
}
