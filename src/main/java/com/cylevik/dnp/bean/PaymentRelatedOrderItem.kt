/*
 * Holds one goods line; goodsPriceUnit defaults to an empty string, while other fields default to
 * null.
 */
package com.cylevik.dnp.bean

data class PaymentRelatedOrderItem(
    val bookingNum: Double? = null,
    val centBasketNum: Double? = null,
    val goodsName: String? = null,
    val goodsPriceUnit: String? = "",
    val goodsUnit: String? = null,
    val price: Double? = null,
    val subtotal: Double? = null
)
