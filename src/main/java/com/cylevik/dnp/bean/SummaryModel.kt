/*
 * Holds monthly, yesterday and owed totals as nullable Doubles, plus a nested TodaySummaryModel
 * for today's figures.
 */
package com.cylevik.dnp.bean

data class SummaryModel(
    val monthlyOrderCount: Double? = null,
    val monthlySaleAmount: Double? = null,
    val owedAmount: Double? = null,
    val today: TodaySummaryModel? = null,
    val yesterdayOrderCount: Double? = null,
    val yesterdaySaleAmount: Double? = null
)
