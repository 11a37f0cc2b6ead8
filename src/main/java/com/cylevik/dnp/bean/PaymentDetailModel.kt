/*
 * Bundles a payment's buyer details, its related orders and a nested PaymentInfo into one
 * immutable value; every property defaults to null.
 */
package com.cylevik.dnp.bean

data class PaymentDetailModel(
		val buyerConfirmStatus: Long? = null,
		val buyerId: Long? = null,
		val buyerName: String? = null,
		val buyerTel: String? = null,
		val createdTime: String? = null,
		val orderCount: Long? = null,
		val orders: List<PaymentRelatedOrder>? = null,
		val paidAmount: Double? = null,
		val payment: PaymentInfo? = null,
		val paymentId: Long? = null,
		val sellerConfirmStatus: Long? = null
)
