/*
 * Closes the held dialog when invoked with the clicked image view.
 */
package com.cylevik.dnp.utils

import android.app.Dialog
import android.widget.ImageView

internal class CompareDismissOnClick(private val dialog: Dialog) : (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        dialog.dismiss()
    }
}
