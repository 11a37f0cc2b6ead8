/*
 * Nullable holder of a change record's amounts, buyer and seller confirmation statuses, history id
 * and status.
 */
package com.cylevik.dnp.bean

data class ModifyLogModel(
    val buyerConfirmStatus: Long? = null,
    val centBasketAmount: Double? = null,
    val historyId: Long? = null,
    val orderAmount: Double? = null,
    val sellerConfirmStatus: Long? = null,
    val status: Int? = null
)
