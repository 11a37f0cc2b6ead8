/*
 * Takes a SaleTypeView and returns without doing anything with it.
 */
package com.cylevik.dnp.ui.activity

import com.cylevik.dnp.view.SaleTypeView

object SaleTypeViewListener : (SaleTypeView) -> Unit {
    override fun invoke(it: SaleTypeView) {
    }
}
