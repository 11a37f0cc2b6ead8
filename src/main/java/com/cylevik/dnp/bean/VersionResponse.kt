/*
 * Response envelope carrying one VersionOutputModel in data; every field is nullable with a null
 * default.
 */
package com.cylevik.dnp.bean

data class VersionResponse(
    val code: Long? = null,
    val data: VersionOutputModel? = null,
    val extras: Any? = null,
    val message: Any? = null,
    val statusCode: Long? = null,
    val success: Boolean? = null,
    val timestamp: Long? = null,
    val tokens: Any? = null
)
