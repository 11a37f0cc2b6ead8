/*
 * Holds one buyer's owed amount, offline flag and related order codes; every field is nullable and
 * defaults to null.
 */
package com.cylevik.dnp.bean

data class OwedBuyerModel(
    val buyerId: Long? = null,
    val buyerName: String? = null,
    val isOffline:Boolean? = null,
    val owedAmount: Double? = null,

    /** 关联订单编号列表 */
    val relatedOrderCodes: List<String>? = null,
)
