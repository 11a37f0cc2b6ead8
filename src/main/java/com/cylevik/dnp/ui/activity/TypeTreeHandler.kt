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

class TypeTreeHandler(private val activity: BillingActivity) : Function1<List<TypeTreeNodeModel>, Unit> {

    override fun invoke(it: List<TypeTreeNodeModel>) {
        // With one category or none, the tab strip is hidden, and this handler never makes it
        // visible again.
        if(it.size<=1){
            activity.findViewById<SlidingTabLayout>(R.id.tablayout).visibility = View.GONE
        }
        // An empty tree returns here, so the existing pages, adapter and selection are kept and no
        // products are requested.
        if(it.size==0) return
        //适配ViewPager
        activity.mFragments.clear()
        // There is one page per category, in list order, so a tab position is also an index into
        // typeTreeModel.
        for (item in it) {
            activity.mFragments.add(SimpleCardFragment.getInstance(item.value.toString()))
        }
        val fragmentManager: FragmentManager = activity.supportFragmentManager
        activity.mAdapter = activity.MyPagerAdapter(fragmentManager)
        activity.findViewById<ViewPager>(R.id.view_pager).adapter = activity.mAdapter//给ViewPager设置适配器
        activity.findViewById<SlidingTabLayout>(R.id.tablayout).setViewPager(activity.findViewById<ViewPager>(R.id.view_pager))//将tablayout与viewpager关联起来
        activity.findViewById<SlidingTabLayout>(R.id.tablayout).setOnTabSelectListener(object :
                OnTabSelectListener {
            // This reads typeTreeModel when a tab is tapped. That list is assigned below, so every
            // tap sees the tree received here.
            override fun onTabSelect(position: Int) {
                activity.positionindex = position
                activity.typeTreeModel?.get(activity.positionindex)?.children?.forEachIndexed { index, typeTreeNodeModel ->
                    typeTreeNodeModel.check = index == 0
                }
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
            override fun onTabReselect(position: Int) {}
        })
        // The tree is stored and the first tab is selected after the listener is set up, because
        // the listener reads both values.
        activity.typeTreeModel = it
        activity.positionindex = 0
        //加入全部分类
        if (activity.typeTreeModel?.size!! > 0) {
            // This puts a "全部" entry with one "全部" child at index 0 of each category. Every get(0)
            // below, and in onTabSelect, lands on it.
            activity.typeTreeModel?.forEach {
                it.children?.add(0,
                        TypeTreeNodeModel(
                                "全部", mutableListOf(TypeTreeNodeModel("全部"))
                        )
                )
            }
            // Index 0 is marked checked, which matches what onTabSelect does on a tab change.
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
}
