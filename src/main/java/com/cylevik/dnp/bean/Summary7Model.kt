/*
 * Holds nullable lists of owed and sale amounts, each entry a DateAmountModel.
 */
package com.cylevik.dnp.bean

data class Summary7Model(
    val owedAmounts: List<DateAmountModel>? = null,
    val saleAmounts: List<DateAmountModel>? = null
)
