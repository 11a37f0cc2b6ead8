/*
 * Shows a searchable list of quoted customers and opens a quotation screen for the one the user
 * picks. On init the list refreshes by calling getQuotedCustomers with the search box text. The
 * keyboard search action and a successful bool state from the view model both run that same
 * refresh. Tapping an item's tvCopy asks the view model for that item's quotation detail. When
 * that state succeeds, QuotationActivity opens with the result, the launch model's buyerId and
 * true, while each failure shows its error in a toast.
 */
package com.cylevik.dnp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.drake.brv.utils.setup
import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.QuotDetailModel
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivitySelectQuotationBinding
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.doOnRefresh
import com.dranerio.common.ext.observeState
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.widget.TitleView
import com.dranerio.common.widget.brv.ZKBrv

class SelectQuotationActivity :
    ZKBaseTitleActivity<ActivitySelectQuotationBinding, DNPViewModel>() {

    var name = ""
    var index = 0
    var searchstr: String? = null
    var qDModel: QuotDetailModel? = null

    companion object {
        /**
         * The model is optional; when it is null, qDModel stays null and the buyerId passed on
         * later is null too.
         */
        fun start(context: Context, quotDetailModel: QuotDetailModel? = null) {
            val starter = Intent(context, SelectQuotationActivity::class.java)
            starter.putExtra("quotDetailModel", quotDetailModel)
            context.startActivity(starter)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_select_quotation

    override fun customTitleView(titleView: TitleView) {
        titleView.setTitle("选择客户报价单")
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun onResume() {
        super.onResume()
    }


    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)

        // Kept only for its buyerId, which the quotDetailModel observer forwards when opening
        // QuotationActivity.
        qDModel = intent.getParcelableExtra<QuotDetailModel>("quotDetailModel")

        findViewById<ZKBrv>(R.id.recyclerView).page.autoRefresh()
        // Load-more is disabled, so the list holds only what a refresh returns.
        findViewById<ZKBrv>(R.id.recyclerView).page.enableLoadMore = false

        findViewById<ZKBrv>(R.id.recyclerView).linear {
            setup {
                addType<QuotDetailModel>(R.layout.item_select_quotation)
                onBind {
                    val model = getModel<QuotDetailModel>()
                    findView<TextView>(R.id.tvName).text = model.buyerName
                    findView<TextView>(R.id.tvCode).text =
                        model.contactName + "  " + model.contactPhone
                }
                onClick(R.id.tvCopy) {
                    // The row is resolved from layoutPosition at click time, so the quotId belongs
                    // to the tapped item.
                    val model = this@setup.getModel<QuotDetailModel>(layoutPosition)
                    viewModel.getQuotDetailModel(model.quotId)
                }
            }
        }.doOnRefresh(
            {
                // The search text is read on each refresh rather than once, so every reload uses
                // the current query, and an empty box sends an empty string.
                ZKHttpApi.INSTANCE.getApi(RateApi::class.java).getQuotedCustomers(
                    findViewById<EditText>(R.id.etSearch).text.toString()
                )
            },
            {
                onSuccess {
                    findViewById<ZKBrv>(R.id.recyclerView).addData(it)
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            })

        // Pressing the keyboard's search action reloads the list with the typed query
        findViewById<EditText>(R.id.etSearch)
            .setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Only the search action consumes the event by returning true; any other
                    // action returns false so default handling continues.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        findViewById<ZKBrv>(R.id.recyclerView).page.autoRefresh()
                        return true
                    }
                    return false
                }
            })
    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel?.let { it ->
            observeState(it.bool) {
                onSuccess {
                    // A success here reloads the list with the current search text before showing
                    // the toast.
                    findViewById<ZKBrv>(R.id.recyclerView).page.autoRefresh()
                    ZKToastUtils.showShort("删除成功")
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }

            observeState(it.quotDetailModel) {
                onSuccess {
                    // Opens with the fetched detail, the buyerId of the model given at launch
                    // (null if none was given) and true.
                    QuotationActivity.start(
                        mActivity,
                        it,
                        qDModel?.buyerId,
                        true
                    )

                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
        }
    }

}
