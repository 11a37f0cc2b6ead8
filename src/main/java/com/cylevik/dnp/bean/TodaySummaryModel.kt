/*
 * Counts and amounts for one summary, each defaulting to null so missing values stay distinct from
 * zero.
 */
package com.cylevik.dnp.bean

data class TodaySummaryModel(
    val customerCount: Long? = null,
    val goodsTypeCount: Long? = null,
    val orderCount: Long? = null,
    val owedAmount: Double? = null,
    val paidAmount: Double? = null,
    val saleAmount: Double? = null,
)
