/*
 * Runs a suspend request for a ZKBrv list callback, passing the data of a successful response to
 * success and throwing AppException with the response code and message otherwise.
 */
package com.dranerio.common.ext

import com.dranerio.common.widget.brv.ZKBrv
import com.dranerio.core.http.BaseResponse
import com.dranerio.core.http.httpbase.exception.AppException
import com.dranerio.core.http.httpbase.getResponseMsg

suspend fun <T : Any> brvRefresh(
    callBack: ZKBrv.BrvResultCallBack<T>,
    block: suspend () -> BaseResponse<T>
) {
    callBack.loading?.invoke(true)
    val baseResponse = try {
        block()
    } finally {
        // loading(false) is sent whether or not block throws.
        callBack.loading?.invoke(false)
    }
    if (baseResponse.isSuccess()) {
        callBack.success?.invoke(baseResponse.responseData)
    } else {
        // A failed response skips success, and an exception from block itself propagates unchanged
        // before this check.
        throw AppException(
            baseResponse.responseCode, getResponseMsg(
                baseResponse.responseMsg
            )
        )
    }
}
