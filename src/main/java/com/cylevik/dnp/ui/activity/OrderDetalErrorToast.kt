/*
 * Error callback that shows the exception's errorMsg as a short toast and does nothing else.
 */
package com.cylevik.dnp.ui.activity

import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.core.http.httpbase.exception.AppException

object OrderDetalErrorToast : Function1<AppException, Unit> {
        override fun invoke(it: AppException) {
            ZKToastUtils.showShort(it.errorMsg)
        }
    }
