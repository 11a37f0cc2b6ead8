/*
 * Rounds dp times the system display density to the nearest pixel, using Resources.getSystem
 * rather than app resources.
 */
package com.dranerio.common.utils

import android.content.res.Resources

/**
 * dp to pixels on this screen.
 */
object ZKDpUtil {
    fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
