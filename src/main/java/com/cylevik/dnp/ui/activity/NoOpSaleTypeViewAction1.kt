/*
 * Action on a sale type view whose invoke does nothing.
 */
package com.cylevik.dnp.ui.activity

import com.cylevik.dnp.view.SaleTypeView

object NoOpSaleTypeViewAction1 : (SaleTypeView) -> Unit {
    override fun invoke(p1: SaleTypeView) {}
}
