/*
 * Layout chooser that returns the same layout id for every model and position.
 */
package com.cylevik.dnp.utils

class SelectOneLayoutType1(
    val layout: Int,
) : (Any,Int) -> Int {
    override fun invoke(model: Any, position: Int): Int = layout
}
