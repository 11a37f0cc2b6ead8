/*
 * Holds a buyer's id, name and split flag, and every field defaults to null.
 */
package com.cylevik.dnp.bean

data class SimpleBuyerModel(
    val buyerId: Long? = null,
    val buyerName: String? = null,
    val isSplit: Boolean? = null
)
