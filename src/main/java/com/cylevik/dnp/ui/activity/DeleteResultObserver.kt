/*
 * Connects a delete request's result callback to the shared toast handlers, one for success and
 * one for failure.
 */
package com.cylevik.dnp.ui.activity

import com.dranerio.common.ext.HttpResultCallBack

internal object DeleteResultObserver : (HttpResultCallBack<Any>) -> Unit {
    override fun invoke(observeState: HttpResultCallBack<Any>) {
        observeState.onSuccess(DeleteSuccessHandler)
        observeState.onFailed(DeleteFailureHandler)
    }
}
