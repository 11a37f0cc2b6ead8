/*
 * Extension helpers on View: a debounced click listener, visibility toggles that use GONE rather
 * than INVISIBLE, and dp-to-pixel conversion from the system display metrics.
 */
package com.dranerio.common.utils

import android.content.res.Resources
import android.view.View

/**
 * Click listener that ignores clicks coming within interval ms of the last one taken.
 */
fun <T : View> T.singleClick(interval: Long = 500, block: (T) -> Unit) {
    // The listener lambda captures this, so each singleClick call keeps its own last time. With
    // the 500 ms default, clicks at 0, 300 and 600 ms run the block at 0 and 600 ms.
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - last >= interval) {
            last = now
            @Suppress("UNCHECKED_CAST")
            block(it as T)
        }
    }
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE

var View.isVisible: Boolean
    /**
     * The JvmNames keep these accessors from clashing on the JVM with the isVisible() and
     * setVisible functions above.
     */
    @JvmName("isVisibleProperty") get() = visibility == View.VISIBLE
    @JvmName("setVisibleProperty") set(value) = setVisible(value)

/**
 * Adding 0.5 before truncating rounds to nearest, so 10 dp at density 2.75 gives 28 px.
 */
fun getDp(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
