/*
 * Each call either rewrites the flags of the activity's decor view or changes a view's padding.
 * Dark and light mode clear or set only the light-status-bar bit and keep the other flags, while
 * hideSysBar replaces all flags at once.
 */
package com.dranerio.common.utils

import android.app.Activity
import android.content.Context
import android.view.View

/**
 * Status-bar helpers: icon colour, padding under the bar, hiding the system bars.
 */
object ZKStatusBarUtil {
    @JvmStatic
    fun setDarkMode(activity: Activity) {
        val decor = activity.window.decorView
        // Clearing the light flag gives light status-bar icons, which suit a dark bar.
        decor.systemUiVisibility = decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    @JvmStatic
    fun setLightMode(activity: Activity) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    @JvmStatic
    fun setPaddingTop(activity: Activity, view: View) {
        // Adds to the existing top padding, so calling this twice on one view adds the bar height
        // twice.
        view.setPadding(view.paddingLeft, view.paddingTop + getStatusBarHeight(activity), view.paddingRight, view.paddingBottom)
    }

    @JvmStatic
    fun hideSysBar(activity: Activity) {
        // Sticky immersive: a swipe shows the bars only briefly, and then they hide again.
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // Returns 0 when the system defines no status_bar_height dimension.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
