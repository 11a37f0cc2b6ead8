/*
 * Hosts two payment-confirmation fragments in a ViewPager linked to a sliding tab strip, with the
 * page titles taken from mFragmentStrings by the same index. onInit builds the fragment list and
 * adapter, then attaches the pager to the tab strip. initViewObservable reacts to view-model
 * state: it shows toasts for the delete result and hides the tab strip when the type tree has at
 * most one node. onActivityResult merges a returned product into dataList by productId. The inner
 * callbacks either rebuild the randomized IotResource list or request a product page for the
 * chosen tree node.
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
import com.cylevik.dnp.ui.fragment.MyPaymentComfirmedFragment
import com.cylevik.dnp.ui.fragment.OtherPaymentComfirmedFragment
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivityOrdersTobeConfirmedBinding
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.observeState
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.widget.TitleView
import kotlin.random.Random

class PaymentComfirmedActivity : ZKBaseTitleActivity<ActivityOrdersTobeConfirmedBinding, DNPViewModel>(){

    var context: Context = this

    var list: ArrayList<IotResource>? = ArrayList<IotResource>()
    /**
     * Only results carrying this request code are handled in onActivityResult; any other code is
     * ignored.
     */
    private val REQUEST_CODE_MODIFY_GOODS_ACTIVITY = 102

    /**
     * initIotResource creates one entry per label, so the length of this array sets the size of
     * list.
     */
    var texts: Array<String> = arrayOf(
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
            "胡萝卜",
            )
    /**
     * The icon index is drawn from 0..3, so this array must keep at least four entries.
     */
    var pics: Array<Int> = arrayOf(
            R.drawable.app_common_resources_img_paytype_icon_alipay,
            R.drawable.app_common_resources_img_paytype_icon_bank,
            R.drawable.app_common_resources_img_paytype_icon_alipay,
            R.drawable.app_common_resources_img_paytype_icon_bank
    )
    /**
     * The background index is drawn from 0..1, so both entries must stay.
     */
    var colors: Array<Int> = arrayOf(
            R.drawable.bg_white_radius_12,
            R.drawable.bg_theme_radius_12
    )

    // ViewPager 相关
    private val mFragments = ArrayList<Fragment>()
    /**
     * Read by getPageTitle with the same position as mFragments, so there must be at least as many
     * titles as fragments.
     */
    private val mFragmentStrings = arrayOf("待我确认","待对方确认")
    /**
     * Holds the last tab the user selected; it starts at 0, the first tab.
     */
    var positionindex=0
    private lateinit var mAdapter: MyPagerAdapter
    private var buyerId:Long?=null
    private var searchstr:String?=null
    /**
     * Products returned from the edit screen, kept unique by productId.
     */
    private var dataList = mutableListOf<QuotProductModel>()
    private var selectTreeModel: TypeTreeNodeModel? = null
    private var typeTreeModel: List<TypeTreeNodeModel>? = null
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, PaymentComfirmedActivity::class.java)
            context.startActivity(intent)
        }
    }
    override fun getLayoutId(): Int {

        return R.layout.activity_orders_tobe_confirmed
    }

    override fun customTitleView(titleView: TitleView) {
        titleView.setTitle("待确认的付款")
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // Insertion order sets tab order, so this fragment is page 0.
        mFragments.add( MyPaymentComfirmedFragment()!!)
        mFragments.add(OtherPaymentComfirmedFragment()!!)
        // The tab strip builds its tabs from the pager's adapter, so the adapter is assigned
        // before setViewPager is called.
        mAdapter = MyPagerAdapter(supportFragmentManager)
        findViewById<ViewPager>(R.id.view_pager).adapter = mAdapter

        findViewById<SlidingTabLayout>(R.id.tablayout).setViewPager(findViewById<ViewPager>(R.id.view_pager))
        findViewById<SlidingTabLayout>(R.id.tablayout).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                positionindex=position
            }

            override fun onTabReselect(position: Int) {

            }
        });

    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel?.run {

            //删除选项卡信息
            observeState(any) {
                // On success a fixed toast is shown; on failure the errorMsg carried by the state
                // is shown.
                onSuccess {
                    ZKToastUtils.showShort("删除成功")
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
            //获取到物品树后
            observeState(mutbaleTypeTreeNodeData) {
                onSuccess {
                    //只有一个根节点时隐藏选项卡
                    if (it.size <= 1) {
                        // A result with 0 or 1 nodes hides the strip, and nothing here makes it
                        // visible again.
                        findViewById<SlidingTabLayout>(R.id.tablayout).visibility = View.GONE
                    }
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == REQUEST_CODE_MODIFY_GOODS_ACTIVITY){
            if (resultCode == RESULT_OK) {
                data?.run {
                    val item = getParcelableExtra<QuotProductModel>("DATA")
                    // indexOfFirst returns -1 when no product matches the returned productId.
                    var index = dataList.indexOfFirst {
                       it.productId == item?.productId
                    }
                    // A new product is appended; a known one is replaced at its index, so its
                    // position is kept. For example, with ids [5, 7] and a returned id of 7, index
                    // 1 is overwritten.
                    if(index == -1){
                        item?.let {
                            dataList.add(it)
                        }
                    }else{
                        dataList[index] = item!!
                    }


                }
            }
        }
    }


    /**
     * The list is cleared first, then refilled with one entry per label, each with a random icon
     * and background; the 13 labels give 13 entries.
     */
    private fun initIotResource() {
        list?.clear()
        var count = texts.size
         for (i in 0 until count) {
             var ii = IntRange(0,3).random()
             list?.add((IotResource(pics[IntRange(0,3).random()], texts[i], colors!![IntRange(0,1).random()])))
         }
    }

    /**
     * Each channel comes from nextInt(256), which gives 0..255 because the bound is exclusive, and
     * Color.rgb turns the three channels into an opaque color.
     */
    private fun  RandomColor():Int {
        var r = Random.nextInt(256)

        var g = Random.nextInt(256)
        var b = Random.nextInt(256)
        return Color.rgb(r,g,b)
    }

    /**
     * Any click rebuilds the whole list; the view, position and data arguments are not used.
     */
    inner class ClickCallback : OnClickCallback {
        override fun onClick(view: View, position: Int, data: Any?) {
            initIotResource()
        }

    }

    inner class ThreeClickCallback : OnClickCallback {
        override fun onClick(view: View, position: Int, data: Any?) {
            // The safe cast yields null when data is not a TypeTreeNodeModel, and the query then
            // receives a null id.
            selectTreeModel = data as? TypeTreeNodeModel
            //查询所选种类的物品
            viewModel.getQuotProductsPageModel(buyerId, searchstr, null, null,selectTreeModel?.id)
        }

    }
    /**
     * The page count follows mFragments, and each title is looked up by the same position.
     */
    inner class MyPagerAdapter(fm: FragmentManager?) :
            FragmentPagerAdapter(fm!!) {

        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentStrings[position]
        }

        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        override fun getCount(): Int {
            return mFragments.size
        }

    }

}
