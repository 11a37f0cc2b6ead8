/*
 * Holds one page of OwedBuyerModel items with its paging counts and flags, and every property
 * defaults to null.
 */
package com.cylevik.dnp.bean

data class SQLSugarPagedListOwedBuyerModel(
    val hasNextPages: Boolean? = null,
    val hasPrevPages: Boolean? = null,
    val items: List<OwedBuyerModel>? = null,
    val pageIndex: Long? = null,
    val pageSize: Long? = null,
    val totalCount: Long? = null,
    val totalPages: Long? = null
)
