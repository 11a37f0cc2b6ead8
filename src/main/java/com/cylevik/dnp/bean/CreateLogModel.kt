/*
 * Holds a history id and an order amount, either of which is null when absent.
 */
package com.cylevik.dnp.bean

data class CreateLogModel(
    val historyId: Long? = null,
    val orderAmount: Double? = null
)
