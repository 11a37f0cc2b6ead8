// Stand-in for BRV (com.drake.brv), which no registry serves: only the members the app calls,
// written from its calls.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.statelayout.StateLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshComponent
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * A refresh layout that pages its list: a refresh loads page [startIndex] again, a load-more the
 * page [index]; each [addData] shows a page and moves [index] on. Its content sits in a
 * StateLayout that shows the empty, error and loading states.
 */
open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {

    companion object {
        var startIndex = 1
    }

    var index = startIndex
    var rv: RecyclerView? = null
    private val stateLayout = StateLayout(context)
    private var refreshBlock: (PageRefreshLayout.() -> Unit)? = null
    private var loadMoreBlock: (PageRefreshLayout.() -> Unit)? = null
    private var loaded = false

    var enableRefresh: Boolean
        get() = mEnableRefresh
        @JvmName("putEnableRefresh") set(value) { setEnableRefresh(value) }

    var enableLoadMore: Boolean
        get() = mEnableLoadMore
        @JvmName("putEnableLoadMore") set(value) { setEnableLoadMore(value) }

    var isEnableLoadMore: Boolean
        get() = mEnableLoadMore
        @JvmName("putIsEnableLoadMore") set(value) { setEnableLoadMore(value) }

    init {
        setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(layout: RefreshLayout) = refresh()
            override fun onLoadMore(layout: RefreshLayout) {
                (loadMoreBlock ?: refreshBlock)?.invoke(this@PageRefreshLayout)
            }
        })
        stateLayout.onRefresh { refresh() }
    }

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        refreshBlock = block
        return this
    }

    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        loadMoreBlock = block
        return this
    }

    private fun refresh() {
        index = startIndex
        refreshBlock?.invoke(this)
    }

    override fun onFinishInflate() {
        val content = (0 until childCount).map(::getChildAt).firstOrNull { it !is RefreshComponent }
        if (content != null) {
            val at = indexOfChild(content)
            val params = content.layoutParams
            removeView(content)
            stateLayout.setContent(content)
            addView(stateLayout, at, params)
            rv = findRecyclerView(content)
        }
        super.onFinishInflate()
    }

    private fun findRecyclerView(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findRecyclerView(group.getChildAt(it)) } }

    /**
     * Shows a page of [data]: after a refresh it replaces the models (or shows the empty state when
     * [isEmpty]), after a load-more it appends them; [hasMore] tells whether another page follows.
     */
    fun addData(
        data: List<Any?>?,
        adapter: BindingAdapter? = null,
        isEmpty: () -> Boolean = { data.isNullOrEmpty() },
        hasMore: BindingAdapter.() -> Boolean = { true },
    ) {
        val target = adapter ?: rv!!.bindingAdapter
        if (isLoading) {
            target.addModels(data)
        } else {
            target.models = data
            if (isEmpty()) return showEmpty()
        }
        index += 1
        showContent(target.hasMore())
    }

    fun showContent(hasMore: Boolean = true, tag: Any? = null) {
        loaded = true
        stateLayout.showContent(tag)
        finish(true, hasMore)
    }

    fun showEmpty(tag: Any? = null) {
        stateLayout.showEmpty(tag)
        finish(true, false)
    }

    /** Shows the error state unless a page is already shown (or [force]). */
    fun showError(tag: Any? = null, force: Boolean = false) {
        if (force || !loaded) stateLayout.showError(tag)
        finish(false, true)
    }

    fun showLoading(tag: Any? = null, refresh: Boolean = true) {
        stateLayout.showLoading(tag, refresh)
    }

    private fun finish(success: Boolean, hasMore: Boolean) {
        when {
            isRefreshing -> finishRefresh(0, success, !hasMore)
            isLoading -> finishLoadMore(0, success, !hasMore)
            else -> setNoMoreData(!hasMore)
        }
    }
}
