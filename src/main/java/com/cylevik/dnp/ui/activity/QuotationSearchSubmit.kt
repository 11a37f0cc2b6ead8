/*
 * Stores a submitted search keyword on the activity and requests quotation products filtered by
 * that keyword, the category of the current tab and the selected tree node. It then shows a
 * cancel-search button in the title.
 */
package com.cylevik.dnp.ui.activity

import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.R
import com.dranerio.common.widget.TitleView

// 搜索提交 Lambda
class QuotationSearchSubmit(
    private val activity: QuotationActivity,
    private val titleView: TitleView
) : (String) -> Unit {

    override fun invoke(it: String) {

        // 设置最新的搜索关键字
        activity.searchstr = it
        //通过ViewModel 重新请求报价商品
        (activity.viewModel as DNPViewModel).run {
            // A null typeTreeModel or selectTreeModel sends null for that filter.
            getQuotProductsPageModel(
                activity.buyerId,
                activity.searchstr,
                (activity.typeTreeModel)?.get(activity.positionindex)?.id,
                null,
                activity.selectTreeModel?.id
            )
        }
        titleView.setRightText("取消搜索")
        titleView.setRightTextStyle(
            TitleView.RightTextStyle.TEXT_ROUND_BACKGROUND,
            activity.getColor(R.color.theme)
        )
    }
}
