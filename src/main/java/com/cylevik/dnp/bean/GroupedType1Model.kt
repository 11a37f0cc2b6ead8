package com.cylevik.dnp.bean

/**
 *
 * "count": 0,
"id": 0,
"title": "string"
 */

data class GroupedType1Model(
    val count: Long? = null,
    val id: Long? = null,
    val title: String? = null,
)
