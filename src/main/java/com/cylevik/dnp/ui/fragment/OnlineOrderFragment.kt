/*
 * Shows a shop dashboard: the shop name, today's and monthly totals from one summary request, and
 * a daily bar chart from a second request. initData wires the views and fires viewModel.getSummary
 * and getSummary7, and pull-to-refresh fires both again. initViewObservable fills the text fields
 * from summaryData and caches the summary7Data result in summary7Model. The two chart labels
 * redraw the chart from that cached model's saleAmounts or owedAmounts. Both observers clear the
 * refresh spinner on success and on failure.
 */
package com.cylevik.dnp.ui.fragment

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.cylevik.dnp.bean.DateAmountModel
import com.cylevik.dnp.bean.SellerUserBean
import com.cylevik.dnp.bean.Summary7Model
import com.cylevik.dnp.bean.loginModel
import com.cylevik.dnp.ui.activity.RecognizeActivity
import com.cylevik.dnp.ui.activity.OnlineSortingActivity
import com.cylevik.dnp.ui.activity.OrderManagerActivity
import com.cylevik.dnp.ui.activity.TodayOrderListActivity
import com.cylevik.dnp.ui.activity.VerifitDebtActivity
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.FragmentOnlineOrderBinding
import com.dranerio.common.base.fragment.ZKBaseFragment
import com.dranerio.common.ext.observeState
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.utils.singleClick
import com.dranerio.common.widget.rlv.smartrefresh.smartrefreshbaseutil.SmartUtil
import com.dranerio.common.widget.viewpage.CustomSwipeRefreshLayout
import com.dranerio.core.utils.ZKMmkvUtils

