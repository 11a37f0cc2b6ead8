/*
 * Draws a vertical progress timeline in a left gutter beside each attached row of a RecyclerView,
 * but only when that RecyclerView is a TimeLine. getItemOffsets reserves the gutter, and onDraw
 * walks the attached children, choosing active or inactive paints by comparing each child index
 * with the parent's activePosition. The color and width properties push their values into the
 * matching Paint objects when assigned. setActiveLinearGradientColor reads timeLineMargin and both
 * radii at call time, so those should be set before calling it.
 */
package com.dranerio.common.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

/**
 * RecyclerView 时间轴视图样式装饰类
 */
class TimeLineItemDecoration : RecyclerView.ItemDecoration() {
    private var startColor: Int = 0

    private var endColor: Int = 0

    /**
     * 已走过的点颜色
     */
    var activeDotColor: Int = -0xff01
        set(value) {
            // Keeps the dot paint in sync; once setActiveLinearGradientColor installs a shader,
            // the gradient rather than this color fills active dots.
            mActiveDotPaint.color = value
            field = value
        }

    /**
     * 未走过的线颜色
     */
    var unActiveLineColor: Int = Color.parseColor("#E6E6E6")
        set(value) {
            mUnActiveLinePaint.color = value
            field = value
        }

    /**
     * 已走过的线颜色
     */
    var activeLineColor: Int = Color.parseColor("#FF4655")
        set(value) {
            mActiveLinePaint.color = value
            field = value
        }

    /**
     * 时间轴距离View左边的尺寸 左右间隙一样
     */
    var timeLineMargin = 0


    /**
     * 已走过的点半径
     */
    var activeDotRadius = 0
    /**
     * 线的宽度
     */
    var lineWidth = 0
        set(weight) {
            mActiveLinePaint.strokeWidth = weight.toFloat()
            mUnActiveLinePaint.strokeWidth = weight.toFloat()
            field = weight
        }
    /**
     * Used for dots after activePosition and as the line start offset on rows from activePosition
     * onward; the larger of the two radii sizes the gutter.
     */
    var unActiveDotRadius = 0

    /**
     * 已行走过的Item画笔
     */
    private var mActiveDotPaint = Paint().apply {
        color = activeDotColor
        isAntiAlias = true
    }

    var unActiveDotColor = Color.GRAY
        set(value) {
            mUnActiveDotPaint.color = value
            field = value
        }

    /**
     * 未行走过的Item画笔
     */
    private var mUnActiveDotPaint = Paint().apply {
        color = unActiveDotColor
        isAntiAlias = true
    }

