/*
 * Takes a newly loaded list of buyer orders and copies it into the activity's datalist. It then
 * refreshes the count label and the left list, and rebuilds the search suggestions, whose picks go
 * to SearchTextCallback. It shares state with the activity and the other callbacks: isInit, which
 * CustomTitleViewCallback sets before it reloads, posit, listData and listAdapter. An empty result
 * clears the right grid instead.
 */
package com.cylevik.dnp.ui.activity

import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.cylevik.dnp.adapter.ListAdapter
import com.cylevik.dnp.adapter.RecyclerAdapter
import com.cylevik.dnp.bean.SortOrderModel
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.R

internal class BuyerListCallback(
    private val activity: OnlineSortingActivity
) : Function1<List<SortOrderModel>, Unit> {
    override fun invoke(it: List<SortOrderModel>) {
        activity.run {
            val tv_buyers = findViewById<TextView>(R.id.tv_buyers)
            val left_recyclerView = findViewById<RecyclerView>(R.id.left_recyclerView)
            val etSearch = findViewById<AutoCompleteTextView>(R.id.etSearch)
            val RecyclerGridview = findViewById<RecyclerView>(R.id.RecyclerGridview)
            // The list is filled in place rather than reassigned. datalist must be non-null,
            // because the size check below uses !! and throws on null.
            datalist?.clear()
            datalist?.addAll(it)
            println(datalist)
            tv_buyers.text = datalist?.size.toString()
            left_recyclerView.adapter?.notifyDataSetChanged()
            if (datalist?.size!! > 0) {
                // isInit is true only on the first load after CustomTitleViewCallback runs. So row
                // 0 is picked and its details fetched then, and not when a search reloads the
                // list.
                if (isInit) {
                    (left_recyclerView.adapter as? RecyclerAdapter)?.setSelectedPosition(0)
                    posit = 0
                    isInit = false
                    // posit is 0 at this point, so the first order's orderCode and isTemp are
                    // sent.
                    getViewModel<DNPViewModel>().getOrderDeti(
                        datalist?.get(posit!!)?.orderCode,
                        datalist?.get(posit!!)?.isTemp
                    )
                }
                // Search suggestions: distinct first characters of buyer names, in rows of four
                listData = datalist?.mapNotNull { it.buyerName?.firstOrNull()?.toString() }?.toSet()
                    ?.windowed(4, 4, true)
                // Example: names Li, Lu and Wang give the letters L and W, so one row [L, W]. Five
                // distinct letters give [4] and [1]. A null or empty name adds nothing.
                listAdapter = ListAdapter(
                    getMActivity(),
                    listData!!,
                    SearchTextCallback(this)
                )
                etSearch.setAdapter(listAdapter)
            } else {
                // With no buyers, the grid gets an empty model list so it stops showing the
                // previous selection's details.
                RecyclerGridview.bindingAdapter.models = ArrayList<Any>()
                RecyclerGridview.bindingAdapter.notifyDataSetChanged()
            }
        }
    }
}
