/*
 * Configures a BindingAdapter for a list of strings. Each String maps to item_list_pop, and
 * SearchItemBinder fills text1. Clicks on text1 go to SearchItemClick, which reports the string to
 * block and closes the dialog.
 */
package com.cylevik.dnp.utils

import android.app.Dialog

import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.BindingAdapter
import com.velvelix.dnp.R

import kotlin.reflect.typeOf

internal class SearchSetup(private val block: (String) -> Unit, private val dialog: Dialog) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, it: RecyclerView) {
        val itemInterface = SearchItemInterfaceLayout(R.layout.item_list_pop)
        val type = SearchItemTypeLayout(R.layout.item_list_pop)
        when {
            (String::class.java).isInterface -> {
                setup.interfacePool.put(typeOf<String>(), itemInterface)
            }
            else -> setup.typePool.put(typeOf<String>(), type)
        }
        setup.onBind(SearchItemBinder)
        setup.onClick(android.R.id.text1, SearchItemClick(block, dialog))
    }
}
