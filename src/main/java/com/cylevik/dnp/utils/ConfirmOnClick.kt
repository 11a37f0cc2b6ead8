/*
 * Turns the EditText's text into a BrandBean, passes it to block, then dismisses the dialog.
 * etName.element must be assigned before the click, or the !! throws.
 */
package com.cylevik.dnp.utils

import android.app.Dialog
import android.widget.EditText
import android.widget.TextView

import com.cylevik.dnp.bean.BrandBean

import kotlin.jvm.internal.Ref

internal class ConfirmOnClick(
    private val etName: Ref.ObjectRef<EditText?>,
    private val block: (BrandBean) -> Unit,
    private val dialog: Dialog,
) : (TextView) -> Unit {
    override fun invoke(it: TextView) {
        val bean = BrandBean(etName.element!!.text.toString())
        block.invoke(bean)
        dialog.dismiss()
    }
}
