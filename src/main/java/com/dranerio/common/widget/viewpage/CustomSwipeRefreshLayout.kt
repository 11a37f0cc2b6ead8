/*
 * Remembers where each gesture went down. On a move, it stops intercepting once the finger has
 * gone further sideways than vertically and past the touch slop, so horizontal scrollers inside
 * keep the gesture. canChildScrollUp asks the view given to setContentView when there is one.
 */
package com.dranerio.common.widget.viewpage

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

/**
 * Pull-to-refresh that leaves mostly sideways drags to the views inside it (pagers, lists).
 */
class CustomSwipeRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f
    private var contentView: View? = null

    /** The scrolling view inside; a pull starts a refresh only once it is scrolled to its top. */
    fun setContentView(view: View) {
        contentView = view
    }

    /**
     * Without a content view, this falls back to the layout's own check of its target.
     */
    override fun canChildScrollUp(): Boolean = contentView?.canScrollVertically(-1) ?: super.canChildScrollUp()

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - startX)
                // For example, with a slop of 24, a move of 40 right and 10 down returns false,
                // but a move of 20 right is under the slop and the refresh layout decides.
                if (dx > touchSlop && dx > abs(ev.y - startY)) return false
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
