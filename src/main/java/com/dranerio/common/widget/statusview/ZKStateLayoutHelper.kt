/*
 * The constructor swaps root out of its parent for a StateLayout at the same index, and the
 * StateLayout takes root's old layout params. root becomes the StateLayout's full-size content, so
 * it must already have a ViewGroup parent or the cast throws.
 */
package com.dranerio.common.widget.statusview

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.drake.statelayout.StateLayout

/**
 * Puts root inside a StateLayout (in root's place in its parent) and switches its page states.
 */
class ZKStateLayoutHelper(root: View) {
    private val stateLayout = StateLayout(root.context)

    init {
        val parent = root.parent as ViewGroup
        val index = parent.indexOfChild(root)
        val params = root.layoutParams
        parent.removeViewAt(index)
        // root gets fresh match-parent params because its old ones were made for the former parent
        // and now go to the StateLayout.
        root.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        stateLayout.setContent(root)
        parent.addView(stateLayout, index, params)
    }

    fun showContent(tag: Any?) = stateLayout.showContent(tag)

    fun showError(clickRes: Int?, tag: Any?) = stateLayout.showError(tag)

    fun showLoading(textId: Int?, msg: String?) = stateLayout.showLoading(msg, false)

    fun showEmpty(textId: Int?, msg: String?) = stateLayout.showEmpty(msg)

    /**
     * Runs config with the StateLayout as its receiver.
     */
    fun stateConfig(config: StateLayout.() -> Unit) = stateLayout.config()
}