class OnlineOrderFragment :
    ZKBaseFragment<FragmentOnlineOrderBinding, DNPViewModel>() {
    var manager: ClipboardManager? = null
    /**
     * Last successful getSummary7 result, set only in the summary7Data success branch; while it is
     * null, tapping the chart toggles leaves the chart unchanged.
     */
    var summary7Model: Summary7Model? = null
    /**
     * Starts as "" but is overwritten from the stored "sellerUserBean" on every resume and unhide,
     * becoming null when nothing is stored.
     */
    var entid: String? = ""

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_online_order
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun onResume() {
        super.onResume()
        val sellerUserBean =
            ZKMmkvUtils.getParcelable("sellerUserBean", SellerUserBean::class.java)
        entid = sellerUserBean?.id
    }

    /**
     * A fragment shown or hidden with FragmentTransaction gets this callback instead of onResume,
     * so entid is reloaded here as well when it becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            val sellerUserBean =
                ZKMmkvUtils.getParcelable("sellerUserBean", SellerUserBean::class.java)
            entid = sellerUserBean?.id
        }
    }

    override fun initData() {
        super.initData()
        manager = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val drawable: Drawable? = ContextCompat.getDrawable(context!!, R.drawable.app_common_resources_img_goorder)
        // setCompoundDrawables draws with the drawable's own bounds, so without this 25dp square
        // the icon would have empty bounds and not appear.
        drawable?.setBounds(0, 0, SmartUtil.dp2px(25f), SmartUtil.dp2px(25f))
        requireView().findViewById<TextView>(R.id.tv_fj).setCompoundDrawables(drawable, null, null, null)
        val loginInfo = ZKMmkvUtils.getParcelable("userInfo", loginModel::class.java )

        requireView().findViewById<TextView>(R.id.tvName).text = loginInfo?.shop?.shopName

        // A refresh only re-requests data; the spinner is stopped by the summaryData and
        // summary7Data observers, whichever finishes first.
        requireView().findViewById<CustomSwipeRefreshLayout>(R.id.swipeRefreshLayout)
            .setOnRefreshListener {
                viewModel.getSummary()
                viewModel.getSummary7()
            }
        requireView().findViewById<CustomSwipeRefreshLayout>(R.id.swipeRefreshLayout)
            .setContentView( requireView().findViewById<NestedScrollView>(R.id.nsv_scroll))


       //订单管理
        requireView().findViewById<LinearLayout>(R.id.ll_onlineorderManager).singleClick {
            TodayOrderListActivity.start(mActivity)
        }

        //订单销售额
        requireView().findViewById<TextView>(R.id.tv_show_all_num).singleClick {
            // The two labels act as a toggle: the tapped one takes the theme color and the other
            // turns grey before the chart is redrawn.
            requireView().findViewById<TextView>(R.id.tv_show_all_num).setTextColor(resources.getColor(R.color.theme))
            requireView().findViewById<TextView>(R.id.tv_show_owed_num).setTextColor(resources.getColor(R.color.base_color_999999))
            // Uses the cached model, so switching views needs no new request.
            if(summary7Model != null){
                barchart(summary7Model?.saleAmounts)
            }
        }
        //欠款额
        requireView().findViewById<TextView>(R.id.tv_show_owed_num).singleClick {
            requireView().findViewById<TextView>(R.id.tv_show_all_num).setTextColor(resources.getColor(R.color.base_color_999999))
            requireView().findViewById<TextView>(R.id.tv_show_owed_num).setTextColor(resources.getColor(R.color.theme))
            if(summary7Model != null){
                barchart(summary7Model?.owedAmounts)
            }
        }
        requireView().findViewById<LinearLayout>(R.id.ll_sorting).singleClick {
            OnlineSortingActivity.start(mActivity)
        }
        requireView().findViewById<ImageView>(R.id.tvRecognize).singleClick {
            RecognizeActivity.start(mActivity)
        }
         // Initial load; the results arrive through the observers set up in initViewObservable.
         viewModel.getSummary()
         viewModel.getSummary7()
    }

    /**
     * 绘制柱状图
     */
    fun barchart(listAmount: List<DateAmountModel>?) {


        // Holds a single data set; the chart is not grouped.
        val dataSets = ArrayList<BarDataSet>()
        val description: Description? =
            requireView().findViewById<BarChart>(R.id.chart1).getDescription() //设置图表的描述信息
        description?.isEnabled = false// 如果不设置，默认会有个"Description Label"字样显示在图表的右下角
        // Called on every redraw, so each toggle replays the 500 ms rise of the bars.
        requireView().findViewById<BarChart>(R.id.chart1).animateY(500) //默认动画
        requireView().findViewById<BarChart>(R.id.chart1).setScaleEnabled(false) // 两个轴上的缩放
        requireView().findViewById<BarChart>(R.id.chart1).getLegend().setEnabled(false) // 隐藏图例
        requireView().findViewById<BarChart>(R.id.chart1).setDrawGridBackground(false) //设置网格背景

        //X轴
        val xAxis: XAxis = requireView().findViewById<BarChart>(R.id.chart1).getXAxis() //获取柱状图的X轴
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false) // 隐藏显示X轴的网格线
        xAxis.enableGridDashedLine(15f, 8f, 0f) // 设置虚线
        xAxis.setTextSize(10f)
        //Y轴
        val leftAxis: YAxis = requireView().findViewById<BarChart>(R.id.chart1).getAxisLeft() //获取柱状图的Y轴
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        // Fixing the minimum at zero makes bars start at the baseline instead of at the smallest
        // amount.
        leftAxis.setAxisMinimum(0f)
        leftAxis.setDrawGridLines(false)
        val rightAxis: YAxis = requireView().findViewById<BarChart>(R.id.chart1).getAxisRight()
        rightAxis.isEnabled = false


        val values: MutableList<BarEntry> = java.util.ArrayList()
        val xLab: MutableList<String> = java.util.ArrayList()


        // Each bar's x value is its list position, and xLab keeps the label at the same index so
        // the formatter below can map an x value back to its date text. A null list leaves both
        // lists empty.
        listAmount?.forEachIndexed { index, dateAmountModel ->
            val dateAmountModelDate = dateAmountModel.date.toString().substring(5)

            xLab.add(dateAmountModelDate)
            val y = dateAmountModel.amount?.toFloat()
            values.add(y?.let { BarEntry(index.toFloat(), it) }!!)

        }

        // The label is empty because the legend is switched off above.
        val set0 = BarDataSet(values, "")
        set0.valueTextSize = 10f
        set0.setColor(Color.parseColor("#FF66C789"))
        set0.setDrawValues(true) //是否为柱形图顶端设置数值

        //X轴标签显示对应日期
        xAxis.valueFormatter =
            object : ValueFormatter() {
                // The axis passes x values as floats, and toInt truncates them to a list index:
                // with three labels, 2.0 gives xLab[2], and 3.0 gives "" because it is past the
                // end.
                override fun getFormattedValue(index: Float): String {
                    val indexStr = index.toInt()
                    return if (indexStr < xLab.size) xLab[indexStr] else ""
                }
            }
        dataSets.add(set0) //将BarDataSet放入对应X轴坐标的集合中,如果只有一种特例不分组的,这里只需要放一个BarDataSet
        // setData replaces whatever the chart showed before, so toggling swaps the bars rather
        // than adding more.
        val data = BarData(dataSets)
        requireView().findViewById<BarChart>(R.id.chart1).setData(data)
        requireView().findViewById<BarChart>(R.id.chart1).invalidate() //刷新界面



    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Both observers are registered once, and each later emission of summaryData or
        // summary7Data runs the matching branch.
        viewModel?.run {
            this@OnlineOrderFragment.observeState(summaryData) {
                onSuccess {
                    requireView().findViewById<CustomSwipeRefreshLayout>(R.id.swipeRefreshLayout)
                        .isRefreshing = false
                    // Figures are shown through string templates exactly as the model holds them,
                    // with no number formatting.
                    requireView().findViewById<TextView>(R.id.tvTel).setText("${it.monthlySaleAmount}")
                    requireView().findViewById<TextView>(R.id.tvOwedAllnum).setText("${it.owedAmount}")
                    requireView().findViewById<TextView>(R.id.tv_all).setText("${it.today?.saleAmount}")
                    requireView().findViewById<TextView>(R.id.tv_income).setText("${it.today?.paidAmount}")
                    requireView().findViewById<TextView>(R.id.tv_all_order).setText("${it.today?.orderCount}")
                    requireView().findViewById<TextView>(R.id.tv_owedAmount).setText("${it.today?.owedAmount}")
                    requireView().findViewById<TextView>(R.id.tv_sell).setText("${it.today?.customerCount}")
                    // These click handlers are attached only inside the success branch, so the two
                    // rows do nothing until a summary has loaded once, and each later success
                    // attaches them again.
                    requireView().findViewById<ConstraintLayout>(R.id.ll_all_value).singleClick {
                        OrderManagerActivity.start(mActivity, "线上订单管理")
                    }
                    //欠款
                    requireView().findViewById<LinearLayout>(R.id.ll_manager_arrears).singleClick {
                        VerifitDebtActivity.start(mActivity, false)
                    }


                }
                // A failed summary shows the server's errorMsg and stops the spinner, leaving the
                // previous figures on screen.
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                    requireView().findViewById<CustomSwipeRefreshLayout>(R.id.swipeRefreshLayout)
                        .isRefreshing = false
                }
            }
            this@OnlineOrderFragment.observeState(summary7Data) {
                onSuccess {
                    // Caching the result lets the toggles redraw later without a request. The
                    // colors are then reset so that every fresh load, refresh included, opens on
                    // the sales view even if the owed view was showing.
                    summary7Model = it
                    requireView().findViewById<TextView>(R.id.tv_show_all_num).setTextColor(resources.getColor(R.color.theme))
                    requireView().findViewById<TextView>(R.id.tv_show_owed_num).setTextColor(resources.getColor(R.color.base_color_999999))
                    if(summary7Model != null){
                        barchart(summary7Model?.saleAmounts)
                    }
                    requireView().findViewById<CustomSwipeRefreshLayout>(R.id.swipeRefreshLayout)
                        .isRefreshing = false
                }
                // On failure summary7Model keeps its earlier value, so the toggles still redraw
                // the last loaded data.
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                    requireView().findViewById<CustomSwipeRefreshLayout>(R.id.swipeRefreshLayout)
                        .isRefreshing = false
                }
            }
        }
    }



}
