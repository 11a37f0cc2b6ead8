package com.cylevik.dnp.ui.activity

import android.graphics.Color
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.cylevik.dnp.adapter.RecyclerHorizontalAdapter
import com.cylevik.dnp.bean.TypeTreeNodeModel
import com.velvelix.dnp.R

// 二级分类列表：选中后刷新三级分类并重新查询商品
internal class TypeTreeSetup(private val rv: RecyclerView, private val activity: QuotationActivity) : BindingAdapter.(RecyclerView) -> Unit {
    /**
     * Sets up the second-level list. Row highlight follows each model's check flag.
     */
    override fun invoke(it: BindingAdapter, recyclerView: RecyclerView) {
        it.addType<TypeTreeNodeModel>(R.layout.item_goods_recycler)
        it.onBind {
            findView<TextView>(R.id.tvCompanyName).text = (getModel() as TypeTreeNodeModel).value.toString()
            if ((getModel() as TypeTreeNodeModel).check == true) {
                findView<TextView>(R.id.tvCompanyName).setBackgroundResource(R.drawable.bg_489d62_radius_6)
                findView<TextView>(R.id.tvCompanyName).setTextColor(rv.resources.getColor(R.color.white))
            } else {
                findView<TextView>(R.id.tvCompanyName).setBackgroundColor(Color.TRANSPARENT)
                findView<TextView>(R.id.tvCompanyName).setTextColor(rv.resources.getColor(R.color.black))
            }
        }
        it.onClick(R.id.item) {
            activity.typeTreeModel?.get(activity.positionindex)?.children?.forEach { child ->
                child.check = child.value == getModel<TypeTreeNodeModel>().value
                // Each pass assigns the same node, the clicked child's first child. get(0) throws
                // on an empty list.
                activity.selectTreeModel =
                    activity.typeTreeModel?.get(activity.positionindex)?.children?.get(modelPosition)?.children?.get(0)
            }
            // Redraws the second-level list so the previous selection loses its highlight.
            activity.findViewById<RecyclerView>(R.id.rv_two).bindingAdapter.notifyDataSetChanged()
            // The third-level list is rebuilt from the clicked child. The !! throws if that child
            // has no children list.
            activity.findViewById<RecyclerView>(R.id.rv_three).adapter = RecyclerHorizontalAdapter(
                activity.mActivity,
                activity.typeTreeModel?.get(activity.positionindex)?.children?.get(modelPosition)?.children!!,
                activity.ThreeClickCallback()
            )
            // Products are queried again with the first-level id and the chosen third-level id.
            // The fourth argument stays null.
            activity.viewModel.getQuotProductsPageModel(
                activity.buyerId,
                activity.searchstr,
                activity.typeTreeModel?.get(activity.positionindex)?.id,
                null,
                activity.selectTreeModel?.id
            )
        }
    }

}
