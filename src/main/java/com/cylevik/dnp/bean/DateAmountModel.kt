/*
 * Holds an optional amount paired with an optional date string.
 */
package com.cylevik.dnp.bean

data class DateAmountModel(
    val amount: Double? = null,
    val date: String? = null,
)
