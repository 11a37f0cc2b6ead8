/*
 * Chooses the next screen after opening sorting. A non-empty product list goes to the
 * related-products screen along with the activity's selectItem. An empty list goes straight to
 * dish sorting.
 */
package com.cylevik.dnp.ui.activity

import com.cylevik.dnp.bean.CreateOrEditProductModel

class OpenSortingPageHandler : (List<CreateOrEditProductModel>) -> Unit {

// 处理开启分拣
    private lateinit var activity: OnlineSortingActivity
    constructor(activity: OnlineSortingActivity) {
        this.activity = activity
    }

    override fun invoke(t: List<CreateOrEditProductModel>) {
        if (t.size > 0) {
            RelatedProductsActivity.start(
                activity.mActivity,
                t,
                activity.selectItem
            )
        } else {
            SortingDishesActivity.start(activity.mActivity, activity.selectItem)
        }
    }
}
