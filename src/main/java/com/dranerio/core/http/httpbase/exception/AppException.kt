/*
 * errorMsg keeps the user message, and errorLog defaults to the same text unless a more technical
 * one is passed. The throwable becomes the exception's cause.
 */
package com.dranerio.core.http.httpbase.exception

/**
 * An error the app shows: its code and the message for the user.
 */
class AppException(
    val errCode: Int,
    error: String?,
    val errorLog: String? = error,
    val throwable: Throwable? = null
) : Exception(error, throwable) {
    val errorMsg: String? = error
}
