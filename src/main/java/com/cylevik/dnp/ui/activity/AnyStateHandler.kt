package com.cylevik.dnp.ui.activity

import com.dranerio.common.ext.HttpResultCallBack
import com.dranerio.common.utils.ZKToastUtils

/**
 * The `any` result of the quotation screen, as its neighbours handle it: success toasts 删除成功,
 * failure shows the error.
 */
internal class AnyStateHandler(callBack: HttpResultCallBack<Any>) {
    init {
        callBack.onSuccess { ZKToastUtils.showShort("删除成功") }
        callBack.onFailed(QuotErrorHandler)
    }
}
