/*
 * Sets the activity's product packingMinUnit to the given string, when a product exists.
 */
package com.cylevik.dnp.ui.activity

class PackingMinUnitSetter(private val activity: AddAndModifyGoodsActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.productBean?.packingMinUnit = it
    }
}
