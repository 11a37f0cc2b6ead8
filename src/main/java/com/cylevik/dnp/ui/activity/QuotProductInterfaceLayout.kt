/*
 * Layout picker for product list items that returns the same layout for every item and position.
 */
package com.cylevik.dnp.ui.activity

/**
 * 商品列表 Interface
 */
internal class QuotProductInterfaceLayout(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(item: Any, index: Int): Int {
        return layout
    }
}
