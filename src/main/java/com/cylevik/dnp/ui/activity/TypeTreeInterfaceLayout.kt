/*
 * Layout picker for category tree nodes, used when the node type is registered as an interface; it
 * returns one fixed layout.
 */
package com.cylevik.dnp.ui.activity

/**
 * 树形分类 Interface
 */
internal class TypeTreeInterfaceLayout(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(item: Any, index: Int): Int {
        return layout
    }
}
