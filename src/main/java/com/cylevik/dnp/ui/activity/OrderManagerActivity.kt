/*
 * Shows a paged, refreshable list of orders filtered by search text, a date range, a payment
 * status and an offline flag taken from the launching intent. onInit binds each order row,
 * registers the request that loads a page, and wires the filter controls. Each filter change
 * stores its value in an activity field and calls autoRefresh, which runs the request again and
 * reads those fields at that moment. The status filter uses one ListPopupWindow that selectOrder
 * sets up again each time it opens. Tapping a row, or its payment view, opens a detail screen
 * keyed by the order code.
 */
package com.cylevik.dnp.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat

import com.drake.brv.utils.setup
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.cylevik.dnp.adapter.PopWindowAdapter
import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.CompanyBean
import com.cylevik.dnp.bean.OrderModel
import com.cylevik.dnp.utils.Utils
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivityOrderManagerBinding
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.doOnRefresh
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.common.utils.ZKDateFormatUtil
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.utils.singleClick
import com.dranerio.common.widget.TitleView
import kotlinx.android.synthetic.main.activity_order_manager.*

class OrderManagerActivity : ZKBaseTitleActivity<ActivityOrderManagerBinding, DNPViewModel>(),
    OnAddressPickedListener {

    var dataList = mutableListOf<CompanyBean>(CompanyBean())

    var keyword: String? = null
    var starDate: String? = null
    var endDate: String? = null
    // Null sends no status filter; selectOrder sets it to null, 3 or 1.
    var payStatus: Int? = null
    var pageIndex: Int? = 0
    // Sent as the page size on every request; the page number sent is recyclerView.page.index.
    var pageSize: Int? = 20

    // Backs the status popup; it is cleared and refilled on every open so that positions 0 to 2
    // match the when in selectOrder.
    private val mList = ArrayList<String>()
    private var listPopupWindow: ListPopupWindow? = null
    lateinit var mTitleView: TitleView




    override fun getLayoutId() = R.layout.activity_order_manager

    override fun customTitleView(titleView: TitleView) {
        mTitleView = titleView
    }

    override fun initVariableId() = BR.viewModel

    companion object {
        /**
         * isOffline is stored as an extra and read back in onInit with false as the fallback, then
         * passed to every getOrderPage request.
         */
        fun start(context: Context, s: String,isOffline:Boolean?=false) {
            val intent = Intent(context, OrderManagerActivity::class.java)
            intent.putExtra("title", s)
            intent.putExtra("isOffline", isOffline)
            context.startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reruns the page request each time the activity returns to the foreground, for example
        // after a detail screen opened from a row closes.
        recyclerView.page.autoRefresh()
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        val title = intent.getStringExtra("title")
        val isOffline = intent.getBooleanExtra("isOffline",false)
        mTitleView.setTitle(title)
        recyclerView.page.autoRefresh()
        recyclerView.linear {
            setup {
                addType<OrderModel>(R.layout.item_order_manager)
                onBind {
                    val model = getModel<OrderModel>()
                    findView<TextView>(R.id.tvOrderID).text = "订单编号：" + model.orderCode
                    findView<TextView>(R.id.tv_time).text = model.createdTime
                    // Only a payStatus of 3 gets the settled label and theme colour; null or any
                    // other value falls through to the unsettled label and orange styling.
                    if (model.payStatus?.toInt() == 3) {
                        findView<TextView>(R.id.tv_state).text = "已结清"
                        findView<TextView>(R.id.tv_state).setTextColor(this@linear.resources.getColor(R.color.theme))
                        findView<TextView>(R.id.tv_state).setBackgroundResource(R.drawable.bg_e9fdf3_solid_radius_6)
                    } else {
                        findView<TextView>(R.id.tv_state).text = "未结清待确认"
                        findView<TextView>(R.id.tv_state).setBackgroundResource(R.drawable.bg_fdf1e7_solid_radius_6)
                        findView<TextView>(R.id.tv_state).setTextColor(Color.parseColor("#ED7E33"))
                    }
                    findView<TextView>(R.id.tvName).text = model.buyerName
                    findView<TextView>(R.id.tvMoney).text = model.amount.toString()
                    // In Kotlin a null remark turns into the text "null" here, so a missing remark
                    // hides the remark row instead of showing "null".
                    if (model.remark.toString() == "null") {
                        findView<TextView>(R.id.remark).text = ""
                        findView<LinearLayoutCompat>(R.id.ll_remark).visibility = View.GONE
                    } else {
                        findView<LinearLayoutCompat>(R.id.ll_remark).visibility = View.VISIBLE
                        findView<TextView>(R.id.remark).text = "备注:" + model.remark
                    }
                    findView<TextView>(R.id.tv_owed).text = model.owedAmount.toString()
                    findView<TextView>(R.id.tv_goodsNames).text = model.goodsNames.toString()
                }
                onClick(R.id.item) {
                    // The row click and the tvFM click both pass the bound row's orderCode to the
                    // screen they open.
                    OrderDetalActivity.start(mActivity, getModel<OrderModel>().orderCode, false)
                }
                onClick(R.id.tvFM) {
                    OtherPaymentDetalActivity.start(mActivity, getModel<OrderModel>().orderCode)
                }
            }
        }.doOnRefresh({
            // The lambda reads the search box, dates and payStatus each time it runs; an empty
            // search box is sent as null rather than an empty keyword.
            ZKHttpApi.INSTANCE.getApi(RateApi::class.java).getOrderPage(
                null,
                if (etSearch.text.isNullOrEmpty()) null else etSearch.text.toString(),
                starDate,
                endDate,
                payStatus,
                isOffline,
                recyclerView.page.index,
                pageSize
            )
        }) {
            onSuccess {
                // Appends the returned page's items to the list managed by the paging layout.
                recyclerView.addData(it.items)

            }
            onFailed {
                ZKToastUtils.showShort(it.errorMsg)
            }

        }
        // Only the keyboard's search action triggers a reload and returns true to consume the
        // event; other actions return false and keep their default handling.
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                recyclerView.page.autoRefresh()
                true
            } else {
                false
            }
        }
        starDate = ZKDateFormatUtil.getCurTimeString3()
        endDate = ZKDateFormatUtil.getTomorrowDate()

        tvDateStart.text = "$starDate 至 $endDate"

        layoutStart?.singleClick {
            // The picker callback updates the label and both date fields, then reloads so the
            // request uses the new range.
            Utils.showTowDate(mActivity) { startstr, endstr ->
                tvDateStart.text = startstr + " 至 " + endstr
                starDate = startstr
                endDate = endstr
                recyclerView.page.autoRefresh()
            }
        }

        // Rebuilds the three status options, lets selectOrder configure the popup for them, then
        // shows it.
        ll_allstate.singleClick {
            mList.clear()
            mList.add("全部")
            mList.add("已结清")
            mList.add("未结清")
            selectOrder(ll_allstate,tv_all_state)
            listPopupWindow?.show()
        }
        // The popup is created during onInit, before any click on ll_allstate can run, so the
        // null-safe calls in selectOrder find it set.
        listPopupWindow = ListPopupWindow(this)

    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.apply {
        }
    }

    // Each call installs a new adapter and item listener; the highlighted entry is found by
    // matching the label's current text against mList.
    private fun selectOrder(showView: LinearLayout?, textview: TextView?) {
        val adapter = PopWindowAdapter(this, mList)
        listPopupWindow?.setAdapter(adapter)
        listPopupWindow?.anchorView = showView
        listPopupWindow?.width = ListPopupWindow.WRAP_CONTENT
        listPopupWindow?.height = ListPopupWindow.WRAP_CONTENT
        listPopupWindow?.isModal = true
        adapter.setSelectedPosition(textview?.text.toString())
        listPopupWindow?.setOnItemClickListener { _, _, position, _ ->
            textview?.text = mList[position]
            // position 0: all, 1: settled (3), otherwise unsettled (1)
            when(position){
                0->{
                    payStatus = null
                }
                1->{
                    payStatus = 3
                }

                else ->{
                    payStatus = 1
                }
            }

            // After a choice the highlight follows the new label, the popup closes, and the list
            // reloads with the updated payStatus.
            adapter.setSelectedPosition(textview?.text.toString())
            listPopupWindow?.dismiss()
            recyclerView.page.autoRefresh()
        }
    }

    override fun onAddressPicked(province: ProvinceEntity?, city: CityEntity?, county: CountyEntity?) {

    }

}
