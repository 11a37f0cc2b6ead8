/*
 * Wraps an error callback so the activity's dialog is dismissed, on the calling thread, before the
 * AppException is passed on; exportGoodsSummaryError builds it.
 */
package com.cylevik.dnp.viewmodel

import com.dranerio.common.base.activity.ZKBaseActivity
import com.dranerio.core.http.httpbase.exception.AppException

internal class DNPViewModelExportGoodsSummary4(
    private val baseActivity: ZKBaseActivity<*,*>,
    private val error: (AppException) -> Unit
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        baseActivity.dismissDialog()

        error(it)
    }
}

internal fun exportGoodsSummaryError(baseActivity: ZKBaseActivity<*, *>, error: (AppException) -> Unit) =
    DNPViewModelExportGoodsSummary4(baseActivity, error)
