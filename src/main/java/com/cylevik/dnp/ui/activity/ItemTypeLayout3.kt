/*
 * Returns the same layout id for every model and position.
 */
package com.cylevik.dnp.ui.activity

class ItemTypeLayout3(private val layout: Int) : (Any, Int) -> Int{
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
