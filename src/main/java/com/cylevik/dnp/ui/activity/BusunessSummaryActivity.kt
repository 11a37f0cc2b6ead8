/*
 * Builds a demo screen whose list holds randomly styled IotResource items made from fixed text,
 * icon and background-shape arrays, and sets a vertical layout manager on the recycler view.
 * initData fills that list first, then creates one SimpleCardFragment per tab title and a pager
 * adapter over them, then hooks the back button to finish. The view model is bound to the layout
 * through BR.viewModel, and its observed state shows a toast on success or failure.
 */
package com.cylevik.dnp.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylevik.dnp.appinterface.OnClickCallback
import com.cylevik.dnp.bean.CustomdataBean
import com.cylevik.dnp.bean.IotResource
import com.cylevik.dnp.ui.fragment.SimpleCardFragment
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivityBusinessSummaryBinding
import com.dranerio.common.base.activity.ZKBaseActivity
import com.dranerio.common.ext.observeState
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.utils.singleClick
import kotlin.random.Random

class BusunessSummaryActivity : ZKBaseActivity<ActivityBusinessSummaryBinding, DNPViewModel>() {
    var  context : Context = this
    /**
     * Shared state rebuilt in place by initIotResource; it is declared nullable but starts as an
     * empty list.
     */
    var list: ArrayList<IotResource>? = ArrayList()

    var positionindex = 0
    var texts = arrayOf(
        "鸡屎藤是不是呢哈哈呢", "红尖椒", "大头菜", "胡萝卜",
        "红尖椒", "大头菜", "胡萝卜", "红尖椒", "大头菜", "胡萝卜",
        "红尖椒", "大头菜", "胡萝卜"
    )
    /**
     * Four entries, matching the inclusive index range 0..3 drawn in initIotResource.
     */
    var pics = arrayOf(
        R.drawable.app_common_resources_img_paytype_icon_alipay,
        R.drawable.app_common_resources_img_paytype_icon_bank,
        R.drawable.app_common_resources_img_paytype_icon_alipay,
        R.drawable.app_common_resources_img_paytype_icon_bank,
    )

    /**
     * Two entries, matching the index range 0..1 drawn in initIotResource.
     */
    var colors = arrayOf(
        R.drawable.shape_edit_nomal,
        R.drawable.shape_edit_focus
    )

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_business_summary
    }

    /**
     * 如果修改了BR文件,需要Rebuild Project一下
     */
    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        initIotResource()
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)

        // Titles map to fragments in order, so adapter position i pairs mFragments[i] with
        // mTitles[i]; mFragments is never cleared, so a second initData run would append
        // duplicates.
        for (mTitle in mTitles) {
            mFragments.add(SimpleCardFragment.getInstance(mTitle))
        }

        mAdapter = MyPagerAdapter(getSupportFragmentManager())

        findViewById<LinearLayoutCompat>(R.id.btnBack).singleClick{
            finish()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel?.run {
            // Success shows a fixed deletion message; failure shows the errorMsg carried by the
            // failed state.
            observeState(any) {
                onSuccess {
                    ZKToastUtils.showShort("删除成功")
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
        }
    }

    private fun initIotResource() {
        // Clearing first keeps the list at texts.size items, 13, instead of growing on every
        // rebuild.
        list?.clear()

        for (i in texts.indices) {
            val s = (0..3).random()
            // One item per text; Kotlin ranges are inclusive, so draws of 2 and 1 give pics[2]
            // with colors[1].
            list?.add(IotResource(pics[(0..3).random()],texts[i],colors[(0..1).random()]))
        }
    }

    /**
     * nextInt(256) yields 0 to 255 per channel, so draws 255, 0, 0 give opaque red, since
     * Color.rgb sets alpha to 255.
     */
    private fun RandomColor(): Int {
        val random: Random = Random // 创建一个Random类对象random
        val R: Int = random.nextInt(256) // 产生R
        val G: Int = random.nextInt(256) //产生G
        val B: Int = random.nextInt(256) //产生B
        return Color.rgb(R, G, B) //返回一个随机颜色
    }

    /**
     * Any click rebuilds the list with fresh random icons and shapes, ignoring the view, position
     * and data passed in.
     */
    inner class ClickCallback : OnClickCallback{
        override fun onClick(view: View, position: Int, data: Any?) {
            initIotResource()
        }

    }

    inner class ThreeClickCallback : OnClickCallback{
        override fun onClick(view: View, position: Int, data: Any?) {
        }

    }

    private val mFragments = ArrayList<Fragment>()
    private val mTitles = arrayOf("热门", "iOS", "Android", "前端", "后端", "设计", "工具资源")
    /**
     * fm!! throws NullPointerException when no manager is given.
     */
    inner class MyPagerAdapter(fm: FragmentManager?) :
        FragmentPagerAdapter(fm!!) {
        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Indexes mTitles while getCount uses mFragments.size, so both must keep the same
            // length.
            return mTitles[position]
        }

        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

    }

    /**
     * Only the first entry passes a third argument, true.
     */
    private val mThreeTitles = listOf(
        CustomdataBean("全部", "", true),
        CustomdataBean("小白菜", ""),
        CustomdataBean("大白菜", ""),
        CustomdataBean("东北菜", ""),
        CustomdataBean("猪肉", ""),
        CustomdataBean("小鱼", ""),
        CustomdataBean("越南胡志明市菜", ""),
    )

    private val data = listOf(
        CustomdataBean("全部货品", ""),
        CustomdataBean("根茎", ""),
        CustomdataBean("果实", ""),
        CustomdataBean("特菜", ""),
        CustomdataBean("根茎", ""),
        CustomdataBean("果实", ""),
        CustomdataBean("特菜", ""),
        CustomdataBean("鱼类的打野不是的", ""),
    )

    private var mAdapter : MyPagerAdapter? = null

    companion object{

        /**
         * 启动当前Activity
         */
        fun start(context:Context) {
            // Launches the screen with a plain intent carrying no extras.
            context.startActivity(Intent(context, BusunessSummaryActivity::class.java))
        }
    }
}
