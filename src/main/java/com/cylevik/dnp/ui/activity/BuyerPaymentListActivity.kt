/*
 * Shows one buyer's payment records as a list and opens a payment's detail screen when a row is
 * tapped. The buyer id arrives as an intent extra set by start, and onInit reads it. Each refresh
 * requests one page from RateApi and appends the returned items to the recycler view's page.
 */
package com.cylevik.dnp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import com.drake.brv.utils.setup
import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.CompanyBean
import com.cylevik.dnp.bean.PaymentInfo
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivityRecyclerviewBinding
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.doOnRefresh
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.widget.TitleView

import kotlinx.android.synthetic.main.activity_recyclerview.*

class BuyerPaymentListActivity :
    ZKBaseTitleActivity<ActivityRecyclerviewBinding, DNPViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_recyclerview

    override fun customTitleView(titleView: TitleView) {
        titleView.setTitle("买家还款列表")
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    var dataList = mutableListOf<CompanyBean>().apply {
        add(CompanyBean())
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // When the "buyerId" extra is absent, the request is sent with id 0.
        var ID = intent.getLongExtra("buyerId", 0L)
        // Paging up is off, so rows are only loaded through refresh.
        recyclerView.page.setEnableLoadMore(false)

        // Triggers the doOnRefresh request below, so the first page loads without the user
        // pulling.
        recyclerView.page.autoRefresh()
        recyclerView.linear {
            setup {
                addType<PaymentInfo>(R.layout.item_buyer_payment)
                onBind {
                    getModel<PaymentInfo>().let {
                        // The amount is followed by the yuan suffix, e.g. 25.5 shows as "25.5元".
                        findView<TextView>(R.id.tv_pay_num).text = "${it.paidAmount}元"
                        findView<TextView>(R.id.tv_pay_name).text = it.payMethodName
                        findView<TextView>(R.id.tvTime).text = it.payTime
                    }
                }
                onClick(R.id.item) {
                    // layoutPosition picks the PaymentInfo for the row that was clicked.
                    getModel<PaymentInfo>(layoutPosition).let {
                        BuyerPamentDetalActivity.start(
                            context,
                            it.paymentId
                        )
                    }
                }
            }
        }.doOnRefresh({
            var api = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
            // Asks for the page at the current page index, 10 records per page.
            api.getBuyerPaymentsPage(ID, recyclerView.page.index, 10)

        }) {
            onSuccess {
                recyclerView.addData(it.items)
            }
            onFailed {
                // The server's error message is shown as a short toast.
                ZKToastUtils.showShort(it.errorMsg)
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
    }

    companion object {
        /**
         * The id is stored under the same "buyerId" key that onInit reads.
         */
        fun start(context: Context, buyerId: Long?) {
            val intent = Intent(context, BuyerPaymentListActivity::class.java)
            intent.putExtra("buyerId", buyerId)
            context.startActivity(intent)
        }
    }
}
