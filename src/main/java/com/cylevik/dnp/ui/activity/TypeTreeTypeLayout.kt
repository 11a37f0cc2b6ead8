/*
 * Type-layout picker for category tree nodes that returns one fixed layout for every item.
 */
package com.cylevik.dnp.ui.activity

/**
 * 树形分类 type
 */
internal class TypeTreeTypeLayout(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(item: Any, index: Int): Int {
        return layout
    }
}
