/*
 * Puts a loaded product list into the grid RecyclerView's binding adapter, then replaces the
 * activity's listData with the distinct first characters of the goods names, in the order they
 * first appear.
 */
package com.cylevik.dnp.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.cylevik.dnp.bean.QuotProductModel
import com.velvelix.dnp.R

// 商品列表处理 Lambda
class ProductListHandler(private val activity: QuotationActivity) :
    (List<QuotProductModel>) -> Unit {

    override fun invoke(it: List<QuotProductModel>) {
        val productAdapter = activity.findViewById<RecyclerView>(R.id.RecyclerGridview)

        // 设置商品列表模型
        productAdapter.bindingAdapter.models = it

        // 获取不重复的首字母，并将其添加到列表数据中
        val uniqueFirstChars = it.asSequence().mapNotNull(FirstCharMapper).toSet()

        // An empty set, as when every goodsName is null or empty, leaves the old listData in
        // place. For example, the names Apple, Avocado and Bean give A and B.
        if (uniqueFirstChars.isNotEmpty()) {
            activity.listData?.clear()
            activity.listData?.addAll(uniqueFirstChars)
        }
    }
}
