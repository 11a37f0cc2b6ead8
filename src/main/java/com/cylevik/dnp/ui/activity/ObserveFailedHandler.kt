/*
 * Shows the error message carried by a failed request's AppException as a short toast;
 * ObserveStateHandler registers it through onFailed.
 */
package com.cylevik.dnp.ui.activity

import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.core.http.httpbase.exception.AppException

// 删除失败 Lambda
object ObserveFailedHandler : (AppException) -> Unit {

    override fun invoke(it: AppException) {
        ZKToastUtils.showShort(it.errorMsg)
    }
}
