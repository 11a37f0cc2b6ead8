/*
 * Nullable data holder for a payment record: buyer, paid amount, order count, and separate buyer
 * and seller confirmation statuses.
 */
package com.cylevik.dnp.bean

data class WaitConfirmPaymentModel(
    val buyerConfirmStatus: Long? = null,
    val buyerId: Long? = null,
    val buyerName: String? = null,
    val createdTime: String? = null,
    val orderCount: Long? = null,
    val paidAmount: Double? = null,
    val paymentId: Long? = null,
    val sellerConfirmStatus: Long? = null
)
