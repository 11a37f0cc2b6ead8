/*
 * Layout resolver that returns one fixed layout, ignoring the model and position.
 */
package com.cylevik.dnp.utils

class SelectSellerStrAddType1(
    private val layout: Int
) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int) = layout
}
