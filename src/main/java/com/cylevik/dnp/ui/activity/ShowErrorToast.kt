/*
 * Shows an AppException's errorMsg as a short toast through ZKToastUtils.
 */
package com.cylevik.dnp.ui.activity

import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.core.http.httpbase.exception.AppException

private val ShowErrorToast = { e: AppException -> ZKToastUtils.showShort(e.errorMsg) }
