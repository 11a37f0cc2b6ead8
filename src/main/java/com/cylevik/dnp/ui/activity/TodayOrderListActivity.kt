/*
 * Shows a goods summary for a date range as a list: the list refreshes once at start-up, with the
 * range set to today through tomorrow. Each refresh reads the search box, hides the export button
 * and calls getGoodSummary with the search text (null when blank) and both dates. On success the
 * list is replaced by a header row followed by the returned models, and export is shown only if
 * models came back. Picking new dates or pressing the keyboard search key starts another refresh.
 * searchValue, starDate and endDate are shared between the request and the export call.
 */
package com.cylevik.dnp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.drake.brv.utils.setup
import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.CompanyBean
import com.cylevik.dnp.bean.OrderProductSummaryModel
import com.cylevik.dnp.bean.loginModel
import com.cylevik.dnp.utils.Utils
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivityTodayOrderListBinding
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.dimenPx
import com.dranerio.common.ext.color
import com.dranerio.common.ext.doOnRefresh
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.common.utils.ZKDateFormatUtil
import com.dranerio.common.utils.ZKNumberUtils
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.utils.setVisible
import com.dranerio.common.utils.singleClick
import com.dranerio.common.widget.TitleView
import com.dranerio.common.widget.ZKFakeBoldTextView
import com.dranerio.common.widget.brv.ZKBrv
import com.dranerio.common.widget.rlv.RecyclerViewDivider
import com.dranerio.core.utils.ZKMmkvUtils

/**
 *Description: 今日线上订单汇总
 */
class TodayOrderListActivity : ZKBaseTitleActivity<ActivityTodayOrderListBinding, DNPViewModel>() {

    companion object {
        /**
         * Starts with no extras; the screen builds all of its state itself.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, TodayOrderListActivity::class.java))
        }
    }

    //搜索条件
    var searchValue=""
    /**
     * Date strings set in onInit and by the range picker; they go to the summary request
     * unchanged, and the export reformats them from the yyyy-MM-dd pattern.
     */
    var starDate:String?=null
    var endDate:String?=null


    var dataList:MutableList<CompanyBean> =  mutableListOf(CompanyBean())


    override fun getLayoutId(): Int = R.layout.activity_today_order_list

    override fun customTitleView(titleView: TitleView) {
       titleView.setTitle("今日线上订单汇总")
    }

    override fun initVariableId(): Int = BR.viewModel


    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initRecyclerView()
        initListener()
        // Default range is today to tomorrow; the label joins the two dates with the same
        // separator the picker callback uses.
        starDate = ZKDateFormatUtil.getCurTimeString3()
        endDate = ZKDateFormatUtil.getTomorrowDate()
        findViewById<TextView>(R.id.tvDateStart).text = "$starDate 至 $endDate"
    }

