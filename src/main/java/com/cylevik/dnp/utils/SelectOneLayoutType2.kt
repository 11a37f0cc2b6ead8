/*
 * Returns its fixed layout id regardless of model or position.
 */
package com.cylevik.dnp.utils

class SelectOneLayoutType2(
    val layout: Int,
) : (Any,Int) -> Int {
    override fun invoke(model: Any, position: Int): Int = layout
}
