/*
 * Holds one page of PaymentInfo items plus paging counts and flags; every field may be null.
 */
package com.cylevik.dnp.bean

data class SQLSugarPagedListPaymentInfo(
    val hasNextPages: Boolean?=null,
    val hasPrevPages: Boolean?=null,
    val items: List<PaymentInfo>?=null,
    val pageIndex: Long?=null,
    val pageSize: Long?=null,
    val totalCount: Long?=null,
    val totalPages: Long?=null
)
