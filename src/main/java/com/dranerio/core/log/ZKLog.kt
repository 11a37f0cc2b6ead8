/*
 * Sends debug and error messages to Logcat under the single ZKLog tag, so one filter shows every
 * line.
 */
package com.dranerio.core.log

import android.util.Log

/**
 * The app's log, under one tag.
 */
object ZKLog {
    private const val TAG = "ZKLog"

    @JvmStatic
    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}
