/*
 * Function object that returns its fixed layout id and ignores both arguments.
 */
package com.cylevik.dnp.ui.activity

class ConstantLayoutProvider2(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
