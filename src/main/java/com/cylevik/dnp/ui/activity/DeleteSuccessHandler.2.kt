package com.cylevik.dnp.ui.activity

import com.dranerio.common.utils.ZKToastUtils

// 删除成功 Lambda
object DeleteSuccessHandler : (Any) -> Unit {

    /**
     * The payload is ignored; every success shows the same toast.
     */
    override fun invoke(it: Any) {
        ZKToastUtils.showShort("删除成功")
    }
}
