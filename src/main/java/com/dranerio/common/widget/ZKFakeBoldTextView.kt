/*
 * Turns on the paint's fake-bold flag at construction, so text is thickened by stroking rather
 * than by a bold typeface.
 */
package com.dranerio.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView drawn in fake bold.
 */
class ZKFakeBoldTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        paint.isFakeBoldText = true
    }
}