    /**
     * 已行走过的Line画笔
     */
    private var mActiveLinePaint = Paint().apply {
        color = activeLineColor
        strokeWidth = lineWidth.toFloat()
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    /**
     * 未行走过的Line画笔
     */
    private var mUnActiveLinePaint = Paint().apply {
        color = unActiveLineColor
        strokeWidth = lineWidth.toFloat()
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    fun setActiveLinearGradientColor(startColor: Int, endColor: Int){
        this.startColor = startColor
        this.endColor = endColor
        // The gradient spans the gutter horizontally, from x=0 to its full width at dot-center
        // height. With margin 10 and radii 6/4 it runs 0..32 px, so each active dot, centered at
        // x=16, shows its middle section.
        val centerWidth = timeLineMargin * 2 + max(activeDotRadius, unActiveDotRadius) * 2
        val gradient = LinearGradient(
            0f,
            activeDotRadius*1.0F,
            centerWidth*1.0F,
            activeDotRadius*1.0F,
            startColor,
            endColor,
            Shader.TileMode.CLAMP
        )
        mActiveDotPaint.setShader(gradient)
        // Adds a shadow under every active dot with a 15 px blur, shifted 8 px down, in
        // startColor.
        mActiveDotPaint.setShadowLayer(15F, 0F, 8F, startColor);
    }

    /**
     * 绘制所有可见Item的时间轴
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (parent !is TimeLine) {
            return
        }
        val activePosition = parent.activePosition
        // activePosition is treated as an index among attached children, not an adapter position;
        // outside that range nothing is drawn, not even inactive dots.
        if (activePosition < 0 || activePosition >= parent.childCount) {
            return
        }
        for (i in 0 until parent.childCount) {
            drawTimeLine(i, activePosition, parent, c)
        }
    }

    /**
     * 绘制时间轴Item和Line
     *
     * @param position     绘制的Item 位置
     * @param activePos    已完成的最大位置
     * @param parent       RecyclerView
     * @param c            Canvas
     */
    private fun drawTimeLine(
        position: Int,
        activePos: Int,
        parent: RecyclerView,
        c: Canvas
    ) {
        val index = position

        // Rows before the active one get an active line and dot. The active row gets an active dot
        // but an inactive line toward the next row. Later rows are entirely inactive.
        when {
            // 绘制已经完成Item和线
            position < activePos -> {
                // 绘制已走过的Line
                drawLine(index, c, parent, true)
                // 绘制已走过的Item
                drawDot(index, c, parent, true)
            }
            // 绘制当前position的item
            position == activePos -> {
                // 绘制未走过的Line
                drawLine(index, c, parent, false)
                // 绘制已走过的Item
                drawDot(index, c, parent, true)


            }
            // 绘制将要走过的Item和线
            else -> {
                // 绘制未走过的Line
                drawLine(index, c, parent, false)
                // 绘制未走过的Item
                drawDot(index, c, parent, false)
            }
        }
    }

    /**
     * 绘制线条
     *
     * @param index     绘制的position
     * @param c         Canvas
     * @param parent    RecyclerView
     * @param isActive  已走过的线条true，未走不的线条false
     */
    private fun drawLine(index: Int, c: Canvas, parent: RecyclerView, isActive: Boolean) {
        // 最后一条线不做绘制
        if (index == parent.childCount - 1) {
            return
        }
        val radius = if (isActive) activeDotRadius else unActiveDotRadius
        val mPaint = if (isActive) mActiveLinePaint else mUnActiveLinePaint

        // This value is always even because both terms are doubled, so centerWidth / 2 loses
        // nothing; margin 10 and radii 6/4 give 32 and a line at x=16.
        val centerWidth = timeLineMargin * 2 + max(activeDotRadius, unActiveDotRadius) * 2
        val child: View = parent.getChildAt(index)

        // The segment starts 2*radius below the row top, at the bottom edge of the dot drawn by
        // drawDot, and runs to the row bottom, where the next row's dot begins.
        c.drawLine(
            (centerWidth / 2).toFloat(),
            (child.top + radius * 2).toFloat(), (centerWidth / 2).toFloat(),
            child.bottom.toFloat(), mPaint
        )
    }

    /**
     * 绘制时间轴点
     *
     * @param index 绘制Item的position
     * @param c     Canvas
     * @param parent    RecyclerView
     * @param isActive  已走过的Item true ，未走过的Item false
     */
    private fun drawDot(index: Int, c: Canvas, parent: RecyclerView, isActive: Boolean) {
        val centerWidth = timeLineMargin * 2 + max(activeDotRadius, unActiveDotRadius) * 2
        val radius = if (isActive) activeDotRadius else unActiveDotRadius
        val mPaint = if (isActive) mActiveDotPaint else mUnActiveDotPaint

        val child: View = parent.getChildAt(index)
        // The dot's center sits one radius below child.top, so the dot touches the row's top edge.
        c.drawCircle(
            (centerWidth / 2).toFloat(),
            (child.top + radius).toFloat(), radius.toFloat(), mPaint
        )
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val pos = parent.getChildAdapterPosition(view)
        // Only the left inset is set, equal to the gutter width, so changes to the margin or radii
        // take effect the next time offsets are computed.
        val centerWidth = timeLineMargin * 2 + max(activeDotRadius, unActiveDotRadius) * 2
        // 左侧留出时间轴的宽度
        outRect.set(centerWidth, 0, 0, 0)
    }
}
