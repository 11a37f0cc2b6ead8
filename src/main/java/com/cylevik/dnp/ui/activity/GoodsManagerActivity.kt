/*
 * Lists products filtered by a three-level category tree, and lets the user search, add, edit and
 * enable products. When the category tree arrives from the view model, its observer adds extra
 * "全部" entries and builds one tab page per first-level node. It then fills rv_two with the
 * selected tab's second-level nodes and rv_three with the third-level nodes of the checked
 * second-level node. Every selection change, search, and return from the edit screen calls
 * getProductsPageMode again with searchstr, the tab node's id and selectTreeModel's id, and the
 * paged result fills recyclerView. positionindex, selectTreeModel and searchstr are the filter
 * state that all these handlers read and write.
 */
package com.cylevik.dnp.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.cylevik.dnp.adapter.RecyclerHorizontalAdapter
import com.cylevik.dnp.appinterface.OnClickCallback
import com.cylevik.dnp.bean.CreateOrEditProductModel
import com.cylevik.dnp.bean.TypeTreeNodeModel
import com.cylevik.dnp.ui.fragment.SimpleCardFragment
import com.cylevik.dnp.utils.DialogUtils
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivityGoodsManagerBinding
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.observeState
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.utils.singleClick
import com.dranerio.common.widget.TitleView
import java.util.ArrayList

class GoodsManagerActivity : ZKBaseTitleActivity<ActivityGoodsManagerBinding, DNPViewModel>(){

