/*
 * Maps every item and position to the one layout it holds.
 */
package com.cylevik.dnp.utils

class SearchItemTypeLayout(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(item: Any, index: Int): Int = layout
}
