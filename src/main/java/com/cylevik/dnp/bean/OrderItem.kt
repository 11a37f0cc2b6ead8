/*
 * Holds one order line as an immutable data class; every field is nullable and defaults to null.
 */
package com.cylevik.dnp.bean

data class OrderItem(
    val bookingNum: Double? = null,
    val centBasketNum: Double? = null,
    val orderItemId: Long? = null,
    val price: Double? = null,
    val productId: Long? = null,
    val quotItemId: Long? = null,
    val remark: String? = null,
)
