/*
 * Lists customers who have no quotation yet, fetched from RateApi by the keyword in the search
 * box. Each row can open the quotation-selection screen or start a new quotation for that buyer.
 * Every reload goes through the list's page.autoRefresh(), which runs on resume, on the keyboard
 * search action and on a LiveEventBus event. The refresh callback reads the search text when it
 * runs, so each query uses the current field contents.
 */
package com.cylevik.dnp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.drake.brv.utils.setup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.QuotDetailModel
import com.cylevik.dnp.ui.activity.QuotationActivity
import com.cylevik.dnp.ui.activity.SelectQuotationActivity
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.FragmentClientBinding
import com.dranerio.common.base.fragment.ZKBaseFragment
import com.dranerio.common.ext.doOnRefresh
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.widget.brv.ZKBrv

class NoQuotationFragment : ZKBaseFragment<FragmentClientBinding, DNPViewModel>() {

    override fun initContentView(inflater: LayoutInflater,
                                 container: ViewGroup?,
                                 savedInstanceState: Bundle?): Int = R.layout.fragment_quotation

    override fun initVariableId(): Int = BR.viewModel

    override fun onResume() {
        super.onResume()
        // The list reloads each time the fragment returns to the foreground, not only on first
        // display.
        requireView().findViewById<ZKBrv>(R.id.recyclerView).page.autoRefresh()
    }

    override fun initData() {
        super.initData()

        // With load-more turned off, only the rows from the single refresh request are shown.
        requireView().findViewById<ZKBrv>(R.id.recyclerView).page.enableLoadMore = false

        requireView().findViewById<ZKBrv>(R.id.recyclerView).linear {
            setup {
                addType<QuotDetailModel>(R.layout.item_online_customer_no_quotation)

                onBind {
                    val model = getModel<QuotDetailModel>()
                    findView<TextView>(R.id.tvName).text = model.buyerName
                    findView<TextView>(R.id.tvCode).text =
                        "${model.contactName}  ${model.contactPhone}"
                }

                onClick(R.id.tv_copy) {
                    // layoutPosition is read when the click happens, so the model is the one in
                    // the tapped row.
                    val model = this@setup.getModel<QuotDetailModel>(layoutPosition)
                    SelectQuotationActivity.start(context, model)
                }

                onClick(R.id.tv_quotation) {
                    val model = this@setup.getModel<QuotDetailModel>(layoutPosition)
                    QuotationActivity.start(context, model, model.buyerId, true)
                }
            }
        }.doOnRefresh(
            {
                // The text is read inside the refresh callback, so each reload sends the current
                // keyword; an empty box sends an empty keyword.
                val tvKeywords =
                    requireView().findViewById<EditText>(R.id.etSearch).text.toString()
                ZKHttpApi.INSTANCE.getApi(RateApi::class.java).getNotQuotedCustomers(tvKeywords)
            },
            {
                onSuccess {
                    requireView().findViewById<ZKBrv>(R.id.recyclerView).addData(it)
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
        )

        requireView().findViewById<EditText>(R.id.etSearch).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                requireView().findViewById<ZKBrv>(R.id.recyclerView).page.autoRefresh()
                true
            } else {
                false
            }
        }

        // Any String posted on this key reloads the list; viewLifecycleOwner ends the subscription
        // when the fragment's view is destroyed.
        LiveEventBus.get("刷新", String::class.java)
            .observe(viewLifecycleOwner) {
                requireView().findViewById<ZKBrv>(R.id.recyclerView).page.autoRefresh()
            }
    }
}
