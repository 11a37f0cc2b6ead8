/*
 * Shows a list of payments awaiting buyer confirmation, filtered by a date range and by search
 * text. initData binds each WaitConfirmPaymentModel into a row and attaches a request to the
 * list's refresh. That request reads starDate, endDate and the search box each time it runs. A
 * refresh runs in onResume, after a new date range is picked, and on the keyboard search action,
 * so each of these reloads the list with the current filters.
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

class OtherPaymentComfirmedFragment : ZKBaseFragment<FragmentClientBinding, DNPViewModel>() {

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

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume reloads the list, for example after returning from the detail
        // screen.
        recyclerView.page.autoRefresh()
    }

    override fun initData() {
        super.initData()
        // With load-more off, each refresh makes one request for the whole filtered list.
        recyclerView.page.setEnableLoadMore(false)
        recyclerView.linear {
            setup {
                addType<WaitConfirmPaymentModel>(R.layout.item_payment_comfirmed)
                onBind {
                    val item = getModel<WaitConfirmPaymentModel>()
                    findView<TextView>(R.id.tvName).text = item.buyerName
                    findView<TextView>(R.id.tv_time).text = item.createdTime
                    findView<TextView>(R.id.tvNum).text = item.paidAmount.toString()
                    findView<TextView>(R.id.tvOrderNum).text = "${item.orderCount?.toInt()}单"
                    // Status 1, 2 and 3 show pending, confirmed and rejected; 0 and null both show
                    // that no confirmation is needed, and any other value leaves the label text
                    // unchanged.
                    if (item.buyerConfirmStatus != null) {
                        when (item.buyerConfirmStatus) {
                            1L -> {
                                findView<TextView>(R.id.tv_state).text = "待确认"
                            }
                            2L -> {
                                findView<TextView>(R.id.tv_state).text = "已确认"
                            }
                            3L -> {
                                findView<TextView>(R.id.tv_state).text = "已拒绝"
                            }
                            0L -> {
                                findView<TextView>(R.id.tv_state).text = "不需确认"
                            }
                        }
                    } else {
                        findView<TextView>(R.id.tv_state).text = "不需确认"
                    }
                }
                onClick(R.id.item) {
                    // The row's layoutPosition selects the model, so the tapped payment's
                    // paymentId is what opens MyPaymentDetalActivity.
                    val item = getModel<WaitConfirmPaymentModel>(layoutPosition)
                    MyPaymentDetalActivity.start(context, item.paymentId, false)
                }
            }
        }.doOnRefresh(
            {
                // The lambda reads starDate, endDate and the search text when it is called, not
                // when it is registered, so the values assigned below are the ones used.
                ZKHttpApi.INSTANCE.getApi(RateApi::class.java).getWaitBuyerConfirmPayments(
                    starDate,
                    endDate,
                    etSearch.text.toString()
                )
            },
            {
                onSuccess {
                    recyclerView.addData(it)
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            },
        )

        // The default range runs from the current date string to tomorrow's, and the label joins
        // the two dates with "至".
        starDate = ZKDateFormatUtil.getCurTimeString3()
        endDate = ZKDateFormatUtil.getTomorrowDate()
        tvDateStart.text = starDate + " 至 " + endDate
        layoutStart?.singleClick {
            Utils.showTowDate(mActivity) { start, end ->
                tvDateStart.text = start + " 至 " + end
                starDate = start
                endDate = end
                recyclerView.page.autoRefresh()
            }
        }

        etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                recyclerView.page.autoRefresh()
                // Returning true consumes only the search action; every other editor action
                // returns false and gets no handling here.
                return@setOnEditorActionListener true
            }
            false
        }
    }

    // Both dates stay null until initData assigns them, and the date picker callback replaces them
    // together.
    var starDate: String? = null
    var endDate: String? = null
}
