/*
 * Dismisses the held dialog when invoked with the clicked text view.
 */
package com.cylevik.dnp.utils

import android.app.Dialog
import android.widget.TextView

internal class DismissOnClick(private val dialog: Dialog) : (TextView) -> Unit {
    override fun invoke(it: TextView) {
        dialog.dismiss()
    }
}
