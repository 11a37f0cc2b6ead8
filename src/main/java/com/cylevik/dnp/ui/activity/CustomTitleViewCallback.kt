/*
 * Takes a new time string, stores it and shows it in the title bar, then reloads the data with
 * isInit set so the first row is picked again.
 */
package com.cylevik.dnp.ui.activity

import com.dranerio.common.widget.TitleView

internal class CustomTitleViewCallback(
    private val activity: OnlineSortingActivity,
    private val titleView: TitleView
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        activity.run {
            time = it
            titleView.setRightText(it)
            isInit = true
            getData()
        }
    }
}
