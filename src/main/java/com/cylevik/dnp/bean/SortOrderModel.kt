/*
 * Holds one order record in which sortedCount is the only mutable field; isTemp defaults to false
 * and every other field to null.
 */
package com.cylevik.dnp.bean

data class SortOrderModel(
    val buyerName: String? = null,
    val createdTime: String? = null,
    val isSorted: Boolean? = null,
    val isTemp: Boolean? = false,
    val itemCount: Long? = null,
    val orderCode: String? = null,
    val orderId: Long? = null,
    val receiptDate: String? = null,
    var sortedCount: Long? = null,
    val updatedTime: String? = null,
)
