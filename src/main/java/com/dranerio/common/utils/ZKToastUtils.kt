/*
 * Both durations go through one private show that skips null and empty messages. Using the
 * application context lets callers show a toast without an activity.
 */
package com.dranerio.common.utils

import android.widget.Toast
import com.dranerio.common.base.application.ZKBaseApplication

/**
 * Toasts over the application context; an empty message shows nothing.
 */
object ZKToastUtils {
    fun showShort(msg: String?) = show(msg, Toast.LENGTH_SHORT)

    fun showLong(msg: String?) = show(msg, Toast.LENGTH_LONG)

    private fun show(msg: String?, duration: Int) {
        if (!msg.isNullOrEmpty()) Toast.makeText(ZKBaseApplication.getContext(), msg, duration).show()
    }
}
