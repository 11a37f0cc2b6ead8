/*
 * Turns a BaseResponse or a thrown exception into an HttpResultState and delivers it either by
 * setting an UnPeekLiveData or by emitting to a FlowCollector. A successful response carries
 * responseData. A failed response becomes an AppException with its code and the text from
 * getResponseMsg, and an exception is mapped through ExceptionHandle.
 */
package com.dranerio.core.http.httpbase

import com.dranerio.core.http.BaseResponse
import com.dranerio.core.http.httpbase.exception.AppException
import com.dranerio.core.http.httpbase.exception.ExceptionHandle
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sets the data on success, else an AppException with the response's code and message.
 */
fun <T> paresResult(resultState: UnPeekLiveData<HttpResultState<T>>, response: BaseResponse<T>) {
    // Setting value must happen on the main thread, as for any LiveData.
    resultState.value = resultOf(response)
}

suspend fun <T> paresResult(flowCollector: FlowCollector<HttpResultState<T>>, response: BaseResponse<T>): Boolean {
    flowCollector.emit(resultOf(response))
    // After emitting, returns whether the envelope succeeded, so the caller can decide whether to
    // go on.
    return response.isSuccess
}

private fun <T> resultOf(response: BaseResponse<T>): HttpResultState<T> =
    if (response.isSuccess) HttpResultState.onAppSuccess(response.responseData)
    else HttpResultState.onAppError(AppException(response.responseCode, response.responseMsg.getResponseMsg()))

fun <T> paresException(resultState: UnPeekLiveData<HttpResultState<T>>, e: Throwable) {
    resultState.value = HttpResultState.onAppError(ExceptionHandle.handleException(e))
}

suspend fun <T> paresException(flowCollector: FlowCollector<HttpResultState<T>>, e: Throwable) {
    flowCollector.emit(HttpResultState.onAppError(ExceptionHandle.handleException(e)))
}

/**
 * The server's message as display text: a string as it is, a list or other value joined as text.
 */
@JvmName("responseMsgOf")
fun getResponseMsg(msg: Any?): String = when (msg) {
    null -> ""
    is String -> msg
    is Collection<*> -> msg.joinToString("\n")
    else -> msg.toString()
}

/**
 * This extension form, used on responseMsg above, keeps the default JVM name, while the top-level
 * function takes responseMsgOf. Both would otherwise compile to getResponseMsg(Object).
 */
fun Any?.getResponseMsg(): String = getResponseMsg(this)
