/*
 * A function object that ignores both arguments and always returns the layout it was built with.
 */
package com.cylevik.dnp.ui.activity

class LayoutTypeResolver(private val layout:Int): (Any, Int)->
Int {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
