/*
 * Lists the buyers who owe money and lets the user start settling one buyer's debt. doOnRefresh
 * fetches the list, filtered by the search box, and the list reloads on every resume and on the
 * keyboard search action. Tapping a row's tvFM button asks the view model for that buyer's owed
 * details. When they arrive, initViewObservable fills hashMap and shows cl_bottom, whose two
 * actions hand hashMap to DirectVerifitActivity or SelectOrderCancelActivity.
 */
package com.cylevik.dnp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import com.drake.brv.utils.setup
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivityVerifitDebtBinding
import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.OwedBuyerModel
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.doOnRefresh
import com.dranerio.common.ext.observeState
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.utils.singleClick
import com.dranerio.common.widget.TitleView

import kotlinx.android.synthetic.main.activity_verifit_debt.*

class VerifitDebtActivity : ZKBaseTitleActivity<ActivityVerifitDebtBinding, DNPViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_verifit_debt
    }

    override fun customTitleView(titleView: TitleView) {
        titleView.setTitle("核销欠款")
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
    companion object {
        /**
         * A null isOffline still goes into the extra, and onInit then reads it as false through
         * the getBooleanExtra default.
         */
        fun start(context: Context, isOffline: Boolean? = null) {
            val intent = Intent(context, VerifitDebtActivity::class.java)
            intent.putExtra("isOffline", isOffline)
            context.startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // autoRefresh runs the doOnRefresh request, so coming back from a settlement screen shows
        // the updated debts.
        recyclerView.page.autoRefresh()
    }

    var index = 0
    var searchstr: String? = null
    var name: String? = ""
    // Shared between the owedBuyerModel observer, which writes it, and the bottom-panel clicks,
    // which pass it on. All five keys are rewritten for each buyer, so no values are left over
    // from an earlier buyer.
    var hashMap = HashMap<String, Any?>()
    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        val isOffline = intent.getBooleanExtra("isOffline", false)
        // Only one page is ever requested (page 1, size 100), so with load-more off any buyers
        // past the first 100 are not shown.
        recyclerView.page.isEnableLoadMore = false
        recyclerView.linear {
            setup {
                addType<OwedBuyerModel>(R.layout.item_verifit_debt)
                onBind {
                    val model = getModel<OwedBuyerModel>()
                    findView<TextView>(R.id.tvName).text = model.buyerName
                    findView<TextView>(R.id.tvCode).text = "${model.owedAmount}元"
                }
                onClick(R.id.item) {
                    val model = getModel<OwedBuyerModel>(layoutPosition)
                    BuyerDetailActivity.start(mActivity, model.buyerId)
                }
                this.onClick(R.id.tvFM) {
                    // Nothing changes here directly; the result arrives through the owedBuyerModel
                    // observer in initViewObservable, which opens the bottom panel.
                    viewModel?.getBuyerOwedModel(getModel<OwedBuyerModel>(modelPosition).buyerId)
                }
            }

        }.doOnRefresh({
            val s: String = findViewById<EditText>(R.id.etSearch).text.toString()
            // Only a zero-length box counts as no search, so a lone space is sent as the search
            // text " ".
            if (s.isNotEmpty()) {
                searchstr = s
                ZKHttpApi.INSTANCE.getApi(RateApi::class.java).getOwedBuyers(isOffline, searchstr, 1, 100)
            } else {
                searchstr = null
                ZKHttpApi.INSTANCE.getApi(RateApi::class.java).getOwedBuyers(isOffline, null, 1, 100)
            }

        }, {
            onSuccess {
               recyclerView.addData(it.items)
            }
            onFailed(BuyerErrorHandler)
        })
        findViewById<EditText>(R.id.etSearch).setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // Only the search key is consumed; other actions return false and get the
                // keyboard's default handling.
                EditorInfo.IME_ACTION_SEARCH -> {
                    recyclerView.page.autoRefresh()
                    true
                }
                else -> {
                    false
                }
            }
        }
        cl_redit_debt.singleClick {
            // The panel is hidden before leaving, so it does not reappear when the user comes
            // back. cb_state only hides it.
            cl_bottom.visibility = View.GONE
            DirectVerifitActivity.start(mActivity, hashMap, false)
        }
        ll_select_debt.singleClick {
            cl_bottom.visibility = View.GONE
            SelectOrderCancelActivity.start(mActivity, hashMap)
        }
        cb_state.singleClick {
            cl_bottom.visibility = View.GONE
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            observeState(bool) {
                onSuccess {
                    // A successful bool result reloads the list so it matches the server.
                    recyclerView.page.autoRefresh()
                    ZKToastUtils.showShort("删除成功")
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
            observeState(owedBuyerModel) {
                onSuccess {
                    cl_bottom.visibility = View.VISIBLE
                    // toString turns a null field into the text "null". isOffline and
                    // relatedOrderCodes are stored as they are, not as strings.
                    hashMap.put("buyerName", it.buyerName.toString())
                    hashMap.put("buyerId", it.buyerId.toString())
                    hashMap.put("ownAmount", it.owedAmount.toString())
                    hashMap.put("isOffline", it.isOffline)
                    hashMap.put("relatedOrderCodes", it.relatedOrderCodes)

                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
        }
    }
}
