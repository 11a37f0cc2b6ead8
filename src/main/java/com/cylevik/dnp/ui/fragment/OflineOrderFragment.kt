/*
 * Shows an offline-sales dashboard: this month's totals, today's figures, and a seven-day bar
 * chart that can show either sale or owed amounts. initData wires the views and asks DNPViewModel
 * for both summaries, and initViewObservable handles the results by filling the text views,
 * storing the seven-day model and calling barchart. The two toggle labels redraw the chart from
 * the stored summary7Model, so they do nothing until a seven-day result has arrived.
 * Pull-to-refresh asks for both summaries again, and every result, success or failure, stops the
 * spinner.
 */
package com.cylevik.dnp.ui.fragment

import android.graphics.Color
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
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
import com.cylevik.dnp.ui.activity.RecognizeActivity
import com.cylevik.dnp.ui.activity.BillingActivity
import com.cylevik.dnp.ui.activity.OrderManagerActivity
import com.cylevik.dnp.ui.activity.VerifitDebtActivity
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.FragmentClientBinding
import com.dranerio.common.base.fragment.ZKBaseFragment
import com.dranerio.common.ext.observeState
import com.dranerio.common.utils.singleClick
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.widget.rlv.smartrefresh.smartrefreshbaseutil.SmartUtil
import com.dranerio.common.widget.viewpage.CustomSwipeRefreshLayout
import com.dranerio.core.utils.ZKMmkvUtils

class OflineOrderFragment : ZKBaseFragment<FragmentClientBinding, DNPViewModel>() {
    /**
     * Set in initData from the host activity; it stays null if the fragment has no activity at
     * that point.
     */
    var manager: ClipboardManager? = null
    /**
     * Holds the last successful seven-day result; both chart toggles read it and skip drawing
     * while it is null.
     */
    var summary7Model: Summary7Model? = null
    /**
     * Holds the id of the seller stored under "sellerUserBean"; it becomes null when nothing is
     * stored or the bean has no id.
     */
    var entid: String? = ""

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_ofline_order
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Reads the stored seller on every resume, so entid follows a seller saved while the fragment
     * was away.
     */
    override fun onResume() {
        super.onResume()
        var sellerUserBean =
            ZKMmkvUtils.getParcelable("sellerUserBean", SellerUserBean::class.java)
        entid = sellerUserBean?.id
    }

