package com.dranerio.common.ext

import android.content.ContextWrapper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.drake.brv.PageRefreshLayout
import com.dranerio.common.widget.brv.ZKBrv
import com.dranerio.core.http.BaseResponse
import com.dranerio.core.http.httpbase.exception.ExceptionHandle
import kotlinx.coroutines.launch

/**
 * Each refresh or load-more of the list runs apiService; the data goes to onSuccess, and an error
 * to onFailed while the list shows its error state.
 */
fun <T : Any> ZKBrv.doOnRefresh(
    apiService: suspend () -> BaseResponse<T>,
    block: ZKBrv.BrvResultCallBack<T>.() -> Unit
): ZKBrv {
    val callBack = BrvResultCallBack<T>().apply(block)
    val load: PageRefreshLayout.() -> Unit = {
        // A dialog's views carry a themed wrapper of the screen: its owner is found underneath.
        var owner = context
        while (owner !is LifecycleOwner && owner is ContextWrapper) owner = owner.baseContext
        (owner as LifecycleOwner).lifecycleScope.launch {
            try {
                brvRefresh(callBack, apiService)
            } catch (e: Throwable) {
                callBack.failed?.invoke(ExceptionHandle.handleException(e))
                showError()
            }
        }
    }
    page.onRefresh(load).onLoadMore(load)
    return this
}
