/*
 * Carries the amounts and both confirmation statuses of one payment record; every property is a
 * nullable val that defaults to null.
 */
package com.cylevik.dnp.bean

data class PayLogModel(
		val buyerConfirmStatus: Long? = null,
		val discountAmount: Double? = null,
		val orderAmount: Double? = null,
		val payAmount: Double? = null,
		val paymentId: Long? = null,
		val paymentCredentials: List<String>? = null,
		val receivableAmount: Double? = null,
	val sellerConfirmStatus: Long? = null)
