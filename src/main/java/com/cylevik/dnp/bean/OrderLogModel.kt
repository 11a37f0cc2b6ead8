/*
 * Holds one order log entry with nested create, modify and pay models; every field, nested or not,
 * defaults to null.
 */
package com.cylevik.dnp.bean

data class OrderLogModel(
    val create: CreateLogModel? = null,
    val createdTime: String? = null,
    val logType: Long? = null,
    val modify: ModifyLogModel? = null,
    val operator: String? = null,
    val orderCode: String? = null,
    val orderType: Long? = null,
    val pay: PayLogModel? = null,
)
