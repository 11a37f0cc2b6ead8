/*
 * Deletes the product whose id is the intent's itemID extra, parsed as Long; the callback's string
 * is ignored.
 */
package com.cylevik.dnp.ui.activity

class DeleteProductCallback(private val activity: AddAndModifyGoodsActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.intent.getStringExtra("itemID")?.let { activity.viewModel?.deleteProductModel(mutableListOf(it.toLong())) }
    }
}
