// Stand-in for MPAndroidChart, which no registry serves: only the members the app calls, written
// from its calls.
package com.github.mikephil.charting.charts

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import java.text.DecimalFormat

/**
 * A bar chart drawn plainly on a Canvas: the left (and, if enabled, right) axis with five value
 * labels, one bar per entry with its value above it, and the x labels from the x axis formatter
 * below. It keeps the data it is given. The app reaches its parts both as properties and through
 * Java-style getters, so both forms are offered.
 */
class BarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    @get:JvmName("description")
    val description = Description()
    @get:JvmName("legend")
    val legend = Legend()
    @get:JvmName("xAxis")
    val xAxis = XAxis()
    @get:JvmName("axisLeft")
    val axisLeft = YAxis()
    @get:JvmName("axisRight")
    val axisRight = YAxis()
    @set:JvmName("data")
    var data: BarData? = null

    private var gridBackground = false
    private var phaseY = 1f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val format = DecimalFormat("#.##")

    fun getDescription() = description
    fun getLegend() = legend
    fun getXAxis() = xAxis
    fun getAxisLeft() = axisLeft
    fun getAxisRight() = axisRight

    fun setData(data: BarData?) {
        this.data = data
    }

    /** Grows the bars from the base line over the given time. */
    fun animateY(durationMillis: Int) {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = durationMillis.toLong()
            addUpdateListener { phaseY = it.animatedValue as Float; invalidate() }
        }.start()
    }

    /** The chart is drawn at one fixed scale: it has no zoom to switch. */
    fun setScaleEnabled(enabled: Boolean) {}

    fun setDrawGridBackground(enabled: Boolean) {
        gridBackground = enabled
    }

    /**
     * The description and legend are never drawn in this stub, unlike MPAndroidChart, which draws
     * both while they are enabled.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val sets = data?.dataSets.orEmpty()
        val entries = sets.flatMap { it.entries }
        // With no entries this stub draws nothing, while MPAndroidChart shows its no-data text
        // when the chart has no data.
        if (entries.isEmpty()) return
        val dp = resources.displayMetrics.density
        val min = if (axisLeft.axisMinimum.isNaN()) minOf(0f, entries.minOf { it.y }) else axisLeft.axisMinimum
        val max = maxOf(entries.maxOf { it.y }, min + 1f)
        val ticks = (0..4).map { min + (max - min) * it / 4 }
        paint.textSize = axisLeft.textSize * dp
        val labelWidth = ticks.maxOf { paint.measureText(format.format(it)) } + 6 * dp
        val left = if (axisLeft.isEnabled) labelWidth else 4 * dp
        // The right axis reuses the left axis's range and ticks, so its own axisMinimum is ignored
        // in this stub; MPAndroidChart honours a minimum set on the right axis.
        val right = width - if (axisRight.isEnabled) labelWidth else 4 * dp
        val top = 2 * paint.textSize
        val bottom = height - 2 * xAxis.textSize * dp
        val minX = entries.minOf { it.x } - 0.5f
        val maxX = entries.maxOf { it.x } + 0.5f
        fun px(x: Float) = left + (x - minX) / (maxX - minX) * (right - left)
        fun py(y: Float) = bottom - (y - min) / (max - min) * (bottom - top)
        paint.style = Paint.Style.FILL
        if (gridBackground) {
            paint.color = Color.rgb(240, 240, 240)
            canvas.drawRect(left, top, right, bottom, paint)
        }
        paint.color = Color.GRAY
        for ((axis, x, align) in listOf(Triple(axisLeft, left, Paint.Align.RIGHT), Triple(axisRight, right, Paint.Align.LEFT))) {
            if (!axis.isEnabled) continue
            canvas.drawLine(x, top, x, bottom, paint)
            paint.textAlign = align
            paint.textSize = axis.textSize * dp
            for (tick in ticks) {
                val y = py(tick)
                if (axis.drawGridLines) line(canvas, left, y, right, y, axis.gridDash)
                canvas.drawText(format.format(tick), x + if (align == Paint.Align.RIGHT) -3 * dp else 3 * dp, y + paint.textSize / 3, paint)
            }
        }
        canvas.drawLine(left, bottom, right, bottom, paint)
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = xAxis.textSize * dp
        for (x in entries.map { it.x }.distinct()) {
            if (xAxis.drawGridLines) line(canvas, px(x), top, px(x), bottom, xAxis.gridDash)
            val label = xAxis.valueFormatter?.getFormattedValue(x) ?: format.format(x)
            canvas.drawText(label, px(x), bottom + 1.5f * paint.textSize, paint)
        }
        val barWidth = 0.85f * (px(1f) - px(0f))
        for (set in sets) for (e in set.entries) {
            val y = py(min + (e.y - min) * phaseY)
            paint.color = set.color
            canvas.drawRect(px(e.x) - barWidth / 2, minOf(y, py(min)), px(e.x) + barWidth / 2, maxOf(y, py(min)), paint)
            if (set.drawValues) {
                paint.color = Color.DKGRAY
                paint.textSize = set.valueTextSize * dp
                canvas.drawText(format.format(e.y), px(e.x), y - 3 * dp, paint)
            }
        }
    }

    private fun line(canvas: Canvas, x0: Float, y0: Float, x1: Float, y1: Float, dash: android.graphics.DashPathEffect?) {
        val grid = Paint(paint).apply { color = Color.LTGRAY; style = Paint.Style.STROKE; pathEffect = dash }
        canvas.drawLine(x0, y0, x1, y1, grid)
    }
}
