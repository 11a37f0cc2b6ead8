/*
 * Carries one page of OrderPurchaseSummaryModel items and its paging metadata; all seven fields
 * default to null.
 */
package com.cylevik.dnp.bean

data class SQLSugarPagedOrderPurchaseSummary(
    val hasNextPages: Boolean?=null,
    val hasPrevPages: Boolean?=null,
    val items: List<OrderPurchaseSummaryModel>?=null,
    val pageIndex: Long?=null,
    val pageSize: Long?=null,
    val totalCount: Long?=null,
    val totalPages: Long?=null
)
