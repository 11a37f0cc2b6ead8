/*
 * Shows orders awaiting confirmation as two tabbed fragment pages: a ViewPager is fed by
 * MyPagerAdapter and bound to a SlidingTabLayout, and the selected tab index is kept in
 * positionindex. onInit must fill mFragments before the adapter is created, because the adapter
 * reads that list for its page count and pages. initViewObservable watches view model states,
 * showing toasts and hiding the tab bar when the type tree is small. The click callbacks either
 * request a product page for a chosen type node or rebuild a randomized resource list.
 * onActivityResult merges an edited product into dataList by productId.
 */
package com.cylevik.dnp.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.cylevik.dnp.appinterface.OnClickCallback
import com.cylevik.dnp.bean.IotResource
import com.cylevik.dnp.bean.QuotProductModel
import com.cylevik.dnp.bean.TypeTreeNodeModel
import com.cylevik.dnp.ui.fragment.MyOrderComfirmedFragment
import com.cylevik.dnp.ui.fragment.OtherOrderComfirmedFragment
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.databinding.ActivityOrdersTobeConfirmedBinding
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.observeState
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.widget.TitleView

import kotlin.random.Random
import kotlin.ranges.random

class OrderComfirmedActivity  : ZKBaseTitleActivity<ActivityOrdersTobeConfirmedBinding, DNPViewModel>() {

    /**
     * Index of the most recently selected tab. It starts at 0 and is updated only by the tab
     * listener set in onInit.
     */
    var positionindex =0
    var context: Context = this@OrderComfirmedActivity

    private var mAdapter: MyPagerAdapter? = null


    private var buyerId: Long? = null // 采购方ID
    private var typeTreeModel: List<TypeTreeNodeModel>? = null // 第三层的数据结构
    private var selectTreeModel: TypeTreeNodeModel? = null // 点击的类型
    private var searchstr: String? = null
    /**
     * Filled by initIotResource with one entry per element of texts.
     */
    var list:ArrayList<IotResource>? =java.util.ArrayList<IotResource>()


    /**
     * Request code matched in onActivityResult; results carrying any other code are ignored there.
     */
    private val REQUEST_CODE_MODIFY_GOODS_ACTIVITY = 102
    /**
     * Read by MyPagerAdapter for its count and pages, so it must be filled before the adapter is
     * attached.
     */
    private val mFragments = ArrayList<Fragment>()
    /**
     * Tab titles indexed by page position, in the same order as mFragments: index 0 is
     * MyOrderComfirmedFragment.
     */
    private val mFragmentStrings = arrayOf("待我确认","待对方确认")


    //数据部分
    var texts: Array<out String> = arrayOf("鸡屎藤是不是呢哈哈呢","红尖椒",
        "大头菜",
        "胡萝卜",
        "红尖椒",
        "大头菜",
        "胡萝卜",
        "红尖椒",
        "大头菜",
        "胡萝卜",
        "红尖椒",
        "大头菜",
        "胡萝卜")
    /**
     * Indexed with a random value from 0..3 in initIotResource, so this array needs at least four
     * entries.
     */
    var pics:Array<Int> = arrayOf(com.velvelix.dnp.R.drawable.app_common_resources_img_paytype_icon_alipay,
        com.velvelix.dnp.R.drawable.app_common_resources_img_paytype_icon_bank,
        com.velvelix.dnp.R.drawable.app_common_resources_img_paytype_icon_alipay,
        com.velvelix.dnp.R.drawable.app_common_resources_img_paytype_icon_bank)
    /**
     * Indexed with a random value from 0..1, so two entries are required.
     */
    var colors:Array<Int> = arrayOf(com.velvelix.dnp.R.drawable.bg_white_radius_12,
        com.velvelix.dnp.R.drawable.bg_theme_radius_12)



    /**
     * Rebuilds list from scratch. It clears the list, then creates one IotResource per text, in
     * order, each with a random picture and background; with 13 texts the list ends with 13
     * entries. If list is null, nothing is added.
     */
    private fun initIotResource(){
        list?.clear()
        for ( i in texts.indices)
        {
            var index=(0..3).random()
            list?.add(IotResource(pics.get((0..3).random()),texts.get(i),colors.get((0..1).random())))
        }
    }