    private fun initRecyclerView() {

        // Load-more is off because the summary request takes no page argument, so one refresh
        // yields the whole set.
        findViewById<ZKBrv>(R.id.recyclerView).page.enableLoadMore = false

        findViewById<ZKBrv>(R.id.recyclerView).page.autoRefresh()

        findViewById<ZKBrv>(R.id.recyclerView)
            .rv.addItemDecoration(
            RecyclerViewDivider(
                this, 0, dimenPx(R.dimen.dp1),
                color(R.color.base_color_F1F1F)
            )
        )


        // Two row types: the header layout, keyed by its marker class, and one row per
        // OrderProductSummaryModel.
        findViewById<ZKBrv>(R.id.recyclerView).linear { setup {
                    addType<ZKBrv.AdapterViewTypeHeaderView>(R.layout.item_order_detal_head)
                    addType<OrderProductSummaryModel>(R.layout.item_order_detal)
                    onBind {

                        val m=  (this.getModel<Any>())
                        // onBind also runs for the header row; returning early leaves the header
                        // layout as inflated.
                        if(m !is OrderProductSummaryModel){
                            return@onBind
                        }
                        val orderProductSummaryModel=m

                        // The tag text for the sale type is appended after the goods name and
                        // styled below.
                        val bindStr =Utils.getBindStr(orderProductSummaryModel.saleType)
                        val textView = findView<TextView>(R.id.text_goodsName)
                        // Text is "position.name tag"; BufferType.SPANNABLE makes getText return a
                        // Spannable, so spans can be set on it in place.
                        textView.setText("${getModelPosition()}."+orderProductSummaryModel.goodsName+" "+bindStr, TextView.BufferType.SPANNABLE)

                        val stylePieces = textView.getText() as Spannable

                        val foregroundColor:Int   //字体颜色
                        val flagColor    :Int   //背景色
                            // Sale types 2 and 3 each get their own text and background colour
                            // pair; every other value falls to the third pair.
                            when(orderProductSummaryModel.saleType){
                                2->{
                                    foregroundColor=getContext().getColor(R.color.color_4B9465)
                                    flagColor=getContext().getColor(R.color.color_E0F2E0)
                                }
                                3->{
                                    foregroundColor=getContext().getColor(R.color.color_537FBB)
                                    flagColor=getContext().getColor(R.color.color_DFF4FD)
                                }
                                else->{
                                    foregroundColor=getContext().getColor(R.color.color_4F77CD)
                                    flagColor=getContext().getColor(R.color.color_DCE5FB)
                                }
                            }
                        val relativeSize = RelativeSizeSpan(0.85f);
                        // Each span runs from the last occurrence of the tag to the end, so a
                        // goods name that contains the same text does not move the highlight.
                        stylePieces.setSpan(relativeSize, stylePieces.lastIndexOf(bindStr), stylePieces.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        stylePieces.setSpan(ForegroundColorSpan(foregroundColor), stylePieces.lastIndexOf(bindStr), stylePieces.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        stylePieces.setSpan(BackgroundColorSpan(flagColor), stylePieces.lastIndexOf(bindStr), stylePieces.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


                        // Quantity prefers originalBookingNum and originalGoodsUnit, falling back
                        // to bookingNum and goodsUnit, then to 0; the basket count and price unit
                        // follow in parentheses.
                        findView<TextView>(R.id.text_bookingNum).text="${ZKNumberUtils.parseNum(orderProductSummaryModel.originalBookingNum ?: orderProductSummaryModel.bookingNum  ?:0.0)}${orderProductSummaryModel.originalGoodsUnit ?:orderProductSummaryModel.goodsUnit}(${ZKNumberUtils.parseNum(orderProductSummaryModel.centBasketNum ?: 0.0)}${orderProductSummaryModel.goodsPriceUnit})"
                        findView<TextView>(R.id.text_price).text=ZKNumberUtils.parseNum(orderProductSummaryModel.price  ?:0.0)
                        findView<TextView>(R.id.text_totalMoney).text=ZKNumberUtils.parseNum(orderProductSummaryModel.amount   ?:0.0)
                    }
                } }.doOnRefresh(
                {
                    // The search text is captured here rather than on each keystroke, so the
                    // export filter matches the filter that produced the list on screen.
                    searchValue = findViewById<EditText>(R.id.etSearch).text.toString()
                    // Hidden before every request; it stays hidden after a failure or an empty
                    // result, so export is offered only for a non-empty list.
                    findViewById<ZKFakeBoldTextView>(R.id.btnExport).setVisible(false)

                    ZKHttpApi.INSTANCE.getApi(RateApi::class.java).getGoodSummary(
                        searchValue.ifEmpty { null },
                        starDate ,
                        endDate

                    )
                }
        ) {
            onSuccess {
                // The header row is always added, so an empty result still shows the column
                // header.
                val list = mutableListOf<Any>()
                list.add(ZKBrv.AdapterViewTypeHeaderView())
                if (it.isNotEmpty()) {
                    list.addAll(it)
                }
                findViewById<ZKBrv>(R.id.recyclerView).setNewModels(list)
                if (it.isNotEmpty()) {
                    findViewById<ZKFakeBoldTextView>(R.id.btnExport).setVisible(true)
                }
            }
            onFailed {
                // On failure only a toast appears; the rows already shown are kept.
                ZKToastUtils.showShort(it.errorMsg)
            }
        }

    }




    private fun initListener() {
        /**
         *
         * 日期
         */
        findViewById<LinearLayout>(R.id.layoutStart)?.singleClick{
            Utils.showTowDate(
                mActivity
            ) { statime, endTime ->
                findViewById<TextView>(R.id.tvDateStart).text = "$statime 至 $endTime"
                // Both dates are stored before the refresh, because the refresh lambda reads them
                // when it builds the request.
                starDate = statime
                endDate = endTime
                findViewById<ZKBrv>(R.id.recyclerView).page.autoRefresh()

            }
        }

        findViewById<ZKFakeBoldTextView>(R.id.btnExport).singleClick{
            val userInfo = ZKMmkvUtils.getParcelable("userInfo",loginModel::class.java)
            // Name is user id, user name, both dates reformatted, the summary label, the search
            // text in parentheses if any, then .xlsx. With no stored user, both the id and the
            // name render as "null". For a search of "abc", the name ends in "_商品汇总(abc).xlsx".
            val  fileName=("${userInfo  ?.id }-${userInfo  ?.name }-${ZKDateFormatUtil.getNewDateStr(starDate,"yyyy-MM-dd","yyyy年MM月dd日")} 至 ${ZKDateFormatUtil.getNewDateStr(endDate,"yyyy-MM-dd","yyyy年MM月dd日")}_商品汇总"+
                    "${(if(searchValue.isEmpty()) "" else  "(${searchValue})")}"+".xlsx")

            // The same search text and dates as the last refresh are passed in; the trailing
            // lambda shows the errorMsg of the object it receives.
            viewModel.exportGoodsSummary(this,searchValue,starDate, endDate,fileName){
                ZKToastUtils.showShort(it.errorMsg)
            }
        }

        /**
         * 排序
         */
        findViewById<AppCompatTextView>(R.id.tvSave).singleClick{
            OnlineSortingActivity.start(mActivity,true)
        }
        findViewById<EditText>(R.id.etSearch).setOnEditorActionListener { textView, i, keyEvent -> //搜索
            return@setOnEditorActionListener  if (i == EditorInfo.IME_ACTION_SEARCH) {
                findViewById<ZKBrv>(R.id.recyclerView).page.autoRefresh()
                true
            }else false
        }


    }
    /**
     * Nothing is observed beyond the base class setup; list data arrives through the doOnRefresh
     * callbacks instead.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.apply {

        }
    }

}
