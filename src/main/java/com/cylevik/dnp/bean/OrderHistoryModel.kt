/*
 * Order snapshots before and after a change, a diffList of items, and nullable type, code and
 * status.
 */
package com.cylevik.dnp.bean

data class OrderHistoryModel(
    val afterChange: SupplierOrderModel? = null,
    val beforeChange: SupplierOrderModel? = null,
    val diffList: List<SupplierOrderItem>? = null,
    val historyType: Long? = null,
    val orderCode: String? = null,
    val status: Long? = null,
)
