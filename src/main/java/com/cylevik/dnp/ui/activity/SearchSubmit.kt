/*
 * Search submit handler that stores the query text and requests products for the buyer with no
 * category filters. It then hides the search button and shows btnRight.
 */
package com.cylevik.dnp.ui.activity

import androidx.appcompat.widget.AppCompatButton
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.dranerio.common.utils.gone
import com.dranerio.common.utils.visible
import com.velvelix.dnp.R

internal class  SearchSubmit(private val activity: BillingActivity): (String) -> Unit {
    override fun invoke(txt: String) {
        // This is set first because the request below reads activity.searchstr.
        activity.searchstr=txt
        (activity.viewModel as DNPViewModel).getQuotProductsPageModel(activity.buyerId, activity.searchstr, null, null, null)
        activity.findViewById<AppCompatButton>(R.id.bt_search).gone()
        activity.findViewById<AppCompatButton>(R.id.btnRight).visible()
    }
}
