/*
 * Stores a submitted search keyword on the activity and requests quotation products for that
 * keyword alone, with every category filter passed as null. It then turns the title's right text
 * into a rounded, theme-coloured cancel-search button.
 */
package com.cylevik.dnp.ui.activity

import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.R
import com.dranerio.common.widget.TitleView

// 不带分类条件的搜索提交 Lambda
class QuotationClearSearchSubmit(
    private val activity: QuotationActivity,
    private val titleView: TitleView
) : (String) -> Unit {

    override fun invoke(it: String) {
        // 设置最新的搜索关键字
        activity.searchstr = it
        //通过ViewModel 重新请求报价商品
        (activity.viewModel as DNPViewModel).run {
            getQuotProductsPageModel(activity.buyerId, activity.searchstr, null, null, null)
        }
        titleView.setRightText("取消搜索")
        titleView.setRightTextStyle(
            TitleView.RightTextStyle.TEXT_ROUND_BACKGROUND,
            activity.getColor(R.color.theme)
        )
    }
}
