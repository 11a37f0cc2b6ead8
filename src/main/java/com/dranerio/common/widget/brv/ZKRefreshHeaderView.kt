/*
 * A 56 dp tall header with one centred TextView. Each state the layout reports picks the label,
 * and any state not listed, such as None or PullDownToRefresh, falls back to the pull hint.
 */
package com.dranerio.common.widget.brv

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * The pull-to-refresh header every SmartRefreshLayout gets: one line of text for its state.
 */
class ZKRefreshHeaderView(context: Context) : SimpleComponent(context, null, 0), RefreshHeader {

    private val label = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        val height = (56 * resources.displayMetrics.density).toInt()
        addView(label, LayoutParams(LayoutParams.MATCH_PARENT, height))
        label.text = "下拉刷新"
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        label.text = when (newState) {
            RefreshState.ReleaseToRefresh -> "释放立即刷新"
            // The released and refreshing states both show the loading text, so the label is
            // already set as the release animation begins.
            RefreshState.Refreshing, RefreshState.RefreshReleased -> "正在刷新..."
            // The finished text stays until the next state change resets it.
            RefreshState.RefreshFinish -> "刷新完成"
            else -> "下拉刷新"
        }
    }
}
