/*
 * Shows the errorMsg of the AppException it receives as a short toast.
 */
package com.cylevik.dnp.ui.activity

import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.core.http.httpbase.exception.AppException

internal class BuyersErrorToast : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        ZKToastUtils.showShort(it.errorMsg)
    }
}