    /**
     * Showing a hidden fragment does not call onResume, so the same read is repeated here when the
     * fragment becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            var sellerUserBean =
                ZKMmkvUtils.getParcelable("sellerUserBean", SellerUserBean::class.java)
            entid = sellerUserBean?.id
        }
    }

    override fun initData() {
        super.initData()
        manager = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val drawable = this.resources.getDrawable(R.drawable.app_common_resources_img_goorder)
        /// 这一步必须要做,否则不会显示.
        drawable?.setBounds(0, 0, SmartUtil.dp2px(25f), SmartUtil.dp2px(25f))
        // setCompoundDrawables draws with the drawable's own bounds, which is why the 25dp bounds
        // are set first.
        requireView().findViewById<TextView>(R.id.tv_fj)
            .setCompoundDrawables(drawable, null, null, null)

        // Asks for both summaries again; the observers in initViewObservable turn the spinner off,
        // not this listener.
        requireView().findViewById<CustomSwipeRefreshLayout>(R.id.swipeRefreshLayout)
            .setOnRefreshListener {
                viewModel.getSummary(true)
                viewModel.getSummary7(true)
            }
        requireView().findViewById<CustomSwipeRefreshLayout>(R.id.swipeRefreshLayout)
            .setContentView(requireView().findViewById<NestedScrollView>(R.id.nsv_scroll))
        // The toggle marks its own label in the theme colour, greys the other, and redraws with
        // the matching list from summary7Model.
        requireView().findViewById<TextView>(R.id.tv_show_all_num).singleClick {
            requireView().findViewById<TextView>(R.id.tv_show_all_num)
                .setTextColor(resources.getColor(R.color.theme))
            requireView().findViewById<TextView>(R.id.tv_show_owed_num)
                .setTextColor(resources.getColor(R.color.base_color_999999))
            if (summary7Model != null)
                barchart(summary7Model!!.saleAmounts)

        }
        requireView().findViewById<TextView>(R.id.tv_show_owed_num).singleClick {
            requireView().findViewById<TextView>(R.id.tv_show_all_num)
                .setTextColor(resources.getColor(R.color.base_color_999999))
            requireView().findViewById<TextView>(R.id.tv_show_owed_num)
                .setTextColor(resources.getColor(R.color.theme))
            if (summary7Model != null)
                barchart(summary7Model!!.owedAmounts)
        }
        requireView().findViewById<LinearLayout>(R.id.ll_sorting).singleClick {
            BillingActivity.start(mActivity)
        }
        requireView().findViewById<ImageView>(R.id.tvRecognize).singleClick {
            RecognizeActivity.start(mActivity)
        }
        // This first load runs once the views are wired, so the results can reach the views that
        // initViewObservable fills.
        viewModel.getSummary(true)
        viewModel.getSummary7(true)
    }


    /**
     * Rebuilds the whole chart on every call from one list of dated amounts. Each item becomes one
     * bar at x equal to its position, with its amount as height, and a label that lacks the first
     * five characters of its date text. A null list leaves both lists empty, so the chart is
     * cleared instead of keeping the old bars.
     */
    fun barchart(listAmount: List<DateAmountModel>?) {
        val dataSets: MutableList<BarDataSet> = ArrayList()
        val description: Description = requireView().findViewById<BarChart>(R.id.chart1).description
        description.isEnabled = false
        // The animation is set on every call, so each toggle replays the bars growing over 500 ms.
        requireView().findViewById<BarChart>(R.id.chart1).animateY(500)
        requireView().findViewById<BarChart>(R.id.chart1).setScaleEnabled(false)
        requireView().findViewById<BarChart>(R.id.chart1).legend.isEnabled = false
        requireView().findViewById<BarChart>(R.id.chart1).setDrawGridBackground(false)
        val xAxis: XAxis = requireView().findViewById<BarChart>(R.id.chart1).xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.enableGridDashedLine(15f, 8f, 0f)
        xAxis.textSize = 10f

        val axisLeft =  requireView().findViewById<BarChart>(R.id.chart1).axisLeft
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        // A floor of zero makes all bars rise from the axis, even when every amount in the list is
        // large.
        axisLeft.axisMinimum = 0f // this replaces setStartAtZero(true)
        axisLeft.setDrawGridLines(false)
        val axisRight = requireView().findViewById<BarChart>(R.id.chart1).axisRight
        axisRight.isEnabled = false
        val set1: BarDataSet
        var yVals1: ArrayList<BarEntry> = ArrayList()
        val labName: ArrayList<String> = ArrayList()
        if (listAmount != null)
            listAmount.forEachIndexed { index, dateAmountModel ->
                labName.add(dateAmountModel.date.toString().substring(5))
                yVals1.add(
                    BarEntry(
                        index.toFloat(),
                        dateAmountModel.amount!!.toFloat()
                    )
                )
            }
        // The data set is given an empty label because the legend that would show it is turned
        // off.
        set1 = BarDataSet(yVals1, "")
        set1.valueTextSize = 10f
        set1.color = Color.parseColor("#FF66C789")
        set1.setDrawValues(true)
        // Bar x values are list indexes, so the formatter maps an axis value back to a label. For
        // three days, a value of 2.0 gives labName[2], and a value of 3.0 or higher gives an empty
        // label.
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val index = value.toInt() // 将浮点值转换为索引
                return if (index < labName.size) {
                    labName[index] // 返回对应的标签
                } else {
                    "" // 返回空字符串
                }
            }
        }
        // The chart holds one data set, so a toggle replaces all bars instead of adding a second
        // series.
        dataSets.add(set1)
        val data = BarData(dataSets)
        requireView().findViewById<BarChart>(R.id.chart1).data = data
        // invalidate redraws the chart with the new data; without it, the old chart would stay on
        // screen until the next layout pass.
        requireView().findViewById<BarChart>(R.id.chart1).invalidate()


    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Both observers write into the views looked up with requireView, so each result has to
        // arrive while the view exists.
        viewModel?.let {
            observeState(it.summaryData) {
                // Fills the monthly sale and owed totals and today's sale, paid, order, owed and
                // customer figures from one summary result.
                onSuccess {
                    requireView().findViewById<CustomSwipeRefreshLayout>(R.id.swipeRefreshLayout)
                        .isRefreshing = false
                    requireView().findViewById<TextView>(R.id.tvTel).setText(
                        it.monthlySaleAmount.toString()
                    )
                    requireView().findViewById<TextView>(R.id.tvOwedAllnum).setText(
                        it.owedAmount.toString()
                    )
                    requireView().findViewById<TextView>(R.id.tv_all).setText(
                        it.today?.saleAmount.toString()
                    )
                    requireView().findViewById<TextView>(R.id.tv_income).setText(
                        it.today?.paidAmount.toString()
                    )
                    requireView().findViewById<TextView>(R.id.tv_all_order).setText(
                        it.today?.orderCount.toString()
                    )
                    requireView().findViewById<TextView>(R.id.tv_owedAmount).setText(
                        it.today?.owedAmount.toString()
                    )
                    requireView().findViewById<TextView>(R.id.tv_sell).setText(
                        it.today?.customerCount.toString()
                    )

                    // These two entries get their click actions only here, so they stay inert
                    // until the first summary load succeeds.
                    requireView().findViewById<ConstraintLayout>(R.id.ll_all_value)
                        .singleClick {
                            OrderManagerActivity.start(mActivity, "线下订单管理", true)
                        }
                    requireView().findViewById<LinearLayout>(R.id.ll_manager_arrears).singleClick {
                        VerifitDebtActivity.start(mActivity, true)
                    }
                }
                // A failure shows the error text and stops the spinner, while the views keep their
                // previous values.
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                    requireView().findViewById<CustomSwipeRefreshLayout>(R.id.swipeRefreshLayout)
                        .isRefreshing = false
                }
            }
            // Both requests share the same spinner, so the first of the two results to arrive
            // turns it off.
            observeState(it.summary7Data) {
                onSuccess {
                    summary7Model = it
                    // Resets the toggle colours to the sales view so that they match the sale
                    // amounts drawn below after each reload.
                    requireView().findViewById<TextView>(R.id.tv_show_all_num)
                        .setTextColor(resources.getColor(R.color.theme))
                    requireView().findViewById<TextView>(R.id.tv_show_owed_num)
                        .setTextColor(resources.getColor(R.color.base_color_999999))
                    if (summary7Model != null)
                        barchart(summary7Model!!.saleAmounts)
                    requireView().findViewById<CustomSwipeRefreshLayout>(R.id.swipeRefreshLayout)
                        .isRefreshing = false
                }
                // On failure the previous summary7Model is kept, so the toggles still redraw the
                // last good data.
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                    requireView().findViewById<CustomSwipeRefreshLayout>(R.id.swipeRefreshLayout)
                        .isRefreshing = false
                }
            }
        }
    }
}
