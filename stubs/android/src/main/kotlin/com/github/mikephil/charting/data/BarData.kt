// Stand-in for MPAndroidChart, which no registry serves: only the members the app calls, written
// from its calls.
package com.github.mikephil.charting.data

import android.graphics.Color

/** One bar: its position on the x axis and its height. */
class BarEntry(val x: Float, val y: Float)

/**
 * The bars of one series with their colour and value text. The app sets the colour both as a
 * property and through setColor, so both forms are offered.
 */
class BarDataSet(val entries: List<BarEntry>, val label: String) {
    var valueTextSize = 10f
    @set:JvmName("colorValue")
    var color = Color.rgb(140, 234, 255)
    internal var drawValues = true

    fun setColor(color: Int) {
        this.color = color
    }

    fun setDrawValues(enabled: Boolean) {
        drawValues = enabled
    }
}

/** The series a chart draws. */
class BarData(val dataSets: List<BarDataSet>)
