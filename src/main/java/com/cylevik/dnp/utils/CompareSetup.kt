/*
 * Configures a BindingAdapter for comparison rows: SupplierOrderItem is mapped to
 * item_online_order_compare, then CompareItemBinder, built with the stored RecyclerView, fills
 * each row.
 */
package com.cylevik.dnp.utils

import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.BindingAdapter
import com.cylevik.dnp.bean.SupplierOrderItem
import com.velvelix.dnp.R

import kotlin.reflect.typeOf

internal class CompareSetup(private val recyclerView: RecyclerView) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, it: RecyclerView) {
        val itemInterface = CompareItemInterfaceLayout(R.layout.item_online_order_compare)
        val type = CompareItemTypeLayout(R.layout.item_online_order_compare)
        // Interface types go into interfacePool and other types into typePool. Both mappers return
        // the same layout, so either branch gives rows one layout.
        when {
            (SupplierOrderItem::class.java).isInterface -> {
                setup.interfacePool.put(typeOf<SupplierOrderItem>(), itemInterface)
            }
            else -> setup.typePool.put(typeOf<SupplierOrderItem>(), type)
        }
        setup.onBind(CompareItemBinder(recyclerView))
    }

}
