/*
 * Reports an AppException to the user by showing its errorMsg in a short toast.
 */
package com.cylevik.dnp.ui.activity

import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.core.http.httpbase.exception.AppException

object OrderDetalHistoryErrorToast : Function1<AppException, Unit> {
        override fun invoke(it: AppException) {
            ZKToastUtils.showShort(it.errorMsg)
        }
    }
