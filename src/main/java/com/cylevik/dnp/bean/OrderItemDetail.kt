package com.cylevik.dnp.bean

/**
 * The quotation item an order line was added to.
 */
data class OrderItemDetail(var quotItemId: Long? = null)
