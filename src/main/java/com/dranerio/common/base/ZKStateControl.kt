package com.dranerio.common.base

/**
 * A page that shows its content, or an error, loading or empty state in its place.
 */
interface ZKStateControl {
    fun showContent(tag: Any?): Unit?
    fun showError(clickRes: Int?, tag: Any?): Unit?
    fun showLoading(textId: Int?, msg: String?): Unit?
    fun showEmpty(textId: Int?, msg: String?): Unit?
}
