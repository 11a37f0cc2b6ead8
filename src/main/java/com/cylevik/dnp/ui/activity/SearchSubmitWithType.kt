/*
 * Search submit handler that keeps the current category filters. It stores the query and requests
 * products for the buyer, the selected first-level type and the selected third-level node.
 */
package com.cylevik.dnp.ui.activity

import androidx.appcompat.widget.AppCompatButton
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.dranerio.common.utils.gone
import com.dranerio.common.utils.visible
import com.velvelix.dnp.R

internal class  SearchSubmitWithType(private val activity: BillingActivity): (String) -> Unit {
    override fun invoke(txt: String) {
        // This is set before the request, which reads searchstr. A null typeTreeModel or
        // selectTreeModel makes the matching filter null.
        activity.searchstr=txt
        (activity.viewModel as DNPViewModel).getQuotProductsPageModel(activity.buyerId, activity.searchstr, activity.typeTreeModel?.get(activity.positionindex)?.id, null, activity.selectTreeModel?.id)
        activity.findViewById<AppCompatButton>(R.id.bt_search).gone()
        activity.findViewById<AppCompatButton>(R.id.btnRight).visible()
    }
}
