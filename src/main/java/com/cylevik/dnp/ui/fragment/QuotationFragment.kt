/*
 * Shows a searchable list of quoted customers and lets the user delete one or open its quotation.
 * Each resume and each search-key press calls autoRefresh, which fetches customers matching the
 * search text and binds them as QuotDetailModel rows. Tapping a row or its quotation button sets
 * isSelect, then asks the view model for that quotation's details. When the details arrive, the
 * quotDetailModel observer reads isSelect to pick the editable or the read-only activity. Deletes
 * go through the view model, and the bool observer reports the result.
 */
package com.cylevik.dnp.ui.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.drake.brv.utils.setup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.QuotDetailModel
import com.cylevik.dnp.ui.activity.QuotationActivity
import com.cylevik.dnp.ui.activity.QuotationViewActivity
import com.cylevik.dnp.utils.DialogUtils
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.FragmentClientBinding
import com.dranerio.common.base.fragment.ZKBaseFragment
import com.dranerio.common.ext.doOnRefresh
import com.dranerio.common.ext.observeState
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.widget.brv.ZKBrv
import android.widget.TextView
import kotlinx.android.synthetic.main.fragment_quotation.*

class QuotationFragment : ZKBaseFragment<FragmentClientBinding, DNPViewModel>() {
    var mTitle: String? = null
    // true opens the editable quotation, false the read-only view
    var isSelect = true
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)= R.layout.fragment_quotation

    override fun initVariableId(): Int= BR.viewModel

    override fun onResume() {
        super.onResume()
        // The list reloads every time the fragment becomes visible again, such as after returning
        // from a quotation activity started below.
        recyclerView.page.autoRefresh()
    }
    override fun initData() {
        super.initData()
        // Load-more is off, so each refresh's single request supplies the whole list.
        recyclerView.page.setEnableLoadMore(false)
        recyclerView.linear {
                setup {
                    addType< QuotDetailModel>(R.layout.item_online_customer_quotation)
                    onBind {
                        val model = getModel<QuotDetailModel>()
                        findView<TextView>(R.id.tvName).text = model.buyerName
                        findView<TextView>(R.id.tvCode).text =
                            model.contactName + "  " + model.contactPhone
                    }
                    onClick(R.id.tv_delete) {
                        DialogUtils.titleTwoBtnDialog(context,

                            "确定要删除该客户报价单吗？","删除后将不可恢复","确定删除","我再想想",
                            { _ ->
                                val model = getModel<QuotDetailModel>(layoutPosition)
                                viewModel.deleteQuotationModel(model.quotId)
                            }
                        )
                    }
                    onClick(R.id.tv_quotation) {
                        var model=getModel<QuotDetailModel>(layoutPosition)
                        // The flag must be set before the request because the observer reads it
                        // only when the response arrives. A second tap before that response
                        // changes which screen the first result opens.
                        isSelect=true
                        viewModel.getQuotDetailModel(model.quotId)

                    }
                    onClick(R.id.item) {
                        var model=getModel<QuotDetailModel>(layoutPosition)
                        isSelect = false
                        viewModel.getQuotDetailModel(model.quotId)

                    }
                }
            }.doOnRefresh({
                // Each refresh sends whatever text is currently in the search field.
                ZKHttpApi.INSTANCE.getApi(RateApi::class.java).getQuotedCustomers(etSearch.text.toString() )

            },{
                onSuccess {
                    recyclerView.addData(it)
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
        )
        etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action is consumed. Any other action returns false so the
                // default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    recyclerView.page.autoRefresh()
                    return true
                }
                return false
            }
        })
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // viewModel is nullable here, so no observers are registered if it is absent.
        viewModel?.let{ it ->
            observeState(it.bool){
                onSuccess {
                    ZKToastUtils.showShort("处理成功")
                    // After a successful delete, the list is reloaded and a message is posted on
                    // the event-bus key so other listeners can refresh too.
                    recyclerView.page.autoRefresh()
                    LiveEventBus.get<String>("刷新").post("刷新")
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
            observeState(it.quotDetailModel){
                onSuccess {
                    // The same detail response serves both taps. Only isSelect decides between
                    // QuotationActivity and QuotationViewActivity, both given the buyerId from the
                    // response.
                    if(isSelect) {
                        QuotationActivity.start(mActivity!!, it, it.buyerId, false)
                    }else{
                        QuotationViewActivity.start(mActivity!!, it, it.buyerId, false)
                    }
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
        }
    }
}
