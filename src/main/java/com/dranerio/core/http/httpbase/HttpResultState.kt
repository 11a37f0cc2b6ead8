/*
 * Loading and Error carry no data and extend HttpResultState<Nothing>, which covariance lets stand
 * in for any HttpResultState<T>. The companion factories return them already typed as
 * HttpResultState<T> for callers that need the declared type.
 */
package com.dranerio.core.http.httpbase

import com.dranerio.core.http.httpbase.exception.AppException

/**
 * The state of one request: loading, its data, or its error.
 */
sealed class HttpResultState<out T> {
    class Loading(val loadingMessage: String) : HttpResultState<Nothing>()
    class Success<out T>(val data: T) : HttpResultState<T>()
    class Error(val error: AppException) : HttpResultState<Nothing>()

    companion object {
        fun <T> onAppLoading(loadingMessage: String): HttpResultState<T> = Loading(loadingMessage)
        fun <T> onAppSuccess(data: T): HttpResultState<T> = Success(data)
        fun <T> onAppError(error: AppException): HttpResultState<T> = Error(error)
    }
}
