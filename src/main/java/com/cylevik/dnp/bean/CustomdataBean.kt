/*
 * Pairs a name with a print string; only isCheck is mutable, and it starts as false.
 */
package com.cylevik.dnp.bean

data class CustomdataBean(
    val name: String?,
    val printStr: String?,
    var isCheck: Boolean? = false,
)
