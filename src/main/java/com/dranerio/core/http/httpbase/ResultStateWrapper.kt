package com.dranerio.core.http.httpbase

import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * The state of one request, handed to its observers without replaying an old state to a new
 * observer.
 */
class ResultStateWrapper<T> : UnPeekLiveData<HttpResultState<T>>()
