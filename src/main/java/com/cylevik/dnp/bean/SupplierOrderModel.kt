/*
 * Holds one order with its line items; every field is nullable and defaults to null, so any subset
 * may be given.
 */
package com.cylevik.dnp.bean

data class SupplierOrderModel(
    val additionAmount: Double? = null,
    val buyerConfirmStatus: Long? = null,
    val centBasketAmount: Double? = null,
    val orderCode: String? = null,
    val orderItems: List<SupplierOrderItem>? = null,
    val orderRemark: String? = null,
    val orderStatus: Long? = null,
    val payAmount: Double? = null,
    val payStatus: Long? = null,
    val sellerConfirmStatus: Long? = null,
)
