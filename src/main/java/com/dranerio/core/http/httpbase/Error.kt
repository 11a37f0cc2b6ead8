/*
 * Each constant pairs a local numeric code with a user-facing message. ExceptionHandle copies both
 * into an AppException when a failure carries no HTTP status.
 */
package com.dranerio.core.http.httpbase

/**
 * Error codes for failures that have no server code, with their messages.
 */
enum class Error(val key: Int, val msg: String) {
    UNKNOWN(1000, "请求失败，请稍后再试"),
    PARSE_ERROR(1001, "解析错误，请稍后再试"),
    NETWORK_ERROR(1002, "网络连接错误，请稍后重试"),
    TIMEOUT_ERROR(1006, "网络连接超时，请稍后重试");
}
