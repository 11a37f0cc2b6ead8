/*
 * Wraps a server reply of status code, message, extras and typed data behind the BaseResponse
 * accessors.
 */
package com.dranerio.common.http

import com.dranerio.core.http.BaseResponse

data class ZKResponse<T>(
    val statusCode: Int,
    val message: Any?,
    val extras: Any?,
    val data: T
) : BaseResponse<T>() {
    /**
     * Success means exactly status 200; any other code is a failure.
     */
    override val isSuccess: Boolean get() = statusCode == 200
    override val responseCode: Int
        get() = statusCode

    override val responseData: T
        get() = data

    override val responseExtras: Any?
        get() = extras

    override val responseMsg: Any?
        get() = message
}
