/*
 * Reads and writes one string under connect_device in the zk_device preferences, through the
 * application context. A missing entry reads as null.
 */
package com.dranerio.common.utils

import android.content.Context
import com.dranerio.common.base.application.ZKBaseApplication

/**
 * Keeps the last connected printer (as JSON).
 */
object SharePreferecnceUtils {
    private fun prefs() = ZKBaseApplication.getContext().getSharedPreferences("zk_device", Context.MODE_PRIVATE)

    fun getConectDevice(): String? = prefs().getString("connect_device", null)

    fun setConnectDevicee(json: String) {
        prefs().edit().putString("connect_device", json).apply()
    }
}
