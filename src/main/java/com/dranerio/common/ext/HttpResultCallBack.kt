package com.dranerio.common.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.dranerio.common.base.activity.ZKBaseActivity
import com.dranerio.core.http.httpbase.HttpResultState
import com.dranerio.core.http.httpbase.ResultStateWrapper
import com.dranerio.core.http.httpbase.exception.AppException

/**
 * What a screen does with a request's data, and with its error.
 */
class HttpResultCallBack<T> {
    var success: ((T) -> Unit)? = null
    var failed: ((AppException) -> Unit)? = null

    fun onSuccess(block: (T) -> Unit) {
        success = block
    }

    fun onFailed(block: (AppException) -> Unit) {
        failed = block
    }
}

/**
 * Observes one request's state for as long as this owner lives: loading shows the loading dialog,
 * the data goes to onSuccess and the error to onFailed.
 */
fun <T> LifecycleOwner.observeState(state: ResultStateWrapper<T>, onBlock: HttpResultCallBack<T>.() -> Unit) =
    observeState(state, true, onBlock)

fun <T> LifecycleOwner.observeState(
    state: ResultStateWrapper<T>,
    isShowLoading: Boolean,
    onBlock: (HttpResultCallBack<T>) -> Unit
) {
    val callBack = HttpResultCallBack<T>().also(onBlock)
    state.observe(this, Observer {
        when (it) {
            is HttpResultState.Loading -> if (isShowLoading) baseActivity(this)?.showDialog()
            is HttpResultState.Success -> {
                baseActivity(this)?.dismissDialog()
                callBack.success?.invoke(it.data)
            }
            is HttpResultState.Error -> {
                baseActivity(this)?.dismissDialog()
                callBack.failed?.invoke(it.error)
            }
        }
    })
}

@JvmName("observeStateOf")
fun <T> observeState(owner: LifecycleOwner, state: ResultStateWrapper<T>, onBlock: HttpResultCallBack<T>.() -> Unit) =
    owner.observeState(state, onBlock)

private fun baseActivity(owner: LifecycleOwner): ZKBaseActivity<*, *>? =
    (owner as? ZKBaseActivity<*, *>) ?: ((owner as? Fragment)?.activity as? ZKBaseActivity<*, *>)
