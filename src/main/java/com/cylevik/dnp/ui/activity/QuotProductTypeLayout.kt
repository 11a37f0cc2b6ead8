/*
 * Type-layout picker for product items that maps every item and index to one fixed layout.
 */
package com.cylevik.dnp.ui.activity

/**
 * 商品列表 type
 */
internal class QuotProductTypeLayout(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(item: Any, index: Int): Int {
        return layout
    }
}
