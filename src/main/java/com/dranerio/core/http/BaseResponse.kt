/*
 * Subclasses map their own envelope fields onto these abstract properties. isSuccessResponse
 * exposes isSuccess as a method; its JvmName keeps it from clashing with the property's getter.
 */
package com.dranerio.core.http

/**
 * The common view of a server envelope: its code, data, extras and message, and whether it
 * succeeded.
 */
abstract class BaseResponse<out T> {
    abstract val isSuccess: Boolean
    abstract val responseCode: Int
    abstract val responseData: T
    abstract val responseExtras: Any?
    abstract val responseMsg: Any?

    @JvmName("isSuccessResponse")
    fun isSuccess(): Boolean = isSuccess
}
