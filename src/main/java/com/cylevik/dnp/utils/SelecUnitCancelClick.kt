/*
 * Click handler whose only effect is dismissing the dialog it was built with.
 */
package com.cylevik.dnp.utils

import android.app.Dialog
import android.view.View

class SelecUnitCancelClick(
    val dialog: Dialog,
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
