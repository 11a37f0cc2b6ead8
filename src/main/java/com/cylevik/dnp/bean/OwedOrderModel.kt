/*
 * Holds one order that still has an owed amount; every field is nullable, so an instance can be
 * built from partial data.
 */
package com.cylevik.dnp.bean

data class OwedOrderModel(
	val amount: Double? = null,
	val buyerId: Long? = null,
	val buyerName: String? = null,
	val createdTime: String? = null,
	val orderCode: String? = null,
	val orderId: Long? = null,
	val owedAmount: Double? = null,
	var check :Boolean? = false
)
