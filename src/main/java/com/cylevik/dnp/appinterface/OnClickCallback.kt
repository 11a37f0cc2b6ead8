package com.cylevik.dnp.appinterface

import android.view.View

/**
 * 统一点击回调接口
 */
interface OnClickCallback {
    /**
     * 控件点击事件回调
     * @param view 触发点击的View
     * @param position 列表类控件的位置
     * @param data 可选的附加数据
     */
    fun onClick(view: View, position: Int, data: Any? = null)
}
