/*
 * Runs network and background work in coroutines and reports the outcome through an UnPeekLiveData
 * of HttpResultState, a FlowCollector, or success and error callbacks. The ZKBaseViewModel
 * extensions start their work in viewModelScope, so it is tied to the ViewModel's lifetime. The
 * suspend functions run in whatever coroutine calls them. Server envelopes are judged either by
 * executeResponse through isSuccess or by paresResult, and thrown errors go through paresException
 * or ExceptionHandle.handleException.
 */
package com.dranerio.common.ext

import androidx.lifecycle.viewModelScope
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.dranerio.common.base.viewmodel.ZKBaseViewModel
import com.dranerio.core.http.BaseResponse
import com.dranerio.core.http.httpbase.HttpResultState
import com.dranerio.core.http.httpbase.getResponseMsg
import com.dranerio.core.http.httpbase.paresException
import com.dranerio.core.http.httpbase.paresResult
import com.dranerio.core.http.httpbase.exception.AppException
import com.dranerio.core.http.httpbase.exception.ExceptionHandle
import com.dranerio.core.log.ZKLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * @Description:   使用 Result 封装网络请求
 * @ParamSpec T
 * @ParamBlock 请求体方法
 * @ParamResultState 请求回调的 UnPeekLiveData
 * @ParamIsShowDialog 是否显示加载框
 * @ParamLoadingMessage 加载框提示
 */
fun <T> ZKBaseViewModel<*>.request(
    block: suspend () -> BaseResponse<T>,
    resultState: UnPeekLiveData<HttpResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = ""
) = viewModelScope.launch {
    runCatching {
        // The loading state is set before block runs, so observers see loading first and then the
        // result. When isShowDialog is false, no loading state is emitted.
        if (isShowDialog) resultState.value =
            HttpResultState.onAppLoading(loadingMessage)
        //请求体
        block()
    }.onSuccess {
        //网络请求成功 修改请求回调状态值
        paresResult(resultState, it)
        // This runs after paresResult has already updated resultState. Code 403004 goes to
        // dealSignFail, and every other code, success codes included, is passed to
        // dealTokenInvalid with the message.
        it.responseCode.apply {
            if (this == 403004) {
                dealSignFail()
            } else {
                dealTokenInvalid(it.responseCode, it.responseMsg.getResponseMsg())
            }
        }
    }.onFailure {
        //网络请求异常 修改请求回调状态值
        paresException(resultState, it)
        // Only the message is logged here, because the failure has already been delivered to
        // resultState.
        ZKLog.e("requestError=${it.message}")
    }
}

/**
 * @Description:  统一处理请求返回
 */
fun <T> ZKBaseViewModel<*>.requestCheckCode(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
) = viewModelScope.launch {
    // An exception thrown by block, by executeResponse or by success lands in this catch.
    try {
        val result = block()
        // If the envelope is not a success, executeResponse throws AppException, so a server-side
        // rejection reaches error the same way a transport failure does.
        executeResponse(result) { success(it) }

    } catch (e: Throwable) {
        error(ExceptionHandle.handleException(e))
    }
}

/**
 * @Description:  统一处理请求返回
 */
fun <T> ZKBaseViewModel<*>.request(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
) = viewModelScope.launch {
    // No envelope check is made here: any value block returns counts as success, and only a thrown
    // exception reaches error.
    runCatching {
        block()
    }.onSuccess {
        success(it)
    }.onFailure {
        error(ExceptionHandle.handleException(it))
    }
}

/**
 * 请求结果过滤，判断请求服务器请求结果是否成功，不成功则抛出 AppException
 */
suspend fun <T> executeResponse(
    response: BaseResponse<T>,
    success: suspend CoroutineScope.(T) -> Unit
) {
    coroutineScope {
        // For example, isSuccess false with responseCode 500 throws AppException(500, msg, msg),
        // and success is never called.
        if (!response.isSuccess) {
            throw AppException(
                response.responseCode,
                response.responseMsg.getResponseMsg(),
                response.responseMsg.getResponseMsg()
            )
        } else success(response.responseData)
    }
}

/**
 * @Description:   使用 Result 封装协程
 */
fun <T> ZKBaseViewModel<*>.launch(
    block: () -> T,
    success: (T) -> Unit,
    error: (Throwable) -> Unit = {},
) {
    this.viewModelScope.launch {
        kotlin.runCatching {
            // block does not suspend and runs on Dispatchers.IO, while success and error run back
            // on viewModelScope's dispatcher. error gets the raw Throwable, not an AppException.
            withContext(Dispatchers.IO) { block() }
        }.onSuccess {
            success(it)
        }.onFailure {
            error(it)
        }
    }
}

/**
 * @Description:  没有viewModel中 Result 封装请求分法
 */
suspend fun <T> requestWithoutViewModel(
    block: suspend () -> BaseResponse<T>,
    resultState: UnPeekLiveData<HttpResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = ""
) {
    // Runs in the caller's coroutine. Unlike the ViewModel request, it does no 403004 or token
    // handling after paresResult.
    runCatching {
        if (isShowDialog) resultState.value =
            HttpResultState.onAppLoading(loadingMessage)
        //请求体
        block()
    }.onSuccess {
        //网络请求成功 修改请求回调状态值
        paresResult(resultState, it)
    }.onFailure {
        //网络请求异常 修改请求回调状态值
        paresException(resultState, it)
        ZKLog.e("requestError=${it.message}")
    }
}


/**
 * @Description:   使用 flow操作符 封装网络请求
 * @ParamSpec T
 * @ParamBlock 请求体方法
 * @ParamFlowCollector 请求回调的 FlowCollector
 * @ParamIsShowDialog 是否显示加载框
 * @ParamLoadingMessage 加载框提示
 */
@Deprecated("未经测试")
suspend fun <T> requestMap(
    block: suspend () -> BaseResponse<T>,
    flowCollector: FlowCollector<HttpResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = "",
    doOnSuccess: ((T) -> Unit)? = null,
) {
    runCatching {
        if (isShowDialog) flowCollector.emit(HttpResultState.onAppLoading(loadingMessage))
        //请求体
        block()
    }.onSuccess { response ->
        //网络请求成功 ，返回base
        if (paresResult(flowCollector, response)) {
            doOnSuccess?.invoke(response.responseData)
        }
    }.onFailure {
        //网络请求异常 修改请求回调状态值
        paresException(flowCollector, it)
        ZKLog.e("requestError=${it.message}")
    }
}
