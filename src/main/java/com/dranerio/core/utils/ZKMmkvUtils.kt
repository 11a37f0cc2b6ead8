/*
 * Every call uses the zk_mmkv SharedPreferences file, and each write uses commit, so the value is
 * on disk when put or removeKey returns. getParcelable finds the class's static CREATOR through
 * reflection.
 */
package com.dranerio.core.utils

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import com.dranerio.common.base.application.ZKBaseApplication

/**
 * The app's persistent key-value store (token, user info, flags). Parcelables are kept as their
 * parcel bytes and read back through their CREATOR.
 */
object ZKMmkvUtils {
    private fun store() = ZKBaseApplication.getContext().getSharedPreferences("zk_mmkv", Context.MODE_PRIVATE)

    fun put(key: String, value: String?) {
        // A null value removes the key, as putString with null does.
        store().edit().putString(key, value).commit()
    }

    fun put(key: String, value: Boolean) {
        store().edit().putBoolean(key, value).commit()
    }

    fun put(key: String, value: Parcelable) {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            // NO_WRAP here must match the decode flag in getParcelable.
            put(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP))
        } finally {
            // The finally block returns the pooled Parcel even if writeToParcel throws.
            parcel.recycle()
        }
    }

    /**
     * A missing key reads as an empty string, the same as a stored empty one.
     */
    fun getString(key: String): String = store().getString(key, null) ?: ""

    fun getBoolean(key: String): Boolean = store().getBoolean(key, false)

    fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        // A missing or empty string returns null before any Parcel is taken.
        val bytes = store().getString(key, null)?.takeIf { it.isNotEmpty() }
            ?.let { Base64.decode(it, Base64.NO_WRAP) } ?: return null
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            // unmarshall leaves the read position at the end, so it is reset to 0 before reading.
            parcel.setDataPosition(0)
            @Suppress("UNCHECKED_CAST")
            val creator = clazz.getField("CREATOR").get(null) as Parcelable.Creator<T>
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    /** The enterprise id of the seller chosen in ClientFragment. */
    fun getSellerIdString(): String = getString("entId")

    fun removeKey(key: String) {
        store().edit().remove(key).commit()
    }
}
