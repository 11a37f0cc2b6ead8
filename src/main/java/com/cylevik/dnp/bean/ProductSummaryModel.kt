/*
 * Per-product order summary with all fields nullable; only sortedCount is mutable, so it can
 * change in place.
 */
package com.cylevik.dnp.bean

data class ProductSummaryModel(
    val goodsName: String? = null,
    val isSorted: Boolean? = null,
    val isTemp: Boolean? = null,
    val orderCode: String? = null,
    val productId: Long? = null,
    var sortedCount: Long? = null,
    val total: Long? = null
)