    companion object {

        /**
         * Starts the screen with an explicit intent that carries no extras.
         */
        fun start( context: Context) {
            val intent = Intent(context, OrderComfirmedActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return com.velvelix.dnp.R.layout.activity_orders_tobe_confirmed
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // 设置Fragment
        mFragments.add(MyOrderComfirmedFragment())
        mFragments.add(OtherOrderComfirmedFragment())
        mAdapter = MyPagerAdapter(supportFragmentManager)
        // The adapter is set on the pager before the tab layout is bound, so the tabs follow the
        // adapter's pages and titles.
        findViewById<ViewPager>(com.velvelix.dnp.R.id.view_pager).adapter = mAdapter
        findViewById<SlidingTabLayout>(com.velvelix.dnp.R.id.tablayout)
            .setViewPager(findViewById<ViewPager>(com.velvelix.dnp.R.id.view_pager))
        // Only a new selection updates positionindex; reselecting the current tab does nothing.
        findViewById<SlidingTabLayout>(com.velvelix.dnp.R.id.tablayout).setOnTabSelectListener(object : OnTabSelectListener{
            override fun onTabSelect(position: Int) {
               positionindex = position
            }
            override fun onTabReselect(position: Int) {

            }

        })

    }

    override fun customTitleView(titleView: TitleView) {
        titleView.setTitle("待确认的订单")
    }
    /**
     * Both observers are tied to this activity, and on failure each shows the state's error
     * message as a short toast.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.run {
            // 删除成功
            this@OrderComfirmedActivity.observeState(any) {
                onSuccess {
                    ZKToastUtils.showShort("删除成功")
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
            // Hides the tab bar when the loaded tree has zero or one entries, leaving only the
            // pager visible. Nothing here shows the bar again afterwards.
            this@OrderComfirmedActivity.observeState(mutbaleTypeTreeNodeData) {
                onSuccess {
                    if (it.size <= 1) {
                        findViewById<SlidingTabLayout>(com.velvelix.dnp.R.id.tablayout).visibility = View.GONE
                    }
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
        }
    }

    /**
     * Products merged in onActivityResult, matched by productId.
     */
    private var dataList = mutableListOf<QuotProductModel>()
    /**
     * Stores the clicked node, which becomes null when data is not a TypeTreeNodeModel. It then
     * requests a product page filtered by buyerId, searchstr and that node's id, with the two
     * middle arguments passed as null.
     */
    inner class ThreeClickCallback : OnClickCallback{
        override fun onClick(view: View, position: Int, data: Any?) {
            selectTreeModel = data as? TypeTreeNodeModel

            viewModel.getQuotProductsPageModel(
                buyerId,
                searchstr,
                null,
                null,
                selectTreeModel?.id
            )
        }

    }


    /**
     * Any click regenerates the resource list with freshly randomized pictures and backgrounds.
     */
    inner class ClickCallback : OnClickCallback{

        override fun onClick(view: View, position: Int, data: Any?) {


            //初始化数据
            initIotResource()

        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_MODIFY_GOODS_ACTIVITY -> {
                // Only RESULT_OK with non-null data is handled; a cancelled or empty result leaves
                // dataList unchanged.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The product comes back under the "DATA" extra and is null if that extra is
                    // absent.
                    val bean: QuotProductModel? = data.getParcelableExtra("DATA")
                    val indexFirst = dataList.indexOfFirst {
                        it.productId == bean?.productId
                    }
                    // An existing entry is replaced in place and keeps its position; otherwise the
                    // product is appended, and a null bean adds nothing.
                    if (indexFirst != -1) {
                        dataList[indexFirst] = bean!!
                    }else{
                        bean?.let {
                            dataList.add(it)
                        }
                    }
                }
            }
        }
    }
    /**
     * Serves pages from mFragments and titles from mFragmentStrings by the same position, so both
     * must stay the same length (two each here).
     */
    inner class MyPagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!){
        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentStrings.get(position)
        }

        override fun getItem(position: Int): Fragment {
            return mFragments.get(position)
        }
    }
    /**
     * Each channel is drawn from 0..255 because nextInt's bound is exclusive, and Color.rgb yields
     * a fully opaque colour.
     */
    private fun RandomColor():Int{
        val red = Random.nextInt(256)
        val green = Random.nextInt(256)
        val blue = Random.nextInt(256)

        val randomColor = Color.rgb(red,green,blue)
        return randomColor
    }
}
