/*
 * Holds a summary of one order as a data class with generated equals, hashCode and copy; every
 * field defaults to null.
 */
package com.cylevik.dnp.bean

data class OrderModel(
    val amount: Double? = null,
    val buyerId: Long? = null,
    val buyerName: String? = null,
    val createdTime: String? = null,
    val goodsCount: Long? = null,
    val goodsNames: List<String?>? = null,
    val orderCode: String? = null,
    val orderId: Long? = null,
    val owedAmount: Double? = null,
    val paidAmount: Double? = null,
    val payStatus: Long? = null,
    val receiptDate: String? = null,
    val remark: String? = null,
)
