/*
 * Holds one payment record; every field is nullable and defaults to null, so callers may set any
 * subset.
 */
package com.cylevik.dnp.bean

data class PaymentInfo(
    val amount: Double? = null,
    val createdTime: String? = null,
    val discountAmount: Double? = null,
    val operator: String? = null,
    val paidAmount: Double? = null,
    val paymentCredentials: MutableList<String?>? = null,
    val payMethodName: String? = null,
    val paymentId: Long? = null,
    val payTime: String? = null,
    val remark: String? = null
)
