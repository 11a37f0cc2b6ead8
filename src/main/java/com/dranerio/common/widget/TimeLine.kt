/*
 * A RecyclerView plus a mutable activePosition, 0 until set; the field does not change how the
 * list lays out or draws.
 */
package com.dranerio.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of timeline steps that knows which step is the active one.
 */
class TimeLine(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    var activePosition: Int = 0
}
