/*
 * Row click handler that passes the tapped SellerUserBean and its model position to the callback,
 * then closes the dialog.
 */
package com.cylevik.dnp.utils

import android.app.Dialog
import com.drake.brv.BindingAdapter
import com.cylevik.dnp.bean.SellerUserBean

internal class SelectSellerUserBeanOnClick(
    private val block: (item: SellerUserBean, index: Int) -> Unit,
    private val dialog: Dialog,
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        // The callback runs before dismiss, so it runs while the dialog is still showing.
        block.invoke(holder.getModel(), holder.modelPosition)
        dialog.dismiss()
    }
}
