/*
 * Registers the row layouts: header views use item_order_detal_head, while OrderItemModel and
 * SupplierOrderItem share item_order_detal and therefore the same row views.
 */
package com.cylevik.dnp.ui.activity

import com.drake.brv.BindingAdapter
import com.cylevik.dnp.bean.OrderItemModel
import com.cylevik.dnp.bean.SupplierOrderItem
import com.velvelix.dnp.R
import com.dranerio.common.widget.brv.ZKBrv

object OrderDetalLinearSetup:(BindingAdapter)->Unit {
    override fun invoke(setup: BindingAdapter) {
        setup.addType<ZKBrv.AdapterViewTypeHeaderView>(R.layout.item_order_detal_head)
        setup.addType<OrderItemModel>(R.layout.item_order_detal)
        setup.addType<SupplierOrderItem>(R.layout.item_order_detal)
    }
}
