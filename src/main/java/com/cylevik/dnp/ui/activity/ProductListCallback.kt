/*
 * Takes a newly loaded product summary list and copies it into dataNewGoodslist. It switches the
 * left header to products and shows the count. On each load it requests customer data for the row
 * at posit, together with the activity's time. It then rebuilds the search suggestions, whose
 * picks go to ProductSearchTextCallback. An empty result clears the right grid.
 */
package com.cylevik.dnp.ui.activity

import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.cylevik.dnp.adapter.ListAdapter
import com.cylevik.dnp.bean.ProductSummaryModel
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.R

internal class ProductListCallback(
    private val activity: OnlineSortingActivity
) : Function1<List<ProductSummaryModel>, Unit> {
    override fun invoke(it: List<ProductSummaryModel>) {
        activity.run {
            val tv_left_name = findViewById<TextView>(R.id.tv_left_name)
            val tv_buyers = findViewById<TextView>(R.id.tv_buyers)
            val left_recyclerView = findViewById<RecyclerView>(R.id.left_recyclerView)
            val etSearch = findViewById<AutoCompleteTextView>(R.id.etSearch)
            val RecyclerGridview = findViewById<RecyclerView>(R.id.RecyclerGridview)
            dataNewGoodslist?.clear()
            dataNewGoodslist?.addAll(it)
            // The header text marks the left list as showing products rather than buyers.
            tv_left_name.text = "产品"
            tv_buyers.text = dataNewGoodslist?.size.toString()
            left_recyclerView.adapter?.notifyDataSetChanged()
            // dataNewGoodslist and posit must be non-null. A posit past the end of a shorter list
            // (after a search) sends null ids.
            if (dataNewGoodslist?.size!! > 0) {
                // There is no isInit check here, unlike the buyer callback, so data for the
                // current row is fetched on every load.
                getViewModel<DNPViewModel>().getCustemData(
                    dataNewGoodslist?.getOrNull(posit!!)?.productId,
                    dataNewGoodslist?.getOrNull(posit!!)?.isTemp, time
                )
                // Search suggestions: distinct first characters of goods names, in rows of four
                listData = dataNewGoodslist?.mapNotNull { it.goodsName?.firstOrNull()?.toString() }?.toSet()
                    ?.windowed(4, 4, true)
                // This replaces the suggestion adapter on every load, so the dropdown only offers
                // letters from the latest list.
                listAdapter = ListAdapter(
                    getMActivity(),
                    listData!!,
                    ProductSearchTextCallback(this)
                )
                etSearch.setAdapter(listAdapter)
            } else {
                // With no products, the right grid is emptied so old customer data is not left on
                // screen.
                RecyclerGridview.bindingAdapter.models = ArrayList<Any>()
                RecyclerGridview.bindingAdapter.notifyDataSetChanged()
            }
        }
    }
}
