/*
 * Returns the app's version name, or an empty string when the package lookup throws or yields
 * null.
 */
package com.dranerio.common.utils

import android.content.Context

/**
 * Facts about the installed app.
 */
object ZKAppUtils {
    fun getVersionName(context: Context): String =
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull() ?: ""
}
