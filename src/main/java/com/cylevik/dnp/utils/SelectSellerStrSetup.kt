/*
 * Sets up a BRV adapter for a dialog list of strings. It registers one layout for String models,
 * and SelectSellerStrOnBind marks the row at index. Row clicks go to SelectSellerStrOnClick, which
 * reports the choice and closes the dialog. The setup lambda runs before any row is bound, so the
 * pool entry exists when layouts are resolved.
 */
package com.cylevik.dnp.utils

import android.app.Dialog
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.velvelix.dnp.R
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

internal class SelectSellerStrSetup(
    private val index: Int,
    private val block: (item: String, index: Int) -> Unit,
    private val dialog: Dialog,
) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(bind: BindingAdapter, it: RecyclerView) {
        val layout = R.layout.dialog_selcet_gs
        // Interface models are resolved through a separate pool
        if (Modifier.isInterface(String::class.java.modifiers)) {
            bind.interfacePool[typeOf<String>()] = SelectSellerStrAddType1(layout)
        } else {
            bind.typePool[typeOf<String>()] = SelectSellerStrAddType2(layout)
        }
        bind.onBind(SelectSellerStrOnBind(index))
        bind.onClick(
            R.id.item,
            SelectSellerStrOnClick(
                block,
                dialog
            )
        )
    }
}
