/*
 * Shows a read-only preview of the quote items passed in through the Intent, and on send builds a
 * request map that goes to either the create or the edit call on the view model. start writes the
 * extras, and onInit reads them back under the same keys. initViewObservable watches the view
 * model's bool state. On success it shows a toast and closes the screen, and on failure it shows
 * the error message.
 */
package com.cylevik.dnp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.drake.brv.utils.setup
import com.cylevik.dnp.bean.QuotDetailModel
import com.cylevik.dnp.bean.QuotItem
import com.cylevik.dnp.bean.QuotProductModel
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivityQuotationViewBinding
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.observeState
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.utils.singleClick
import com.dranerio.common.widget.TitleView

class QuotationViewActivity : ZKBaseTitleActivity<ActivityQuotationViewBinding, DNPViewModel>() {
    companion object {
        /**
         * The extra keys here must match the keys read in onInit, or the preview opens with no
         * model and default flags.
         */
        fun start(
            context: Context, quotDetailModel: QuotDetailModel? = null,
            buyerId: Long? = null, create: Boolean,
        ) {
            context.startActivity(Intent(context, QuotationViewActivity::class.java).apply {
                putExtra("quotDetailModel", quotDetailModel)
                putExtra("buyerId", buyerId)
                putExtra("create", create)
            })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_quotation_view
    }

    override fun customTitleView(titleView: TitleView) {
        titleView.apply {
            setTitle("报价单预览")
        }
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun onResume() {
        super.onResume()
    }

    internal var quotDetailModel: QuotDetailModel? = null
    var searchstr: String? = null
    var index = 0
    var name: String = ""

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        quotDetailModel = intent.getParcelableExtra("quotDetailModel")
        // An absent buyerId reads as 0L, and an absent create flag reads as false, which selects
        // the edit path on send.
        val editbuyerId = intent.getLongExtra("buyerId", 0L)
        val create = intent.getBooleanExtra("create", false)

        // Paging is turned off because the rows come only from the parceled model and are added
        // once below.
        binding2.recyclerView.page.setEnableLoadMore(false)
        binding2.recyclerView.page.setEnableRefresh(false)
        binding2.recyclerView.linear {
            setup {
                addType<QuotProductModel>(R.layout.item_quotation_view)
                onBind {
                    val data=getModel<QuotProductModel>()
                    // The number shown is the 1-based layout position, so the first row shows "1".
                    findView<TextView>(R.id.index).text=(this.layoutPosition+1).toString()
                    findView<TextView>(R.id.oneStr).text=data.productTypeTitle1
                    findView<TextView>(R.id.twoStr).text=data.productTypeTitle2
                    findView<TextView>(R.id.tvname).text=data.goodsName
                    // For example, price 12.5 and goodsUnit kg give "12.5元/kg". A null field
                    // prints as the text "null" through toString.
                    findView<TextView>(R.id.numValue).text=
                        "${data.price.toString()}元/${data.goodsUnit.toString()}"
                }
            }
        }
        binding2.recyclerView.addData(quotDetailModel?.quotItems)
        binding2.llDeail.text = quotDetailModel?.buyerName
        //搜索
        binding2.etSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding2.recyclerView.page.autoRefresh()
                // Returning true consumes the search action, and any other editor action is left
                // for default handling.
                true
            } else {
                false
            }
        }
        //发送
        binding2.tvOnlinBuyer.singleClick {
            // The map allows null values until it is cast for the view model calls below.
            val map = HashMap<String, Any?>()
            map["buyerId"] = editbuyerId
            map["quotItems"] =
                quotDetailModel?.quotItems?.mapNotNull {
                    it?.let {
                        QuotItem(it.price, it.productId, it.quotItemId)
                    }
                }
            // Create sends only buyerId and quotItems. Edit also sends quotId, quotName and
            // quotRemark from the parceled model.
            if (create) {
                viewModel.quotationCreateModel(map as HashMap<String, Any>)
            } else {
                map["quotId"] = quotDetailModel?.quotId
                map["quotName"] = quotDetailModel?.quotName
                map["quotRemark"] = quotDetailModel?.quotRemark
                viewModel.quotationEditModel(map as HashMap<String, Any>)
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.run {
            this@QuotationViewActivity.observeState(bool) {
                this.onSuccess {
                    ZKToastUtils.showShort("处理成功")
                    finish()
                }
                // On failure the screen stays open, so the user can send again.
                this.onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
        }
    }
}
