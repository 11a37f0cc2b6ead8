/*
 * Shows a list of payments fetched with a date range and a search keyword, and opens a payment's
 * detail screen when its row is tapped. The list fetches a fresh result on each resume, after a
 * new date range is picked, and when the keyboard's search action fires. Each refresh builds its
 * request from the current starDate, endDate and search box text.
 */
package com.cylevik.dnp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.drake.brv.utils.setup
import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.WaitConfirmPaymentModel
import com.cylevik.dnp.ui.activity.MyPaymentDetalActivity
import com.cylevik.dnp.utils.Utils
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.FragmentClientBinding
import com.dranerio.common.base.fragment.ZKBaseFragment
import com.dranerio.common.ext.doOnRefresh
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.common.utils.ZKDateFormatUtil
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.utils.singleClick
import kotlinx.android.synthetic.main.fragment_order_comfirmed.*

//待确认
class MyPaymentComfirmedFragment : ZKBaseFragment<FragmentClientBinding, DNPViewModel>() {
    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_order_comfirmed
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
    // Both fields are read inside the refresh lambda at request time, so assigning them and then
    // calling autoRefresh re-queries with the new range.
    var starDate: String? = null
    var endDate: String? = null
    override fun onResume() {
        super.onResume()

        // The query re-runs every time the fragment resumes, so returning from the detail screen
        // reloads the list.
        recyclerView.page.autoRefresh()
    }

    override fun initData() {
        super.initData()
        // Load-more is off and the request sends no page parameters, so the list holds only what
        // one request returns.
        recyclerView.page.isEnableLoadMore=false
        recyclerView.linear {
            setup {
                addType<WaitConfirmPaymentModel>(R.layout.item_payment_comfirmed)
                onBind {
                    var model = getModel<WaitConfirmPaymentModel>()
                    findView<TextView>(R.id.tvName).text = model.buyerName
                    findView<TextView>(R.id.tv_time).text = model.createdTime
                    findView<TextView>(R.id.tvNum).text = "${model.paidAmount}"
                    findView<TextView>(R.id.tvOrderNum).text = "${model.orderCount?.toInt()}单"
                    when (model.sellerConfirmStatus) {
                        // A null status shares the label for 0.
                        null, 0L -> {
                            //0 不需要; 1 待确认; 2 已确认 3 已拒绝

                            findView<TextView>(R.id.tv_state).text = "不需确认"
                        }
                        1L -> {
                            findView<TextView>(R.id.tv_state).text = "待确认"
                        }
                        2L -> {
                            findView<TextView>(R.id.tv_state).text = "已确认"
                        }
                        3L -> {
                            findView<TextView>(R.id.tv_state).text = "已拒绝"
                        }
                    }

                }
                onClick(R.id.item) {


                    // layoutPosition selects the tapped row's model, and its paymentId is passed
                    // to the detail screen together with the flag true.
                    var model = getModel<WaitConfirmPaymentModel>(layoutPosition)
                    MyPaymentDetalActivity.start(context, model.paymentId, true)
                }
            }
        }.doOnRefresh({
            // All three filters go into one request, so a keyword search stays limited to the
            // chosen dates.
            ZKHttpApi.INSTANCE.getApi(RateApi::class.java).getWaitConfirmPayments(starDate,endDate,etSearch.text.toString())
        }, {
            onSuccess {

                recyclerView.addData(it)

            }
            onFailed {
                // A failed request only shows the error text as a toast.
                ZKToastUtils.showShort(it.errorMsg)

            }

        })
        // The default range comes from the two date helpers and is shown as "start 至 end" before
        // the user picks a range.
        starDate=ZKDateFormatUtil.getCurTimeString3()
        endDate=ZKDateFormatUtil.getTomorrowDate()
        tvDateStart.text = starDate + " 至 " + endDate
        layoutStart?.singleClick {
            // The picker callback updates the label and both fields before refreshing, so the new
            // request uses the chosen range.
            Utils.showTowDate(mActivity) { start, end ->
                tvDateStart.text = "$start 至 $end"
                starDate = start
                endDate = end
                recyclerView.page.autoRefresh()
            }

        }
        etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId==EditorInfo.IME_ACTION_SEARCH){
                recyclerView.page.autoRefresh()
                true
            }else{
                false
            }

        }



    }


}
