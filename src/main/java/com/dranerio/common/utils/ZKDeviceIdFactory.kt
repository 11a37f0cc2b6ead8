/*
 * Keeps one random UUID in the zk_device_id preferences. The first instance creates and stores it;
 * later instances and later launches read it back.
 */
package com.dranerio.common.utils

import android.content.Context
import java.util.UUID

/**
 * A device id made once and kept, sent as the uuid header.
 */
class ZKDeviceIdFactory private constructor(context: Context) {
    val deviceUuid: String

    init {
        val prefs = context.getSharedPreferences("zk_device_id", Context.MODE_PRIVATE)
        deviceUuid = prefs.getString("uuid", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("uuid", it).apply() }
    }

    companion object {
        @Volatile
        private var instance: ZKDeviceIdFactory? = null

        @JvmStatic
        fun getInstance(context: Context): ZKDeviceIdFactory =
            instance ?: synchronized(this) { instance ?: ZKDeviceIdFactory(context).also { instance = it } }
    }
}
