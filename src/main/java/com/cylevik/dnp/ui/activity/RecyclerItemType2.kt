/*
 * Returns the fixed layout id for every model and position.
 */
package com.cylevik.dnp.ui.activity

class RecyclerItemType2(private val layout:Int):(Any,Int)->Int {
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
