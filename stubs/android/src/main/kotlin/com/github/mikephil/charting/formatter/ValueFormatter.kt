// Stand-in for MPAndroidChart, which no registry serves: only the members the app calls, written
// from its calls.
package com.github.mikephil.charting.formatter

/** Turns an axis value into the label drawn for it. */
abstract class ValueFormatter {
    open fun getFormattedValue(value: Float): String = value.toString()
}
