/*
 * Shows one buyer's purchase summary for a date range as a list of goods rows. The buyer id comes
 * from the launching intent. The date range lives in starDate and endDate, which the day, month
 * and custom-range buttons set before calling autoRefresh. Each refresh calls getPurchaseSummary
 * with the current range and appends the returned items to the list. The view model observers only
 * toast errors, or confirm a deletion and close the screen.
 */
package com.cylevik.dnp.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import com.drake.brv.utils.setup
import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.OrderPurchaseSummaryModel
import com.cylevik.dnp.utils.Utils
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivityBuyerProcureStatisticsListBinding
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.doOnRefresh
import com.dranerio.common.ext.observeState
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.common.utils.ZKDateFormatUtil
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.utils.singleClick
import com.dranerio.common.widget.TitleView
import kotlinx.android.synthetic.main.activity_buyer_procure_statistics_list.*

class BuyerProcureDetalStatisticsListActivity : ZKBaseTitleActivity<ActivityBuyerProcureStatisticsListBinding, DNPViewModel>() {


    // Layout whose synthetic views (recyclerView, tvDateStart, tv_day, tv_month, layoutStart) this
    // screen uses directly.
    override fun getLayoutId(): Int = R.layout.activity_buyer_procure_statistics_list

    override fun customTitleView(titleView: TitleView) {
        titleView.setTitle("买家采购统计列表")
    }

    override fun initVariableId(): Int = BR.viewModel

