/*
 * Shows the orders awaiting seller confirmation in a list and reloads it whenever the fragment
 * resumes, the keyboard's search action fires, or a date is picked. initData sets up the recycler
 * with one row type, binds each WaitConfirmOrderModel's fields and status label, and opens the
 * order detail on tap. Each refresh calls RateApi.getWaitConfirmOrders with the date label and the
 * search text, then adds the result to the list or toasts the error message.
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

class MyOrderComfirmedFragment :
    ZKBaseFragment<FragmentClientBinding, DNPViewModel>() {

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int =
        R.layout.fragment_order_comfirmed

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is requested again after coming back from
        // OrderDetalActivity.
        recyclerView.page.autoRefresh()
    }

    override fun initData() {
        super.initData()

        // With load-more off, each refresh is one request that returns the whole list.
        recyclerView.page.setEnableLoadMore(false)
        recyclerView.linear {
            setup {
                addType<WaitConfirmOrderModel>(R.layout.item_order_comfirmed)
                onBind {
                    val model: WaitConfirmOrderModel = getModel()
                    findView<TextView>(R.id.tvOrderID).text = "订单编号：${model.orderCode}"
                    findView<TextView>(R.id.tv_time).text = model.createdTime
                    findView<TextView>(R.id.tvName).text = model.buyerName
                    findView<TextView>(R.id.tvMoney).text = "${model.amount}"
                    findView<TextView>(R.id.tv_owed).text = "${model.owedAmount}"
                    //orderRemark订单备注有时候会有NULL字符串
                    if (model.orderRemark.toString() == "null") {
                        findView<LinearLayout>(R.id.ll_remark).visibility = View.GONE
                    } else {
                        findView<LinearLayout>(R.id.ll_remark).visibility = View.VISIBLE
                        findView<TextView>(R.id.remark).text = "备注:${model.orderRemark}"
                    }
                    // Codes 1, 2 and 3 give their own labels, and 0 or null both mean no
                    // confirmation is needed. Any other code leaves tv_state untouched.
                    when (model.sellerConfirmStatus) {
                        1L -> {
                            findView<TextView>(R.id.tv_state).text = "待确认"
                        }

                        2L -> {
                            findView<TextView>(R.id.tv_state).text = "已确认"
                        }

                        3L -> {
                            findView<TextView>(R.id.tv_state).text = "已拒绝"
                        }

                        0L,null -> {
                            findView<TextView>(R.id.tv_state).text = "不需确认"
                        }
                    }
                }

                onClick(R.id.item) {
                    // layoutPosition is read at click time, so the model comes from the row the
                    // user actually tapped.
                    val model: WaitConfirmOrderModel = this@setup.getModel(layoutPosition)
                    OrderDetalActivity.start(context, model.orderCode, true)
                }
            }
        }.doOnRefresh(
            {
                //开始加载方法
                val api = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
                // While the label still reads 全部, set at the end of initData, the start date is
                // sent as null, which means no date filter.
                val dateStart: String? =
                    if (tvDateStart.text.toString() == "全部") null else tvDateStart.text.toString()
                // dateEnd holds the search box text, not a date, and is passed as the second
                // argument.
                val dateEnd: String =
                    etSearch.text.toString()
                api.getWaitConfirmOrders(dateStart, dateEnd)
            },
            {
                onSuccess {
                    recyclerView.addData(it)
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
        )
        // 搜索货物输入法事件
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                recyclerView.page.autoRefresh()
                // Returning true consumes the search action. Other actions return false, so their
                // default handling still runs.
                return@setOnEditorActionListener true
            }
            false
        }
        // This initial label keeps the start date unfiltered until the user picks one.
        tvDateStart.text = "全部"
        layoutStart?.singleClick {
            // The picked date replaces the label, so the following refresh sends it as dateStart.
            Utils.showDate(mActivity) {
                tvDateStart.text = it
                recyclerView.page.autoRefresh()
            }
        }
    }
}
