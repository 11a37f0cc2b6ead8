/*
 * Holds one page of OrderModel items with its paging counts and flags, and every property defaults
 * to null.
 */
package com.cylevik.dnp.bean

data class SQLSugarPagedListOrderModel(
    val hasNextPages: Boolean? = null,
    val hasPrevPages: Boolean? = null,
    val items: List<OrderModel>? = null,
    val pageIndex: Long? = null,
    val pageSize: Long? = null,
    val totalCount: Long? = null,
    val totalPages: Long? = null
)
