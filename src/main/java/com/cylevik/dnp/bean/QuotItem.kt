/*
 * Holds one quoted price for a product and quote item, all optional.
 */
package com.cylevik.dnp.bean

data class QuotItem (
    var price: Double? = null,
    var productId: Long? = null,
    var quotItemId: Long? = null
)
