/*
 * A 48 dp tall footer holds a centred TextView whose text follows the load-more states that
 * SmartRefreshLayout passes to onStateChanged. After setNoMoreData(true), state changes leave the
 * end-of-list text in place until setNoMoreData(false) restores the pull hint.
 */
package com.dranerio.common.widget.brv

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * The load-more footer every SmartRefreshLayout gets: one line of text, or "no more" at the end.
 */
class ZKLoadMoreFooterView(context: Context) : SimpleComponent(context, null, 0), RefreshFooter {

    private val label = TextView(context).apply { gravity = Gravity.CENTER }
    private var noMoreData = false

    init {
        // This truncates rather than rounds; at density 2.75 it gives 132 px.
        val height = (48 * resources.displayMetrics.density).toInt()
        addView(label, LayoutParams(LayoutParams.MATCH_PARENT, height))
        label.text = "上拉加载更多"
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        this.noMoreData = noMoreData
        label.text = if (noMoreData) "没有更多了" else "上拉加载更多"
        // Returning true tells the layout that this footer shows the no-more-data state itself.
        return true
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // Keeps the end-of-list text while loading states still arrive.
        if (noMoreData) return
        label.text = when (newState) {
            RefreshState.ReleaseToLoad -> "释放立即加载"
            RefreshState.Loading, RefreshState.LoadReleased -> "正在加载..."
            else -> "上拉加载更多"
        }
    }
}
