/*
 * Reports a failed request to open sorting by toasting the exception's errorMsg briefly.
 */
package com.cylevik.dnp.ui.activity

import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.core.http.httpbase.exception.AppException

object OpenSortingPageError : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        ZKToastUtils.showShort(it.errorMsg)
    }
}
