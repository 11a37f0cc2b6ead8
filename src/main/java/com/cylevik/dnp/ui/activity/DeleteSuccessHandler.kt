package com.cylevik.dnp.ui.activity

import com.dranerio.common.utils.ZKToastUtils

/**
 * 删除结果
 */
// 删除成功 Lambda
object DeleteSuccessHandler : (Any) -> Unit {
    /**
     * Shows a short success toast, and the result value is ignored.
     * The payload is ignored; every success shows the same toast.
     */
    override fun invoke(it: Any) {
        ZKToastUtils.showShort("删除成功")
    }
}
