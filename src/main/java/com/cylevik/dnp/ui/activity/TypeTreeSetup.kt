/*
 * Sets up the second-level category list adapter for either the billing screen or the quotation
 * screen. Exactly one activity is held, decided by which public constructor ran. invoke sends the
 * quotation case to a private overload with inline bind and click code, and the billing case to
 * TypeTreeOnBind and TypeTreeOnClick. Both paths register the same row layout and differ mainly in
 * how checked rows look. A click updates the activity's check flags and selectTreeModel, then
 * reloads products.
 */
package com.cylevik.dnp.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.cylevik.dnp.bean.TypeTreeNodeModel
import com.velvelix.dnp.R
import com.cylevik.dnp.adapter.RecyclerHorizontalAdapter
import com.drake.brv.utils.bindingAdapter
import android.widget.TextView
import android.graphics.Color
import kotlin.reflect.typeOf

/**
 * 树形分类
 */
internal class TypeTreeSetup private constructor(
    val recyclerView: RecyclerView,
    private val billing: BillingActivity?,
    private val quotation: QuotationActivity?
) : (BindingAdapter, RecyclerView) -> Unit {
    /**
     * Billing-screen variant; the quotation slot stays null.
     */
    constructor(recyclerView: RecyclerView, activity: BillingActivity) : this(recyclerView, activity, null)
    constructor(rv: RecyclerView, activity: QuotationActivity) : this(rv, null, activity)

    /**
     * The recyclerView parameter shadows the property; bind styling uses the RecyclerView passed
     * to the constructor.
     */
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        if (quotation != null) return invoke(quotation, setup, recyclerView)
        // billing is non-null here, because the constructor that leaves quotation null always
        // supplies billing.
        val activity = billing!!
        setup.apply {

            // The type goes into interfacePool or typePool depending on whether TypeTreeNodeModel
            // is an interface. Either way, every node gets item_goods_recycler.
            if (TypeTreeNodeModel::class.java.isInterface) {
                interfacePool[typeOf<TypeTreeNodeModel>()] =
                    TypeTreeInterfaceLayout(R.layout.item_goods_recycler)
            } else {
                typePool[typeOf<TypeTreeNodeModel>()] = TypeTreeTypeLayout(R.layout.item_goods_recycler)
            }
            onBind(TypeTreeOnBind(this@TypeTreeSetup.recyclerView))
            onClick(R.id.item, block = TypeTreeOnClick(activity))
        }
    }

    // 二级分类列表：选中后刷新三级分类并重新查询商品
    private fun invoke(activity: QuotationActivity, it: BindingAdapter, recyclerView: RecyclerView) {
        it.addType<TypeTreeNodeModel>(R.layout.item_goods_recycler)
        it.onBind {
            findView<TextView>(R.id.tvCompanyName).text = (getModel() as TypeTreeNodeModel).value.toString()
            // Checked rows get the rounded drawable and white text; rows whose check is false or
            // null get a transparent background and black text.
            if ((getModel() as TypeTreeNodeModel).check == true) {
                findView<TextView>(R.id.tvCompanyName).setBackgroundResource(R.drawable.bg_489d62_radius_6)
                findView<TextView>(R.id.tvCompanyName).setTextColor(this@TypeTreeSetup.recyclerView.resources.getColor(R.color.white))
            } else {
                findView<TextView>(R.id.tvCompanyName).setBackgroundColor(Color.TRANSPARENT)
                findView<TextView>(R.id.tvCompanyName).setTextColor(this@TypeTreeSetup.recyclerView.resources.getColor(R.color.black))
            }
        }
        it.onClick(R.id.item) {
            activity.typeTreeModel?.get(activity.positionindex)?.children?.forEach { child ->
                child.check = child.value == getModel<TypeTreeNodeModel>().value
                // Each pass assigns the same node, the clicked child's first child, or null when
                // it has none.
                activity.selectTreeModel =
                    activity.typeTreeModel?.get(activity.positionindex)?.children?.get(modelPosition)?.children?.firstOrNull()
            }
            // Redraws the second-level list so the changed check flags appear.
            activity.findViewById<RecyclerView>(R.id.rv_two).bindingAdapter.notifyDataSetChanged()
            // The third-level list is rebuilt from the clicked child, empty when it has none.
            activity.findViewById<RecyclerView>(R.id.rv_three).adapter = RecyclerHorizontalAdapter(
                activity.mActivity,
                activity.typeTreeModel?.get(activity.positionindex)?.children?.get(modelPosition)?.children ?: emptyList(),
                activity.ThreeClickCallback()
            )
            // Filters by the first-level type at positionindex and by the third-level node chosen
            // above, which is null when none exists.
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
