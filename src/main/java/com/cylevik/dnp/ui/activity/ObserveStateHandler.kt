package com.cylevik.dnp.ui.activity

import com.dranerio.common.ext.HttpResultCallBack

// 观察者状态 Lambda
object ObserveStateHandler : (HttpResultCallBack<Any>) -> Unit {

    override fun invoke(observeState: HttpResultCallBack<Any>) {
        // Both handlers are singletons, so every observed request shares the same toasts.
        with(observeState) {
            onSuccess(DeleteSuccessHandler)  // 处理 HTTP 成功响应
            onFailed(ObserveFailedHandler)  // 处理 HTTP 失败响应
        }
    }
}
