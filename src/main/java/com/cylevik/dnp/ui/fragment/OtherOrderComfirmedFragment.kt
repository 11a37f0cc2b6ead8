/*
 * Shows orders waiting for buyer confirmation, loaded from RateApi and filtered by an optional
 * date and a search keyword. initData binds each WaitConfirmOrderModel to an item row, attaches
 * the refresh request, and wires the keyboard search action and the date picker to trigger a
 * refresh. onResume also refreshes, so the list is requested again each time the fragment resumes.
 * Load-more is switched off.
 */
package com.cylevik.dnp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import com.drake.brv.utils.setup
import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.WaitConfirmOrderModel
import com.cylevik.dnp.ui.activity.OrderDetalActivity
import com.cylevik.dnp.utils.Utils
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.FragmentClientBinding
import com.dranerio.common.base.fragment.ZKBaseFragment
import com.dranerio.common.ext.doOnRefresh
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.utils.singleClick
import kotlinx.android.synthetic.main.fragment_order_comfirmed.*

class OtherOrderComfirmedFragment : ZKBaseFragment<FragmentClientBinding, DNPViewModel>() {
    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int = R.layout.fragment_order_comfirmed

    override fun initVariableId(): Int = BR.viewModel
    override fun onResume() {
        super.onResume()
        // Reloads on every resume, for example after returning from the order detail screen.
        recyclerView.page.autoRefresh()
    }

    override fun initData() {
        super.initData()
        recyclerView.page.setEnableLoadMore(false)
        recyclerView.linear {
            setup {
                addType<WaitConfirmOrderModel>(R.layout.item_order_comfirmed)
                onBind {
                    val dataBean = getModel<WaitConfirmOrderModel>()
                    findView<TextView>(R.id.tvOrderID).text = "订单编号：" + dataBean.orderCode
                    findView<TextView>(R.id.tv_time).text = dataBean.createdTime
                    findView<TextView>(R.id.tvName).text = dataBean.buyerName
                    findView<TextView>(R.id.tvMoney).text = dataBean.amount.toString()
                    findView<TextView>(R.id.tv_owed).text = dataBean.owedAmount.toString()
                    // Both branches set visibility, so a reused row never keeps the remark state
                    // of an earlier item.
                    if (dataBean.orderRemark.isNullOrEmpty()) {
                        findView<LinearLayout>(R.id.ll_remark).visibility = View.GONE
                    } else {
                        findView<LinearLayout>(R.id.ll_remark).visibility = View.VISIBLE
                        findView<TextView>(R.id.remark).text = "备注:" + dataBean.orderRemark
                    }
                    val tvState = findView<TextView>(R.id.tv_state)
                    // A null status shows the same label as 0; any value other than 0 to 3 leaves
                    // the text unchanged.
                    when (dataBean.buyerConfirmStatus) {
                        0L, null -> {
                            tvState.text = "不需确认"
                        }

                        1L -> {
                            tvState.text = "待确认"
                        }

                        2L -> {
                            tvState.text = "已确认"
                        }

                        3L -> {
                            tvState.text = "已拒绝"
                        }
                    }
                }
                onClick(R.id.item) {
                    // Reads the clicked item by its adapter position and opens its detail screen
                    // by order code.
                    val dataBean = getModel<WaitConfirmOrderModel>(layoutPosition)
                    OrderDetalActivity.start(context, dataBean.orderCode, true)
                }
            }
        }.doOnRefresh({
            // The label "全部" means no date filter and is sent as null; any other label is sent as
            // the date text. The keyword is sent even when empty.
            ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
                .getWaitBuyerConfirmOrders(
                    if (tvDateStart.text.toString() == "全部") {
                        null
                    } else {
                        tvDateStart.text.toString()
                    }, etSearch.text.toString()
                )
        }) {
            onSuccess {
                recyclerView.addData(it)
            }
            onFailed {
                ZKToastUtils.showShort(it.errorMsg)
            }
        }
        // Only the keyboard search action refreshes and returns true to consume the event; other
        // actions return false and are not consumed.
        etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                recyclerView.page.autoRefresh()
                true
            } else {
                false
            }
        }
        // Starts with the no-filter label, so requests send a null date until a date is picked.
        tvDateStart.text = "全部"
        // Picking a date replaces the label and refreshes at once, so the new filter is used right
        // away.
        layoutStart?.singleClick {
            Utils.showDate(mActivity) {
                tvDateStart.text = it
                recyclerView.page.autoRefresh()
            }
        }
    }
}
