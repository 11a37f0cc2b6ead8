package com.cylevik.dnp.ui.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.drake.brv.utils.bindingAdapter
import com.flyco.tablayout.SlidingTabLayout
import com.cylevik.dnp.adapter.RecyclerHorizontalAdapter
import com.cylevik.dnp.bean.TypeTreeNodeModel
import com.cylevik.dnp.ui.fragment.SimpleCardFragment
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.R

// 类型树处理 Lambda
class TypeTreeHandler(
    private val activity: QuotationActivity
) : (List<TypeTreeNodeModel>) -> Unit {

    override fun invoke(list: List<TypeTreeNodeModel>) {

        // 列表不超过一项时隐藏标签栏，列表为空时直接返回
        if (list.size <= 1) activity.findViewById<SlidingTabLayout>(R.id.tablayout).visibility =
            View.GONE
        // Tabs hide for zero or one category; with none, fragments, adapters and the previous type
        // tree are left as they were.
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
            // The listener reads typeTreeModel when a tab is picked, so assigning it below is
            // early enough.
            setOnTabSelectListener(QuotationTabSelectListener(activity))
        }

        // 将传入的列表赋值给类型树模型
        activity.typeTreeModel = list
        // 设置当前选择的 Tab 索引为 0
        activity.positionindex = 0
        // 如果类型树模型的大小不为 0，则为每个分类的子级插入“全部”项
        if (activity.typeTreeModel?.size!! > 0) {
            // Mutates the caller's children lists in place: each gets a 全部 node at index 0 holding
            // one 全部 leaf, e.g. [A, B] becomes [全部, A, B].
            activity.typeTreeModel?.forEach {
                //适配分级加入全部
                it.children?.add(0, TypeTreeNodeModel("全部", mutableListOf(
                    TypeTreeNodeModel("全部")
                )))
            }

            // 将当前分类的第一个子项标记为选中
            activity.typeTreeModel?.get(activity.positionindex)?.children?.get(0)?.check = true

            activity.findViewById<RecyclerView>(R.id.rv_two).bindingAdapter.models =
                (activity.typeTreeModel)?.get(activity.positionindex)?.children

            // Index 0 here is always the inserted 全部 node, so its children list is never null and
            // !! holds.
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
                    // Initial load uses tab 0's id and the 全部 leaf's id.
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
