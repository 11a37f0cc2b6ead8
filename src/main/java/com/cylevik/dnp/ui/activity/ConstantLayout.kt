/*
 * Returns the same layout id for every model and position.
 */
package com.cylevik.dnp.ui.activity

internal class ConstantLayout(private val layout:Int) : (Any, Int)->Int {
    override fun invoke(model: Any, pos: Int): Int {
        return layout
    }

}
