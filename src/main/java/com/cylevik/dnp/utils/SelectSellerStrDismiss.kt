/*
 * ImageView click handler that dismisses the dialog it was built with, ignoring the view.
 */
package com.cylevik.dnp.utils

import android.app.Dialog
import android.widget.ImageView

internal class SelectSellerStrDismiss(
    private val dialog: Dialog,
) : (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        dialog.dismiss()
    }
}