    /**
     * Third-level node whose id is passed as the last filter argument. It resets to the first
     * third-level child whenever the tab or second-level selection changes, and ThreeClickCallback
     * sets it directly.
     */
    var selectTreeModel: TypeTreeNodeModel? = null
    /**
     * Current search text; null means no text filter. It stays set across category changes, so
     * each new query keeps the search until the 取消搜索 text is tapped.
     */
    var searchstr : String? = null
    /**
     * Index of the selected tab in typeTreeModel; once the tree has loaded, index 0 is the added
     * 全部 tab.
     */
    var positionindex : Int = 0
    /**
     * Category tree as received plus the added 全部 nodes; null until the first successful load, so
     * every ?. chain on it yields null category ids before then.
     */
    var typeTreeModel : MutableList<TypeTreeNodeModel>? = null
    /**
     * Distinct first characters of the loaded product names, offered to the search dialog. It is
     * refilled only when a page has at least one named product, so an empty page keeps the
     * previous suggestions.
     */
    var listData: MutableList<String>? = ArrayList<String>()
    var mAdapter: MyPagerAdapter? = null
    /**
     * Id of the product whose group data was requested; the saleTypeModel observer reads it later
     * to open the edit screen for that product.
     */
    var m_itemID : String? = null
    companion object {
        fun start(context: Context){
            val intent = Intent(context, GoodsManagerActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * onActivityResult reloads the whole tree after an add (this code), but only the product page
     * after an edit (101).
     */
    private val REQUEST_CODE_NEW_GOODS_ACTIVITY = 100
    val REQUEST_CODE_MODIFY_GOODS_ACTIVITY = 101
    override fun getLayoutId(): Int {
        return  R.layout.activity_goods_manager
    }

    var context: Context = this

    override fun customTitleView(titleView: TitleView) {
        titleView.setTitle("货品管理")
        titleView.setRightIcon(R.mipmap.icon_search)
        // The search dialog gets two callbacks. The first searches within the current tab and
        // third-level filter. The second resets the tab, the second-level checks and rv_three to
        // their first entries and then searches with all category ids null; it does nothing while
        // the tree is null or empty.
        titleView.setOnMoreClickListener { v ->
            DialogUtils.searchDialog(mActivity,listData,{
                //搜索
                searchstr = it
                viewModel?.getProductsPageMode(searchstr,this.typeTreeModel?.get(positionindex)?.id,null,this.selectTreeModel?.id)
                // Showing the 取消搜索 text gives the user the right-text listener below as the way to
                // clear the search.
                titleView.setRightText("取消搜索")
                titleView.setRightTextStyle(TitleView.RightTextStyle.TEXT_ROUND_BACKGROUND, getColor(R.color.theme))
            },{
                if (typeTreeModel != null && typeTreeModel!!.size > 0) {
                    findViewById<SlidingTabLayout>(R.id.tablayout).setCurrentTab(0)
                    positionindex = 0
                    // Checks only the first second-level node, so children [A, B, C] become true,
                    // false, false and rv_two highlights the first row.
                    typeTreeModel?.get(positionindex)?.children?.forEachIndexed { index, typeTreeNodeModel ->
                        typeTreeNodeModel.check = index == 0
                    }
                    findViewById<RecyclerView>(R.id.rv_two).bindingAdapter.models =
                        this.typeTreeModel?.get(
                            positionindex)?.children

                    // The !! requires the first second-level node of the tab to have a non-null
                    // children list.
                    findViewById<RecyclerView>(R.id.rv_three).adapter =
                        RecyclerHorizontalAdapter(mActivity,
                            this.typeTreeModel?.get(
                                positionindex)?.children?.get(0)?.children!!, ThreeClickCallback())
                    this.selectTreeModel = this.typeTreeModel?.get(positionindex)?.children?.get( 0)?.children?.get( 0)
                    searchstr = it
                    // All category ids are null here, so the search spans every category, even
                    // though selectTreeModel now holds the first third-level node, which later
                    // queries will pass.
                    viewModel?.getProductsPageMode(searchstr,null,null,null)
                    titleView.setRightText("取消搜索")
                    titleView.setRightTextStyle(TitleView.RightTextStyle.TEXT_ROUND_BACKGROUND, getColor(R.color.theme))
                }
            })
        }
        // Clearing the search restores the search icon and queries again with the current category
        // filters and a null search text.
        titleView.setOnRightTextClickListener {
            searchstr = null
            titleView.setRightIcon(R.mipmap.icon_search)
            viewModel?.getProductsPageMode(searchstr,
                this.typeTreeModel?.get(positionindex)?.id,null,this.selectTreeModel?.id)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both branches need RESULT_OK and a non-null result Intent; a result without data is
        // ignored.
        if (requestCode == REQUEST_CODE_NEW_GOODS_ACTIVITY && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // 在这里处理返回的数据
                viewModel?.getTypeTreeModel()
            }
        }else if (requestCode == REQUEST_CODE_MODIFY_GOODS_ACTIVITY && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // 在这里处理返回的数据
                viewModel?.getProductsPageMode(searchstr,
                    this.typeTreeModel?.get(positionindex)?.id,null,this.selectTreeModel?.id)
            }
        }
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        viewModel?.getTypeTreeModel()
        var context =this
        findViewById<RecyclerView>(R.id.rv_three).layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        findViewById<RecyclerView>(R.id.rv_two).layoutManager = LinearLayoutManager(context)
        // The rv_two rows are second-level nodes; the checked one is drawn with the theme
        // background and white text.
        findViewById<RecyclerView>(R.id.rv_two).linear(RecyclerView.VERTICAL).setup {
            addType<TypeTreeNodeModel>(R.layout.item_goods_recycler)
            onBind {
                val item = getModel<TypeTreeNodeModel>()
                findView<TextView>(R.id.tvCompanyName).setText(item.value.toString())
                // check is nullable; only true highlights, and null renders as unchecked.
                if (item.check == true){
                    findView<TextView>(R.id.tvCompanyName).setBackgroundResource(R.drawable.bg_489d62_radius_6)
                    findView<TextView>(R.id.tvCompanyName).setTextColor(findViewById<RecyclerView>(R.id.rv_two).resources.getColor(R.color.white))
                }else{
                    // Colour 0 is fully transparent, clearing the highlight when a recycled row
                    // shows an unchecked node.
                    findView<TextView>(R.id.tvCompanyName).setBackgroundColor(0)
                    findView<TextView>(R.id.tvCompanyName).setTextColor(findViewById<RecyclerView>(R.id.rv_two).resources.getColor(R.color.black))
                }

            }
            onClick(R.id.item) {
                typeTreeModel?.get(positionindex)?.children?.forEach { typeTreeNodeModel ->
                    typeTreeNodeModel.check = typeTreeNodeModel.value == getModel<TypeTreeNodeModel>().value
                    // This runs inside the loop but indexes by modelPosition, so every pass
                    // assigns the same node: the first third-level child of the clicked row.
                    this@GoodsManagerActivity.selectTreeModel = typeTreeModel?.get(positionindex)?.children?.get(modelPosition)?.children?.get( 0);
                }
                // A full refresh is used because the row that loses its check must also be
                // redrawn.
                findViewById<RecyclerView>(R.id.rv_two).bindingAdapter.notifyDataSetChanged()
                // The !! requires the clicked second-level node to have a non-null children list.
                findViewById<RecyclerView>(R.id.rv_three).adapter =  RecyclerHorizontalAdapter(mActivity,
                    typeTreeModel?.get(positionindex)?.children?.get(modelPosition)?.children!!,
                    ThreeClickCallback())
                viewModel?.getProductsPageMode(searchstr,
                    this@GoodsManagerActivity.typeTreeModel?.get(positionindex)?.id,null,this@GoodsManagerActivity.selectTreeModel?.id)
            }
        }
        findViewById<RecyclerView>(R.id.recyclerView).linear().setup {
            addType<CreateOrEditProductModel>(R.layout.item_goods_three_view)
            onBind {
                val item = getModel<CreateOrEditProductModel>()
                findView<TextView>(R.id.name).setText(item.goodsName.toString())
                // saleType 2 shows 整售整价 and 3 shows 整售散价; any other value, including null, shows
                // 散售 with the same background as 3.
                if (item.saleType?.toInt() == 2){
                    findView<TextView>(R.id.status).setText("整售整价")
                    findView<TextView>(R.id.status).setBackgroundColor(Color.parseColor("#E0F2E0"))
                }else if (item.saleType?.toInt() == 3){
                    findView<TextView>(R.id.status).setText("整售散价")
                    findView<TextView>(R.id.status).setBackgroundColor(Color.parseColor("#DFF4FD"))
                }else{
                    findView<TextView>(R.id.status).setText("散售")
                    findView<TextView>(R.id.status).setBackgroundColor(Color.parseColor("#DFF4FD"))
                }
                // Status 1 hides the offline marker; any other status, including null, shows it.
                if (item.status?.toInt() == 1){
                    findView<ImageView>(R.id.iv_offline).visibility  = View.GONE
                }else{
                    findView<ImageView>(R.id.iv_offline).visibility  = View.VISIBLE
                }
            }

            onClick(R.id.ll_item) {
                //启用停用
                val item = getModel<CreateOrEditProductModel>()
                // For a status-1 product, the group data is fetched first and the saleTypeModel
                // observer opens the edit screen. Any other status asks for confirmation, then
                // requests onlineProductModel and queries the page again.
                if (item.status?.toInt() == 1){
                    // Stored in a field because the edit screen opens later, from the
                    // saleTypeModel observer rather than from this click.
                    m_itemID = item.id.toString()
                    viewModel?.getWithGroupModel(m_itemID?.toLong())
                }else{
                    DialogUtils.exitDialog(mActivity,"确认启用该货品？") {
                        viewModel?.onlineProductModel(mutableListOf(item.id!!))
                        viewModel?.getProductsPageMode(searchstr,
                            this@GoodsManagerActivity.typeTreeModel?.get(this@GoodsManagerActivity.positionindex)?.id,null,this@GoodsManagerActivity.selectTreeModel?.id)
                    }
                }
            }
        }
        val tvClassManager: AppCompatTextView = findViewById(R.id.tvClassManager)
        tvClassManager.singleClick {
            //类别管理
            ClassManagerActivity.start(mActivity)
        }
        val tvNewAddGoods: AppCompatTextView = findViewById(R.id.tvNewAddGoods)
        tvNewAddGoods.singleClick {
            // Opens the add screen with no product data; its result comes back under
            // REQUEST_CODE_NEW_GOODS_ACTIVITY.
            AddAndModifyGoodsActivity.start(mActivity,null,REQUEST_CODE_NEW_GOODS_ACTIVITY)
            //新增货品
        }
    }
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            this@GoodsManagerActivity.observeState(this.any) {
                onSuccess {
                    // Success on the shared any state is always reported as a deletion.
                    ZKToastUtils.showShort("删除成功")
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
            this@GoodsManagerActivity.observeState(this.saleTypeModel) {
                onSuccess {
                    // Opens the edit screen with the fetched group data and m_itemID, so
                    // onActivityResult refreshes only the page on return.
                    AddAndModifyGoodsActivity.start(mActivity, it, REQUEST_CODE_MODIFY_GOODS_ACTIVITY,null,m_itemID)
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }

            this@GoodsManagerActivity.observeState(this.sqlSugarPagedListSupplierProductOutput) {
                onSuccess {
                    // Replaces the product rows with this page's items.
                    findViewById<RecyclerView>(R.id.recyclerView).bindingAdapter.models = it.items

                    // Builds the distinct first characters: names 苹果, 苹果汁 and 香蕉 give {苹, 香}. Null
                    // or empty names are skipped through firstOrNull and mapNotNull.
                    val listData = it.items?.asSequence()?.mapNotNull {
                        it.goodsName?.firstOrNull()?.toString()
                    }?.toSet()
                    if (listData != null && listData.size > 0) {
                        this@GoodsManagerActivity.listData?.clear()
                        this@GoodsManagerActivity.listData?.addAll(listData)
                    }
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
            this@GoodsManagerActivity.observeState(this.mutbaleTypeTreeNodeData) {
                onSuccess {
                    // Zero nodes also hide the bar and then return early, so the previous tabs,
                    // lists and selection stay as they were.
                    findViewById<SlidingTabLayout>(R.id.tablayout).visibility = if (it.size <= 1) View.GONE else View.VISIBLE
                    if (it.size == 0)
                        return@onSuccess

                    // The listener is set again on every tree load, replacing the previous one.
                    findViewById<SlidingTabLayout>(R.id.tablayout).setOnTabSelectListener(object : OnTabSelectListener {
                        override fun onTabSelect(position: Int) {
                            // A tab change resets the second-level checks, rv_three and
                            // selectTreeModel to the tab's first entries, but keeps searchstr.
                            positionindex = position
                            typeTreeModel?.get(positionindex)?.children?.forEachIndexed { index, typeTreeNodeModel ->
                                typeTreeNodeModel.check = index == 0
                            }
                            findViewById<RecyclerView>(R.id.rv_two).bindingAdapter.models = typeTreeModel?.get(
                                positionindex)?.children
                            findViewById<RecyclerView>(R.id.rv_three).adapter =  RecyclerHorizontalAdapter(mActivity,
                                typeTreeModel?.get(positionindex)?.children?.get(0)?.children!!,
                                ThreeClickCallback())
                            selectTreeModel = typeTreeModel?.get(positionindex)?.children?.get( 0)?.children?.get( 0)
                            viewModel?.getProductsPageMode(searchstr,
                                typeTreeModel?.get(positionindex)?.id,null,selectTreeModel?.id)
                        }
                        override fun onTabReselect(position: Int) {

                        }
                    })
                    // toMutableList copies only the list; its nodes are the objects the view model
                    // emitted, so the children insertions below change those nodes.
                    this@GoodsManagerActivity.typeTreeModel = it.toMutableList()
                    positionindex = 0
                    if (typeTreeModel != null && typeTreeModel!!.size > 0) {
                        // Prepends a synthetic "全部" tab whose only second-level child is "全部",
                        // with one third-level "全部", so the tab count is the server count plus
                        // one. The size check above ran before this insertion, so a single server
                        // category still hides the tab bar.
                        if (this@GoodsManagerActivity.typeTreeModel!= null) this@GoodsManagerActivity.typeTreeModel!!.add(0, TypeTreeNodeModel(value = "全部", mutableListOf(TypeTreeNodeModel(value = "全部", mutableListOf(TypeTreeNodeModel("全部"))))))
                        // 重置Fragment数组
                        mFragments.clear()
                        // One fragment per node, including the added tab; each page title is the
                        // node's value text.
                        for (model in typeTreeModel!!) {
                            mFragments.add(SimpleCardFragment.getInstance(model.value.toString()))
                        }
                        // A new adapter is created on every load because page count and titles are
                        // read live from mFragments, which were just refilled.
                        mAdapter = MyPagerAdapter(supportFragmentManager)
                        findViewById<ViewPager>(R.id.view_pager).adapter = mAdapter
                        findViewById<SlidingTabLayout>(R.id.tablayout).setViewPager(findViewById<ViewPager>(R.id.view_pager))
                        // Each server tab gets a second-level 全部 at index 0 holding a single 全部
                        // leaf; index 0 is skipped because the added tab was built with one.
                        // Server tabs [X, Y] become [全部, X, Y], with X's children starting with
                        // 全部. Tabs whose children list is null are left unchanged.
                        this@GoodsManagerActivity.typeTreeModel?.forEachIndexed { index, it ->
                            if (index != 0)
                                it.children?.add(0, TypeTreeNodeModel(
                                value = "全部", mutableListOf(TypeTreeNodeModel("全部"))))
                        }
                        // positionindex was just set to 0, so this checks the 全部 row of the added
                        // tab.
                        typeTreeModel?.get(positionindex)?.children?.get(0)?.check = true
                        findViewById<RecyclerView>(R.id.rv_two).bindingAdapter.models =
                            typeTreeModel?.get(
                            positionindex)?.children
                        findViewById<RecyclerView>(R.id.rv_three).adapter =  RecyclerHorizontalAdapter(mActivity,
                            typeTreeModel?.get(positionindex)?.children?.get(0)?.children!!,ThreeClickCallback())
                        selectTreeModel = typeTreeModel?.get(positionindex)?.children?.get( 0)?.children?.get( 0);

                        // First product query after a tree load, for the added tab and its 全部
                        // leaf, with any current search text.
                        viewModel?.getProductsPageMode(searchstr,
                            typeTreeModel?.get(positionindex)?.id,null,selectTreeModel?.id)
                    }

                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
        }
    }
    /**
     * Set up when the activity is created, so it exists before any observer fills it.
     */
    private val mFragments: ArrayList<Fragment> = ArrayList<Fragment>()

    /**
     * The !! requires a non-null FragmentManager; supportFragmentManager is what the tree observer
     * passes.
     */
    inner  class MyPagerAdapter(fm: FragmentManager?): FragmentPagerAdapter(fm!!) {
        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // The title comes from SimpleCardFragment.mTitle; any other fragment type gives a null
            // title.
            val fragment = mFragments[position] as? SimpleCardFragment
            return fragment?.mTitle
        }
    }

    /**
     * rv_three rows report clicks here. The data is cast with as?, so a value that is not a
     * TypeTreeNodeModel sets selectTreeModel to null and the query runs without a third-level id.
     */
    inner class ThreeClickCallback :OnClickCallback{
        override fun onClick(view: View, position: Int, data: Any?) {
            this@GoodsManagerActivity.selectTreeModel = data as? TypeTreeNodeModel
            viewModel?.getProductsPageMode(searchstr,
                this@GoodsManagerActivity.typeTreeModel?.get(positionindex)?.id,null,selectTreeModel?.id)
        }
    }
}
