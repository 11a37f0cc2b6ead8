/*
 * Sets up a BRV BindingAdapter for a dialog list of AddRateBean rows. It maps the model type to
 * one item layout and installs the bind callback. It also wires one click handler for the row body
 * and another for its delete icon. The dialog, the selection callback and the backing list are
 * handed to those handlers.
 */
package com.cylevik.dnp.utils

import android.app.Dialog
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.cylevik.dnp.bean.AddRateBean
import com.velvelix.dnp.R
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

internal class SelectOneSetup(
    private val block: (item: AddRateBean, type: String) -> Unit,
    private val dialog: Dialog,
    private val data: MutableList<AddRateBean>,
) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(bind: BindingAdapter, it: RecyclerView) {
        // Every AddRateBean row inflates this single layout, whatever its position.
        val layout = R.layout.dialog_selcet_item
        // Interface models are resolved through a separate pool
        if (Modifier.isInterface(AddRateBean::class.java.modifiers)) {
            bind.interfacePool[typeOf<AddRateBean>()] = { layout }
        } else {
            bind.typePool[typeOf<AddRateBean>()] = { layout }
        }
        bind.onBind(SelectOneBind)
        bind.onClick(
            R.id.item,
            SelectOneSelectClick(
                block,
                dialog
            )
        )
        // The delete handler gets the same mutable list and adapter, along with the callback.
        bind.onClick(R.id.ivDelete, SelectOneRemoveClick(data, block, bind))
    }
}
