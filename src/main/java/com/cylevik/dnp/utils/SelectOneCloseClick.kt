/*
 * Close-icon handler that only dismisses the dialog it was constructed with.
 */
package com.cylevik.dnp.utils

import android.app.Dialog
import android.widget.ImageView

class SelectOneCloseClick(
    val dialog: Dialog,
) : (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
            dialog.dismiss()
    }
}
