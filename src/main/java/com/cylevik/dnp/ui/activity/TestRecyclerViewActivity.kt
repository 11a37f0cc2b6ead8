/*
 * Shows one fixed list of title items in two RecyclerViews, each bound through BRV's setup DSL
 * with the same row layout and the same bind and click logic. Both adapters receive the same
 * mThreeTitles list, so they share its isCheck flags. A click in either list rewrites every item's
 * flag so that only items with the clicked name stay checked, but only the list that was clicked
 * is told to redraw. Each list's setup must run before its models are assigned.
 */
package com.cylevik.dnp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.cylevik.dnp.bean.CustomdataBean
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivityTestRecyclerviewBinding
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.widget.TitleView

/**
 * Screen that demonstrates checkable horizontal title rows; the layout, the title text and the
 * data-binding variable come from the overrides below.
 */
class TestRecyclerViewActivity : ZKBaseTitleActivity<ActivityTestRecyclerviewBinding, DNPViewModel>() {

    companion object {
        /**
         * Launches this activity from any Context without extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, TestRecyclerViewActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_test_recyclerview
    }
    override fun customTitleView(titleView: TitleView) {
        titleView.setTitle("test")
    }
    override fun initVariableId(): Int {
        return BR.viewModel
    }

    var name: String = ""
    var index: Int = 0
    /**
     * Shared data source for both lists; the third constructor argument marks "全部" as the item
     * that starts out checked.
     */
    private val mThreeTitles: List<CustomdataBean> =
        listOf(
            CustomdataBean("全部", "", true),
            CustomdataBean("小白菜", ""),
            CustomdataBean("大白菜", ""),
            CustomdataBean("东北菜", ""),
            CustomdataBean("猪肉", ""),
            CustomdataBean("小鱼", ""),
            CustomdataBean("小鱼1", ""),
            CustomdataBean("小鱼2", ""),
            CustomdataBean("小鱼3", ""),
            CustomdataBean("小鱼4", ""),
            CustomdataBean("小鱼5", ""),
            CustomdataBean("小鱼6", ""),
            CustomdataBean("小鱼7", ""),
            CustomdataBean("越南胡志明市菜", "")
        )

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        findViewById<RecyclerView>(R.id.rv_three).layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // linear installs its own horizontal LinearLayoutManager, replacing the one assigned just
        // above.
        val rvThree = findViewById<RecyclerView>(R.id.rv_three).linear(LinearLayoutManager.HORIZONTAL)
        rvThree.setup {
            addType<CustomdataBean>(R.layout.item_recycler_horizon)
            onBind {
                val model = getModel<CustomdataBean>()
                findView<TextView>(R.id.tv_three).text = model.name
                // Comparing with true sends both false and null to the unchecked style.
                if (model.isCheck == true) {
                    findView<TextView>(R.id.tv_three).setBackgroundResource(R.drawable.bg_489d62_radius_6)
                    // -1 is the ARGB int 0xFFFFFFFF, which is opaque white text on the checked
                    // background.
                    findView<TextView>(R.id.tv_three).setTextColor(-1)
                } else {
                    findView<TextView>(R.id.tv_three).setBackgroundResource(R.drawable.bg_white_radius_6)
                    findView<TextView>(R.id.tv_three).setTextColor(rvThree.resources.getColor(R.color.theme))
                }
            }
            onFastClick(R.id.cl_head) {
                // Checked state is matched by name, not by position, so two items with the same
                // name would both end up checked. For example, clicking "猪肉" sets its flag to true
                // and clears the flag on "全部" and on every other item.
                for (bean in mThreeTitles) {
                    bean.isCheck = (bean.name == getModel<CustomdataBean>().name)
                }
                // Only rv_three is refreshed here, so rv_four keeps showing stale check marks
                // until it rebinds.
                findViewById<RecyclerView>(R.id.rv_three).bindingAdapter.notifyDataSetChanged()
            }
        }
        // This assignment comes after setup because setup installs the adapter that bindingAdapter
        // reads.
        findViewById<RecyclerView>(R.id.rv_three).bindingAdapter.models = mThreeTitles
        // Puts a fresh horizontal, non-reversed manager on rv_three; the adapter configured above
        // stays attached.
        findViewById<RecyclerView>(R.id.rv_three).layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // linear is called without an orientation, so this list uses that call's default instead
        // of the horizontal setting used for rv_three.
        val rvFour = findViewById<RecyclerView>(R.id.rv_four).linear()
        rvFour.setup {
            addType<CustomdataBean>(R.layout.item_recycler_horizon)
            onBind {
                val model = getModel<CustomdataBean>()
                findView<TextView>(R.id.tv_three).text = model.name
                if (model.isCheck == true) {
                    findView<TextView>(R.id.tv_three).setBackgroundResource(R.drawable.bg_489d62_radius_6)
                    findView<TextView>(R.id.tv_three).setTextColor(-1)
                } else {
                    findView<TextView>(R.id.tv_three).setBackgroundResource(R.drawable.bg_white_radius_6)
                    findView<TextView>(R.id.tv_three).setTextColor(rvFour.resources.getColor(R.color.theme))
                }
            }
            onFastClick(R.id.cl_head) {
                for (bean in mThreeTitles) {
                    bean.isCheck = (bean.name == getModel<CustomdataBean>().name)
                }
                findViewById<RecyclerView>(R.id.rv_four).bindingAdapter.notifyDataSetChanged()
            }
        }
        findViewById<RecyclerView>(R.id.rv_four).bindingAdapter.models = mThreeTitles
    }
}
