/*
 * On success shows a "handled" toast, then calls initHttpApi on the activity to reload; the
 * Boolean result itself is ignored.
 */
package com.cylevik.dnp.ui.activity

import com.dranerio.common.utils.ZKToastUtils

internal class OrderDetalHandledObserver(private val detailActivity: OrderDetalActivity) :
        Function1<Boolean, Unit> {
        override fun invoke(it: Boolean) {
            ZKToastUtils.showShort("已处理！")
            detailActivity.initHttpApi()
        }
    }
