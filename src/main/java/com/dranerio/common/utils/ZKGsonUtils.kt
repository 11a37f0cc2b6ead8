/*
 * Both getters return the same default-configured Gson, built once when the object is first used.
 */
package com.dranerio.common.utils

import com.google.gson.Gson

/**
 * The app's shared Gson.
 */
object ZKGsonUtils {
    private val gson = Gson()

    fun getGsonInstance(): Gson = gson

    fun getInstance(): Gson = gson
}
