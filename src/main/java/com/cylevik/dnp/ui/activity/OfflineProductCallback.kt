/*
 * Takes offline the product whose id is the intent's itemID extra, parsed as Long; the callback's
 * string is ignored.
 */
package com.cylevik.dnp.ui.activity

class OfflineProductCallback(private val activity: AddAndModifyGoodsActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.intent.getStringExtra("itemID")
            ?.let { activity.viewModel?.offlineProductModel(mutableListOf(it.toLong())) }
    }
}
