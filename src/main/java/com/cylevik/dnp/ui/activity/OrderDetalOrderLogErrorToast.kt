/*
 * Shows a failed request's errorMsg as a short toast; nothing else happens on error.
 */
package com.cylevik.dnp.ui.activity

import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.core.http.httpbase.exception.AppException

object OrderDetalOrderLogErrorToast : Function1<AppException, Unit> {
        override fun invoke(it: AppException) {
            ZKToastUtils.showShort(it.errorMsg)
        }
    }
