// Stand-in for MPAndroidChart, which no registry serves: only the members the app calls, written
// from its calls.
package com.github.mikephil.charting.components

import android.graphics.DashPathEffect
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * A part of the chart that can be hidden and has a text size (in dp). The app sets these both as
 * properties and through Java-style setters, so both forms are offered.
 */
open class ComponentBase {
    @set:JvmName("enabled")
    var isEnabled = true
    @set:JvmName("textSizeDp")
    var textSize = 10f

    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
    }

    /**
     * The size is stored as given, unlike MPAndroidChart, which holds it between 6 and 24.
     */
    fun setTextSize(size: Float) {
        textSize = size
    }
}

/** The description text; the chart draws none while it is disabled. */
class Description : ComponentBase()

/** The legend; the chart draws none while it is disabled. */
class Legend : ComponentBase()

/** An axis: its labels, its grid lines and its lowest value (NaN: taken from the data). */
open class AxisBase : ComponentBase() {
    var valueFormatter: ValueFormatter? = null
    @set:JvmName("axisMinimumValue")
    var axisMinimum = Float.NaN
    internal var drawGridLines = true
    internal var gridDash: DashPathEffect? = null

    fun setAxisMinimum(min: Float) {
        axisMinimum = min
    }

    fun setDrawGridLines(enabled: Boolean) {
        drawGridLines = enabled
    }

    fun enableGridDashedLine(lineLength: Float, spaceLength: Float, phase: Float) {
        gridDash = DashPathEffect(floatArrayOf(lineLength, spaceLength), phase)
    }
}

/** The x axis, drawn below the bars. */
class XAxis : AxisBase() {
    enum class XAxisPosition { BOTTOM }

    /**
     * This stub defaults to BOTTOM and always draws the x axis below the bars, while
     * MPAndroidChart's x axis defaults to TOP.
     */
    var position = XAxisPosition.BOTTOM
}

/** A y axis, its labels drawn outside the plot. */
class YAxis : AxisBase() {
    enum class YAxisLabelPosition { OUTSIDE_CHART }

    @set:JvmName("labelPosition")
    var position = YAxisLabelPosition.OUTSIDE_CHART

    fun setPosition(position: YAxisLabelPosition) {
        this.position = position
    }
}
