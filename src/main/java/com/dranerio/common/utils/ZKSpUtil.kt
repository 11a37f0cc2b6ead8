/*
 * One shared instance writes string values into the zk_sp preferences through the application
 * context. It looks the file up again on each call and writes asynchronously with apply.
 */
package com.dranerio.common.utils

import android.content.Context
import com.dranerio.common.base.application.ZKBaseApplication

/**
 * App settings in SharedPreferences (such as the "apiHost" environment).
 */
class ZKSpUtil private constructor() {
    fun setStringValue(key: String, value: String) {
        ZKBaseApplication.getContext().getSharedPreferences("zk_sp", Context.MODE_PRIVATE)
            .edit().putString(key, value).apply()
    }

    companion object {
        private val instance = ZKSpUtil()

        @JvmStatic
        fun getInstance(): ZKSpUtil = instance
    }
}
