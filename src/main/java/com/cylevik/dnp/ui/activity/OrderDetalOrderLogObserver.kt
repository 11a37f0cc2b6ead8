/*
 * Replaces the rows of the recyclerView_order list with the received order log entries through its
 * BRV binding adapter, which must already be set up on that list.
 */
package com.cylevik.dnp.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.cylevik.dnp.bean.OrderLogModel
import com.velvelix.dnp.R

internal class OrderDetalOrderLogObserver(private val detailActivity: OrderDetalActivity) :
        Function1<List<OrderLogModel>, Unit> {
        override fun invoke(it: List<OrderLogModel>) {
            detailActivity.findViewById<RecyclerView>(R.id.recyclerView_order).bindingAdapter.setModels(it)
        }
    }
