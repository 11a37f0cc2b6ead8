/*
 * Builds the category pages of either the billing or the quotation screen from a loaded category
 * tree. Each top-level category becomes one fragment page, and the tab strip is linked to the
 * pager. The tree is stored on the activity, and each category's children get a leading 全部 entry.
 * The first tab's 全部 entry is then selected, the second- and third-level lists are filled, and
 * quoted products are requested for it. Only one of the two activities is held, chosen by the
 * public constructor used.
 */
package com.cylevik.dnp.ui.activity

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.drake.brv.utils.bindingAdapter
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.cylevik.dnp.adapter.RecyclerHorizontalAdapter
import com.cylevik.dnp.bean.TypeTreeNodeModel
import com.cylevik.dnp.ui.fragment.SimpleCardFragment
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.R

/**
 * The private constructor lets the two public ones fix exactly one of billing and quotation as
 * non-null.
 */
class TypeTreeHandler private constructor(
    private val billing: BillingActivity?,
    private val quotation: QuotationActivity?
) : Function1<List<TypeTreeNodeModel>, Unit> {
    constructor(activity: BillingActivity) : this(activity, null)
    constructor(activity: QuotationActivity) : this(null, activity)

    override fun invoke(it: List<TypeTreeNodeModel>) {
        // Quotation takes precedence when set; otherwise billing is non-null because of the
        // constructors.
        if (quotation != null) invoke(quotation, it) else invoke(billing!!, it)
    }

    private fun invoke(activity: BillingActivity, it: List<TypeTreeNodeModel>) {
        // With one category or none, the tab strip is hidden; a reloaded tree with more shows it again.
        activity.findViewById<SlidingTabLayout>(R.id.tablayout).visibility = if (it.size <= 1) View.GONE else View.VISIBLE
        // An empty tree returns after hiding the tabs, leaving the previous pages, tree and
        // listener in place.
        if(it.size==0) return
        //适配ViewPager
        activity.mFragments.clear()
        for (item in it) {
            activity.mFragments.add(SimpleCardFragment.getInstance(item.value.toString()))
        }
        val fragmentManager: FragmentManager = activity.supportFragmentManager
        // Created only after mFragments is refilled, so the pager sees the new pages.
        activity.mAdapter = activity.MyPagerAdapter(fragmentManager)
        activity.findViewById<ViewPager>(R.id.view_pager).adapter = activity.mAdapter//给ViewPager设置适配器
        activity.findViewById<SlidingTabLayout>(R.id.tablayout).setViewPager(activity.findViewById<ViewPager>(R.id.view_pager))//将tablayout与viewpager关联起来
        // The listener reads typeTreeModel only when a tab is selected, by which time the tree has
        // been stored below.
        activity.findViewById<SlidingTabLayout>(R.id.tablayout).setOnTabSelectListener(object :
                OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                activity.positionindex = position
                // For children [全部, A, B] the checks become true, false, false, so only the 全部
                // entry is selected.
                activity.typeTreeModel?.get(activity.positionindex)?.children?.forEachIndexed { index, typeTreeNodeModel ->
                    typeTreeNodeModel.check = index == 0
                }
                activity.findViewById<RecyclerView>(R.id.rv_two).bindingAdapter.setModels(activity.typeTreeModel?.get(activity.positionindex)?.children)
                // If the selected category's children list is null, no 全部 entry was inserted, and
                // this !! throws.
                activity.findViewById<RecyclerView>(R.id.rv_three).adapter =
                        RecyclerHorizontalAdapter(activity.mActivity,
                                activity.typeTreeModel?.get(activity.positionindex)?.children?.get(0)?.children!!, activity.ThreeClickCallback()
                        )
                // Selects the single 全部 grandchild, then requests products by buyer, search text,
                // top-level category id and that grandchild's id, with null in the fourth slot.
                activity.selectTreeModel =
                        activity.typeTreeModel?.get(activity.positionindex)?.children?.get(0)?.children?.get(0)
                (activity.viewModel as DNPViewModel).getQuotProductsPageModel(
                        activity.buyerId,
                        activity.searchstr,
                        activity.typeTreeModel?.get(activity.positionindex)?.id,
                        null,
                        activity.selectTreeModel?.id
                )
            }
            override fun onTabReselect(position: Int) {}
        })
        // Resets to the first tab, matching the pager, which starts on page zero after getting a
        // new adapter.
        activity.typeTreeModel = it
        activity.positionindex = 0
        //加入全部分类
        if (activity.typeTreeModel?.size!! > 0) {
            activity.typeTreeModel?.forEach {
                // Inserts into the loaded models in place, so passing the same tree twice gives
                // each category a second 全部 entry; categories with null children are skipped.
                it.children?.add(0,
                        TypeTreeNodeModel(
                                "全部", mutableListOf(TypeTreeNodeModel("全部"))
                        )
                )
            }
            // Only the first category's 全部 entry is checked now; other categories are reset when
            // their tab is selected.
            activity.typeTreeModel?.get(activity.positionindex)?.children?.get(0)?.check = true
            activity.findViewById<RecyclerView>(R.id.rv_two).bindingAdapter.setModels(activity.typeTreeModel?.get(activity.positionindex)?.children)
            activity.findViewById<RecyclerView>(R.id.rv_three).adapter =
                    RecyclerHorizontalAdapter(activity.mActivity,
                            activity.typeTreeModel?.get(activity.positionindex)?.children?.get(0)?.children!!, activity.ThreeClickCallback()
                    )
            activity.selectTreeModel =
                    activity.typeTreeModel?.get(activity.positionindex)?.children?.get(0)?.children?.get(0)
            (activity.viewModel as DNPViewModel).getQuotProductsPageModel(
                    activity.buyerId,
                    activity.searchstr,
                    activity.typeTreeModel?.get(activity.positionindex)?.id,
                    null,
                    activity.selectTreeModel?.id
            )
        }
    }

    // 类型树处理 Lambda
    private fun invoke(activity: QuotationActivity, list: List<TypeTreeNodeModel>) {

        // 列表不超过一项时隐藏标签栏，列表为空时直接返回
        activity.findViewById<SlidingTabLayout>(R.id.tablayout).visibility =
            if (list.size <= 1) View.GONE else View.VISIBLE
        if (list.size == 0) return


        // 清空 Fragment 列表
        activity.mFragments.clear()
        // 根据列表元素创建 Fragment
        list.forEach { model ->
            activity.mFragments.add(SimpleCardFragment.getInstance(model.value.toString()))
        }
        // 创建 Fragment 适配器并设置给 ViewPager
        activity.mAdapter =
            activity.MyPagerAdapter(activity.supportFragmentManager)
        activity.findViewById<ViewPager>(R.id.view_pager).adapter = activity.mAdapter
        // 设置 SlidingTabLayout
        activity.findViewById<SlidingTabLayout>(R.id.tablayout).run {
            setViewPager(activity.findViewById(R.id.view_pager))
            // Tab changes on the quotation screen are handled by QuotationTabSelectListener rather
            // than an inline listener.
            setOnTabSelectListener(QuotationTabSelectListener(activity))
        }

        // 将传入的列表赋值给类型树模型
        activity.typeTreeModel = list
        // 设置当前选择的 Tab 索引为 0
        activity.positionindex = 0
        // 如果类型树模型的大小不为 0，则为每个分类的子级插入“全部”项
        if (activity.typeTreeModel?.size!! > 0) {
            activity.typeTreeModel?.forEach {
                //适配分级加入全部
                it.children?.add(0, TypeTreeNodeModel("全部", mutableListOf(
                    TypeTreeNodeModel("全部")
                )))
            }

            // 将当前分类的第一个子项标记为选中
            activity.typeTreeModel?.get(activity.positionindex)?.children?.get(0)?.check = true

            // Assigns the models property where the billing path calls setModels.
            activity.findViewById<RecyclerView>(R.id.rv_two).bindingAdapter.models =
                (activity.typeTreeModel)?.get(activity.positionindex)?.children

            activity.findViewById<RecyclerView>(R.id.rv_three).adapter =
                RecyclerHorizontalAdapter(
                    activity.mActivity,
                    (activity.typeTreeModel)?.get(activity.positionindex)?.children?.get(0)?.children!!,
                    activity.ThreeClickCallback()
                )


            // 设置选中的类型树模型为第一个元素的子元素中的第一个元素的子元素中的第一个元素
            activity.selectTreeModel =
                activity.typeTreeModel?.get(activity.positionindex)?.children?.get(0)?.children?.get(
                    0
                )

            //通过ViewModel 重新请求报价商品
            activity.viewModel.run {
                (this as DNPViewModel).run {
                    // The cast throws unless the view model is a DNPViewModel; the arguments match
                    // the billing path's request.
                    getQuotProductsPageModel(
                        activity.buyerId,
                        activity.searchstr,
                        (activity.typeTreeModel)?.get(activity.positionindex)?.id,
                        null,
                        activity.selectTreeModel?.id
                    )
                }
            }
        }
    }
}
