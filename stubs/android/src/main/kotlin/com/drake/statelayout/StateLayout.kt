// Stand-in for com.drake.statelayout (StateLayout), which no registry serves: only the members the
// app calls, written from its calls.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

enum class Status { LOADING, EMPTY, ERROR, CONTENT }

/**
 * Shows its content or one of the empty, error and loading layouts in its place. A click on the
 * retry view of a state shows loading and runs the refresh block.
 */
open class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var emptyLayout: Int = StateConfig.emptyLayout
    var errorLayout: Int = StateConfig.errorLayout
    var loadingLayout: Int = StateConfig.loadingLayout
    var retryIds: Int = StateConfig.retryIds
    var status: Status = Status.CONTENT
        private set

    private val stateViews = HashMap<Status, View>()
    private var content: View? = null
    private var refreshBlock: (StateLayout.(Any?) -> Unit)? = null

    fun onRefresh(block: StateLayout.(tag: Any?) -> Unit): StateLayout {
        refreshBlock = block
        return this
    }

    fun setContent(view: View) {
        content = view
        if (view.parent == null) addView(view)
    }

    fun showLoading(tag: Any? = null, refresh: Boolean = true) {
        val view = show(Status.LOADING, loadingLayout)
        if (view != null) StateConfig.loadingBlock?.invoke(view, tag)
        if (refresh) refreshBlock?.invoke(this, tag)
    }

    fun showEmpty(tag: Any? = null) {
        show(Status.EMPTY, emptyLayout)
    }

    fun showError(tag: Any? = null) {
        show(Status.ERROR, errorLayout)
    }

    fun showContent(tag: Any? = null) {
        show(Status.CONTENT, View.NO_ID)
    }

    private fun show(state: Status, layout: Int): View? {
        status = state
        if (content == null && childCount > 0 && getChildAt(0) !in stateViews.values) content = getChildAt(0)
        var shown: View? = null
        if (state != Status.CONTENT && layout != View.NO_ID) {
            shown = stateViews.getOrPut(state) {
                LayoutInflater.from(context).inflate(layout, this, false).also { view ->
                    addView(view)
                    view.findViewById<View>(retryIds)?.setOnClickListener { showLoading() }
                }
            }
        }
        content?.visibility = if (state == Status.CONTENT) View.VISIBLE else View.GONE
        stateViews.forEach { (key, view) -> view.visibility = if (key == state) View.VISIBLE else View.GONE }
        return shown
    }
}
