/*
 * Shows the AppException's error message as a short toast. The object keeps no state, so one
 * instance serves every caller.
 */
package com.cylevik.dnp.ui.activity

import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.core.http.httpbase.exception.AppException

internal object ErrorToastCallback : Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        ZKToastUtils.showShort(it.errorMsg)
    }
}
