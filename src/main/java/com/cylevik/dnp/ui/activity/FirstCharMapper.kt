package com.cylevik.dnp.ui.activity

import com.cylevik.dnp.bean.QuotProductModel

// 获取第一个字符 Lambda
object FirstCharMapper : (QuotProductModel) -> String? {

    /**
     * A null or empty goodsName yields null.
     */
    override fun invoke(it: QuotProductModel): String? = it.goodsName?.firstOrNull()?.toString()
}
