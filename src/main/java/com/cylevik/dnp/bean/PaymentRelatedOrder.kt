/*
 * Describes an order tied to a payment, nesting its goods lines as a list.
 */
package com.cylevik.dnp.bean

/**
 * Its amount fields are separate values that nothing here checks against each other.
 */
data class PaymentRelatedOrder(
    val amount: Double? = null,
    val buyerId: Long? = null,
    val buyerName: String? = null,
    val buyerTel: String? = null,
    val createdTime: String? = null,
    val discountAmount: Double? = null,
    val items: MutableList<PaymentRelatedOrderItem?>? = null,
    val orderCode: String? = null,
    val owedAmount: Double? = null,
    val paidAmount: Double? = null,
    val receiptDate: String? = null,
    val thisPayAmount: Double? = null
)
