/*
 * Row-click handler that reports the clicked row's AddRateBean to the callback with tag "1", then
 * dismisses the dialog.
 */
package com.cylevik.dnp.utils

import android.app.Dialog
import com.drake.brv.BindingAdapter
import com.cylevik.dnp.bean.AddRateBean

class SelectOneSelectClick(
    val block: (AddRateBean, String) -> Unit,
    val dialog: Dialog,
) : (BindingAdapter.BindingViewHolder,Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
            block.invoke(holder.getModel(), "1")
            dialog.dismiss()
    }
}
