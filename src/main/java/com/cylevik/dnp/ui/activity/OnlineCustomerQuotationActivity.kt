/*
 * Shows a two-tab screen where a ViewPager with one fragment per label in mFragmentStrings is
 * linked to a SlidingTabLayout, all set up in onInit. The ViewModel's delete result and type tree
 * results are observed as toasts, and a type tree of at most one node hides the tab bar. A result
 * from request code 102 updates or inserts a QuotProductModel in dataList by productId. Two click
 * callbacks either rebuild a generated IotResource list or reload quoted products filtered by the
 * tapped tree node.
 */
package com.cylevik.dnp.ui.activity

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
import com.cylevik.dnp.ui.fragment.NoQuotationFragment
import com.cylevik.dnp.ui.fragment.QuotationFragment
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivityOnlineCustomerQuotationBinding
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.observeState
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.widget.TitleView

import kotlin.random.Random

class OnlineCustomerQuotationActivity : ZKBaseTitleActivity<ActivityOnlineCustomerQuotationBinding, DNPViewModel>() {

    companion object {
        /**
         * Launches the screen with no extras, so buyerId and the search text start out null.
         */
        fun start(context: Context) {
            val starter = Intent(context, OnlineCustomerQuotationActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_online_customer_quotation
    }


    override fun customTitleView(titleView: TitleView) {
        titleView.setTitle("线上客户报价单")
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }


    private var buyerId: Long? = null
    private var searchstr: String? = null
    private var typeTreeModel: MutableList<TypeTreeNodeModel>? = null
    private var selectTreeModel: TypeTreeNodeModel? = null

    private var mAdapter: MyPagerAdapter? = null

    /**
     * Index of the last tab reported by onTabSelect; it starts at 0, matching the first page.
     */
    var positionindex = 0

    protected override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // Each label adds a fragment only when its text matches a branch, and getPageTitle reads
        // titles by the same index, so labels and fragments stay aligned only while every label
        // has a branch.
        for (str in mFragmentStrings) {
            when (str) {
                "未报价客户" -> {
                    mFragments!!.add(NoQuotationFragment())
                }
                "已报价客户" -> {
                    mFragments!!.add(QuotationFragment())
                }
            }

        }

        // The adapter reads mFragments on each call, so the list is filled before the adapter is
        // attached.
        mAdapter = MyPagerAdapter(supportFragmentManager)


        findViewById<ViewPager>(R.id.view_pager).adapter = mAdapter

        // The tab layout builds its tabs from the pager's adapter count and titles, so the adapter
        // has to be set on the pager before this call.
        findViewById<SlidingTabLayout>(R.id.tablayout).setViewPager(findViewById<ViewPager>(R.id.view_pager))


        findViewById<SlidingTabLayout>(R.id.tablayout).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                positionindex = position
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            // This state carries the result of a delete request: success shows a fixed toast, and
            // failure shows the server's errorMsg.
            observeState(any) {
                onSuccess {
                    ZKToastUtils.showShort("删除成功")
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
            observeState(mutbaleTypeTreeNodeData) {
                onSuccess {
                    // With zero or one type node there is nothing to switch between, so the tab
                    // bar is hidden; nothing here shows it again.
                    if (it.size <= 1) {
                        findViewById<SlidingTabLayout>(R.id.tablayout).visibility = View.GONE
                    }
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
        }
    }

    private val REQUEST_CODE_MODIFY_GOODS_ACTIVITY = 102
    private var dataList = mutableListOf<QuotProductModel>()

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with data from request 102 is handled, and the product travels under
        // the "DATA" extra.
        if (requestCode == REQUEST_CODE_MODIFY_GOODS_ACTIVITY && resultCode == RESULT_OK && data != null) {
            val extra = data.getParcelableExtra<QuotProductModel>("DATA")
            // Upsert by productId: if dataList holds ids 5 and 7 and the result carries 7, index 1
            // is replaced; if it carries 9, the model is appended.
            val index = dataList.indexOfFirst { it.productId == extra?.productId }
            if (index != -1) {
                dataList[index] = extra!!
            } else {
                extra?.let { dataList.add(it) }
            }
        }
    }

    /**
     * One generated IotResource is made per entry, so the list gets 13 items.
     */
    var texts = arrayOf(
        "鸡屎藤是不是呢哈哈呢",
        "红尖椒",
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
        "胡萝卜"
    )
    var colors = arrayOf(R.drawable.bg_white_radius_12, R.drawable.bg_theme_radius_12)

    var pics: Array<Int> = arrayOf(
        R.drawable.app_common_resources_img_paytype_icon_alipay,
        R.drawable.app_common_resources_img_paytype_icon_bank,
        R.drawable.app_common_resources_img_paytype_icon_alipay,
        R.drawable.app_common_resources_img_paytype_icon_bank
    )

    /**
     * Clears list and refills it with an icon picked at random from 0..3, which covers pics' four
     * entries, and a background picked from 0..1, which covers colors' two.
     */
    private fun initIotResource() {
        list?.clear()
        for (index in texts.indices) {
            val randomInt: Int = (0..3).random()
            list?.add(
                IotResource(
                    pics.get((0..3).random()),
                    texts.get(index),
                    colors.get((0..1).random())
                )
            )
        }

    }

    var context: Context = this
    var list: ArrayList<IotResource>? = ArrayList<IotResource>()

    private fun RandomColor(): Int {
        // nextInt(256) returns 0..255, so each channel stays within the range Color.rgb accepts.
        val R = Random.nextInt(256)
        val G = Random.nextInt(256)
        val B = Random.nextInt(256)
        return Color.rgb(R, G, B)
    }

    inner class ClickCallback : OnClickCallback {
        /**
         * The view, position and data are ignored, and each click only regenerates list.
         */
        override fun onClick(view: View, position: Int, data: Any?) {

            initIotResource()
        }
    }


    inner class ThreeClickCallback : OnClickCallback {
        override fun onClick(view: View, position: Int, data: Any?) {
            // The safe cast turns any other data type into null, so the reload is then sent with a
            // null type id.
            selectTreeModel = data as? TypeTreeNodeModel
            viewModel.apply {
                getQuotProductsPageModel(
                    buyerId, searchstr, null, null, selectTreeModel?.id
                )
            }
        }
    }

    private val mFragments = ArrayList<Fragment>()

    private val mFragmentStrings = arrayOf("未报价客户", "已报价客户")

    /**
     * fm!! throws if a null manager is passed; onInit passes supportFragmentManager.
     */
    inner class MyPagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {
        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mFragmentStrings[position]
        }

        // Returns the instances made in onInit instead of creating new ones, so each page keeps
        // the same fragment object.
        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }
    }

}
