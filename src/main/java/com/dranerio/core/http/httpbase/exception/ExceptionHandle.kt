/*
 * Tests the throwable's type in order and returns the first match. An AppException passes through
 * unchanged, an HTTP error keeps its status code and message, and parse, timeout and other I/O
 * failures get their Error code and message. Anything else, including null, becomes UNKNOWN.
 */
package com.dranerio.core.http.httpbase.exception

import com.dranerio.core.http.httpbase.Error
import com.google.gson.JsonParseException
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.HttpException

/**
 * Maps what a request throws to the AppException the user sees.
 */
object ExceptionHandle {
    /**
     * SocketTimeoutException is an IOException, so it must be tested before the IOException
     * branch.
     */
    fun handleException(e: Throwable?): AppException = when (e) {
        is AppException -> e
        is HttpException -> AppException(e.code(), e.message(), e.message(), e)
        is JsonParseException, is IllegalStateException ->
            AppException(Error.PARSE_ERROR.key, Error.PARSE_ERROR.msg, e.message, e)
        is SocketTimeoutException -> AppException(Error.TIMEOUT_ERROR.key, Error.TIMEOUT_ERROR.msg, e.message, e)
        is IOException -> AppException(Error.NETWORK_ERROR.key, Error.NETWORK_ERROR.msg, e.message, e)
        else -> AppException(Error.UNKNOWN.key, Error.UNKNOWN.msg, e?.message, e)
    }
}
