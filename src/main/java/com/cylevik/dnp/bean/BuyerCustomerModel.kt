/*
 * Pairs buyer and customer ids and names; every field defaults to null.
 */
package com.cylevik.dnp.bean

data class BuyerCustomerModel(
    val buyerId: Long? = null,
    val buyerName: String? = null,
    val customerId: Long? = null,
    val customerName: String? = null,
    val customerType: Long? = null
)