    var buyerId :Long?=null
    var name:String?=""
    var keyword:String?=null
    var payStatus:Int?=null
    var pageIndex:Int?=0
    var pageSize:Int?=20
    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // Falls back to 0 when the intent carries no "buyerId" extra.
        buyerId = intent.getLongExtra("buyerId", 0)
        // With load-more off, only a refresh fetches data, and each request sends page.index as
        // the page number.
        recyclerView.page.setEnableLoadMore(false)
        recyclerView.page.autoRefresh()
        recyclerView.linear {
            setup {
                addType<OrderPurchaseSummaryModel>(R.layout.item_buyer_order)
                // Fills one row from an OrderPurchaseSummaryModel: goods name, amount, a two-line
                // quantity text and a sale-type badge.
                onBind {
                    var item= getModel<OrderPurchaseSummaryModel>()
                    findView<TextView>(R.id.name).setText(item.goodsName)
                    findView<TextView>(R.id.allValue).setText(item.amount.toString())
                    // First line is quantity plus goodsUnit. Second line is quantity times
                    // stepLength plus goodsPriceUnit, so quantity 3 with stepLength 10 gives "(30"
                    // then the price unit. A null quantity skips the multiply and prints "null".
                    findView<TextView>(R.id.numStr).text="${item.quantity}${item.goodsUnit}\n(${item.quantity?.times(item.stepLength!!)}${item.goodsPriceUnit})"
                    // saleType 1 gives "散售" on light blue and 2 gives "整售整价" on green. Any other
                    // value, null included, gives "整售散价" on light blue.
                    if (item.saleType?.toInt() == 1){
                        findView<TextView>(R.id.status).text = "散售"
                        findView<TextView>(R.id.status).setBackgroundColor(Color.parseColor("#DFF4FD"))
                    }else if (item.saleType?.toInt() == 2){
                        findView<TextView>(R.id.status).text = "整售整价"
                        findView<TextView>(R.id.status).setBackgroundColor(Color.parseColor("#E0F2E0"))
                    }else {
                        findView<TextView>(R.id.status).text = "整售散价"
                        findView<TextView>(R.id.status).setBackgroundColor(Color.parseColor("#DFF4FD"))
                    }
                }
            }
        }.doOnRefresh(apiService = {
            ZKHttpApi.INSTANCE.getApi(RateApi::class.java).getPurchaseSummary(buyerId,starDate,endDate,
                recyclerView.page.index,pageSize)
        }){
            // Appends the response's items. Nothing in the lambda clears earlier rows.
            onSuccess {
                recyclerView.addData(it.items as MutableList<Any>?)
            }
            onFailed {
                ZKToastUtils.showShort(it.errorMsg)
            }
        }
        // Starts on today's range, matching the day button's state. The request lambda reads
        // starDate and endDate each time it runs.
        starDate=ZKDateFormatUtil.getCurTimeString3()
        endDate=ZKDateFormatUtil.getCurTimeString3()
        tvDateStart.text="$starDate "
        // The day, month and custom buttons act as one selector. The clicked one gets white text
        // on the theme colour, and the other two get gray text on a transparent background.
        findViewById<TextView>(R.id.tv_day)?.singleClick {
            // A single-day range: start and end are both today.
            starDate = ZKDateFormatUtil.getCurTimeString3()
            endDate=ZKDateFormatUtil.getCurTimeString3()

            tvDateStart.text = "$starDate"
            tv_day.setTextColor(Color.WHITE)
            tv_day.setBackground(resources.getDrawable(R.color.theme))
            tv_month.setTextColor(resources.getColor(R.color.textGray99))
            tv_month.setBackground(resources.getDrawable(R.color.transparent))
            layoutStart.setTextColor(resources.getColor(R.color.textGray99))
            layoutStart.setBackground(resources.getDrawable(R.color.transparent))
            recyclerView.page.autoRefresh()
        }
        findViewById<TextView>(R.id.tv_month)?.singleClick {
            starDate = ZKDateFormatUtil.getFirstDayOfMonth()
            endDate = ZKDateFormatUtil.getCurTimeString3()
            // Month range runs from the first day of this month to today. For example, clicked on
            // the 15th it covers the 1st to the 15th.
            tvDateStart.text = "$starDate 至 $endDate"
            tv_month.setTextColor(Color.WHITE)
            tv_month.setBackground(resources.getDrawable(R.color.theme))
            tv_day.setTextColor(resources.getColor(R.color.textGray99))
            tv_day.setBackground(resources.getDrawable(R.color.transparent))
            layoutStart.setTextColor(resources.getColor(R.color.textGray99))
            layoutStart.setBackground(resources.getDrawable(R.color.transparent))
            recyclerView.page.autoRefresh()
        }
        findViewById<TextView>(R.id.layoutStart)?.singleClick {
            // The picker callback receives the chosen start and end strings, and only then is the
            // list refreshed.
            Utils.showTowDate(mActivity){ it, endstr ->
                tvDateStart.text = "$it 至 $endstr"
                starDate = it
                endDate = endstr
                //请求接口传递选中的时间
                recyclerView.page.autoRefresh()
            }
            // The button highlight changes at once on click, while the dates change only inside
            // the picker callback.
            layoutStart.setTextColor(Color.WHITE)
            layoutStart.setBackground(resources.getDrawable(R.color.theme))
            tv_day.setTextColor(resources.getColor(R.color.textGray99))
            tv_day.setBackground(resources.getDrawable(R.color.transparent))
            tv_month.setTextColor(resources.getColor(R.color.textGray99))
            tv_month.setBackground(resources.getDrawable(R.color.transparent))
        }

    }

    // Shared by the buttons and the request lambda. The lambda sends whatever values they hold
    // when a refresh fires.
    var starDate:String?=null
    var endDate:String?=null
    var index:Int=0

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.let{
            // Success on sortOrderDetailData does nothing here, and failure shows its error
            // message.
            observeState(it.sortOrderDetailData) {
                onSuccess {
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
            viewModel?.let {
                // Success on bool is treated as a completed deletion: it shows "已删除！" and closes
                // the screen.
                observeState(it.bool) {
                    onSuccess {
                        ZKToastUtils.showShort("已删除！")
                        finish()
                    }
                    onFailed {
                        ZKToastUtils.showShort(it.errorMsg)
                    }
                }
            }
        }
    }

    companion object{
        /**
         * Builds the intent with the buyer id under "buyerId", the key onInit reads back.
         */
        fun start(context: Context, buyerId:Long?) {
            val intent = Intent(context, BuyerProcureDetalStatisticsListActivity::class.java)
            intent.putExtra("buyerId",buyerId)
            context.startActivity(intent)
        }
    }

}
