/*
 * Shows the errorMsg of a failed AppException as a short toast, with no retry or other recovery.
 */
package com.cylevik.dnp.ui.activity

import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.core.http.httpbase.exception.AppException

object OrderDetalHandledErrorToast : Function1<AppException, Unit> {
        override fun invoke(it: AppException) {
            ZKToastUtils.showShort(it.errorMsg)
        }
    }
