/*
 * Holds one page of CreateOrEditProductModel items with paging counts and flags, each defaulting
 * to null.
 */
package com.cylevik.dnp.bean

data class SQLSugarPagedListSupplierProductOutput(
    val hasNextPages: Boolean?=null,
    val hasPrevPages: Boolean?=null,
    val items: List<CreateOrEditProductModel>?=null,
    val pageIndex: Long?=null,
    val pageSize: Long?=null,
    val totalCount: Long?=null,
    val totalPages: Long?=null
)
