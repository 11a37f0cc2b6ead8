/*
 * Appends every received string to the activity's mUnitList, keeping any earlier entries.
 */
package com.cylevik.dnp.ui.activity

class UnitListHandler(private val activity: AddAndModifyGoodsActivity) : (List<String>) -> Unit {
    override fun invoke(it: List<String>) {
        activity.mUnitList.addAll(it)
    }
}
