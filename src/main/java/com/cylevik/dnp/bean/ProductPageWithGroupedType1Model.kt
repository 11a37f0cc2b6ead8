/*
 * Pairs a paged supplier product result with its GroupedType1Model list.
 */
package com.cylevik.dnp.bean

data class ProductPageWithGroupedType1Model(
    val pageData: SQLSugarPagedListSupplierProductOutput? = null,
    val type1S: MutableList<GroupedType1Model>? = null
)
