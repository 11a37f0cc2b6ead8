/*
 * Applies a chosen buyer to the billing screen: shows its name, stores its id, reloads the
 * category tree and rebroadcasts the buyer on the selectBuyer event.
 */
package com.cylevik.dnp.ui.activity

import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cylevik.dnp.bean.BuyerModel
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.R

class BuyerHandler(private val activity: BillingActivity) : Function1<BuyerModel, Unit> {
    override fun invoke(it: BuyerModel) {
        activity.findViewById<TextView>(R.id.tvName).text= it.name
        activity.buyerId = it.id
        (activity.viewModel as DNPViewModel?)?.getTypeTreeModel()
        LiveEventBus.get<BuyerModel>("selectBuyer").post(it)
    }
}
