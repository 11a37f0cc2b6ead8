/*
 * Shows the error message carried by a failed product request's AppException to the user as a
 * short toast.
 */
package com.cylevik.dnp.ui.activity

import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.core.http.httpbase.exception.AppException

// 请求失败 Lambda
object ProductFailedHandler : (AppException) -> Unit {

    override fun invoke(exception: AppException) {
        ZKToastUtils.showShort(exception.errorMsg)
    }
}
