/*
 * Sets up a BRV adapter for a dialog list of SellerUserBean items. It registers one row layout for
 * the type, and SelectSellerUserBeanOnBind marks the row at index. Row clicks go to
 * SelectSellerUserBeanOnClick, which reports the choice and dismisses the dialog.
 */
package com.cylevik.dnp.utils

import android.app.Dialog
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.cylevik.dnp.bean.SellerUserBean
import com.velvelix.dnp.R
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

internal class SelectSellerUserBeanSetup(
    private val index: Int,
    private val block: (item: SellerUserBean, index: Int) -> Unit,
    private val dialog: Dialog,
) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(bind: BindingAdapter, it: RecyclerView) {
        val layout = R.layout.dialog_selcet_gs
        // Interface models are resolved through a separate pool
        if (Modifier.isInterface(SellerUserBean::class.java.modifiers)) {
            bind.interfacePool[typeOf<SellerUserBean>()] = SelectSellerUserBeanAddType1(layout)
        } else {
            bind.typePool[typeOf<SellerUserBean>()] = SelectSellerUserBeanAddType2(layout)
        }
        // The same index both marks the row here and stays fixed for the adapter's lifetime.
        bind.onBind(SelectSellerUserBeanOnBind(index))
        bind.onClick(
            R.id.item,
            SelectSellerUserBeanOnClick(
                block,
                dialog
            )
        )
    }
}
