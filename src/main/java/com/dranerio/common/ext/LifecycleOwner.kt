/*
 * Bridges request flows and BaseResponse results to callers. launchRequest builds an
 * HttpResultCallBack from the listener and, in lifecycleScope, collects the flow while the
 * lifecycle is at least minActiveState, routing start, results, errors and completion through
 * helper blocks. paresResult returns the data of a successful response or throws AppException.
 */
package com.dranerio.common.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.dranerio.common.http.ZKResponse
import com.dranerio.core.http.BaseResponse
import com.dranerio.core.http.httpbase.exception.AppException
import com.dranerio.core.http.httpbase.getResponseMsg

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 请求数据
 *
 * @param showLoading true:加载框弹出。false:不弹出
 * @param listener 注册请求状态回调接口。
 * @param minActiveState 设置只有当生命周期到达此状态时才会发送数据。
 *
 */
@Deprecated("onCompletion不知道为什么不执行 放弃了")
fun <T : Any> LifecycleOwner.launchRequest(
    flow: Flow<ZKResponse<T>>,
    showLoading: Boolean = false,
    minActiveState: Lifecycle.State = Lifecycle.State.RESUMED,
    listener: HttpResultCallBack<T>.() -> Unit
) {
    HttpResultCallBack<T>().also(listener).run {
        lifecycleScope.launchWhenStarted {
            flow.onStart(launchRequestStart(this@run, showLoading, this@launchRequest))
                .flowWithLifecycle(lifecycle, minActiveState)
                .flowOn(Dispatchers.IO)
                .mapResults().catch(onErrorBlock(this@run))
                .onCompletion(onCompletionBlock(showLoading, this@launchRequest))
                .collect(resultCollector(this@run))
        }
    }
}

fun <T : Any> paresResult(result: BaseResponse<T>): T {
    if (result.isSuccess()) {
        return result.responseData
    }
    throw AppException(result.responseCode, getResponseMsg(result.responseMsg))
}
