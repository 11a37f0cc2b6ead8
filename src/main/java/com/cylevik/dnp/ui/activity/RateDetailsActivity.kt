/*
 * An invoice line-item entry screen lets the user fill rows of name, price, quantity and tax rate,
 * then submits them through DNPViewModel.create. The invoice header comes from the intent extra
 * or, when that is absent, is loaded by id through getRateHead, whose observer stores it and sets
 * rateType to 1. Rows live in dataList as AddRateBean models bound by a BRV adapter, whose text
 * watchers call compute to refresh each row's total, tax and model fields. Tax codes arrive on the
 * "rateCode" LiveEventBus channel for the row remembered in index, and saving either creates
 * directly (rateType 1) or goes through computeTotalMoney's amount check.
 */
package com.cylevik.dnp.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextWatcher
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.Observer
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cylevik.dnp.bean.AddRateBean
import com.cylevik.dnp.bean.InvoiceOutItemBean
import com.cylevik.dnp.bean.RateCodeBean
import com.cylevik.dnp.bean.SellerUserBean
import com.cylevik.dnp.utils.DialogUtils
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivityRateDetailsBinding
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.observeState
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.utils.singleClick
import com.dranerio.common.widget.TitleView
import com.dranerio.core.utils.ZKMmkvUtils
import kotlinx.android.synthetic.main.activity_rate_details.*
import java.math.BigDecimal
import java.math.RoundingMode

class RateDetailsActivity : ZKBaseTitleActivity<ActivityRateDetailsBinding, DNPViewModel>() {
    var data: InvoiceOutItemBean? = null
    /**
     * Only the rateHeadData success handler sets this to 1, and the save handler reads it to
     * decide whether the row totals must match the invoice amount.
     */
    var rateType = 0 //0 手动  1 读取
    var sellerUserBean: SellerUserBean? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_rate_details
    }

    override fun customTitleView(titleView: TitleView) {
        titleView.setTitle("开票信息")
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * The list starts with one blank row, so the screen opens with an empty line item ready to
     * fill.
     */
    var dataList = mutableListOf(AddRateBean())
    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        data = intent.getParcelableExtra("invoiceOutItemBean")
        // If the "id" extra is missing, toString on the null result yields the text "null". This
        // id is sent to getRateHead when no header object was passed.
        id = intent.getStringExtra("id").toString()
        recyclerView.linear().setup {
            addType<AddRateBean> { R.layout.item_rate_details }
            onBind {
                val model = getModel<AddRateBean>()
                val etAmount = findView<EditText>(R.id.etAmount)
                val etPrice = findView<EditText>(R.id.etPrice)
                val etName = findView<EditText>(R.id.etName)
                val tvTaxMoney = findView<TextView>(R.id.tvPriceAmount)
                val tvRateMoney = findView<TextView>(R.id.tvRateMoney)
                val tvRate = findView<TextView>(R.id.tvRate)
                findView<TextView>(R.id.tvRateCode).text = model.code
                (etAmount.tag as? TextWatcher)?.let { etAmount.removeTextChangedListener(it) }
                (etPrice.tag as? TextWatcher)?.let { etPrice.removeTextChangedListener(it) }
                (etName.tag as? TextWatcher)?.let { etName.removeTextChangedListener(it) }
                // The previous binding's watchers were removed just above, so these setText calls
                // trigger no compute and no name write into the newly bound model.
                etName.setText(model.name)
                etAmount.setText(model.quantity.toString())
                etPrice.setText(model.price.toString())
                tvRate.text = model.taxRate.toString()
                // addTextChangedListener returns the watcher it adds, and keeping it in the tag
                // lets the next bind of this recycled view remove it. The watcher reads both
                // fields' current text, so a change to either field recomputes the row.
                etAmount.tag = etAmount.addTextChangedListener(afterTextChanged = {
                    compute(
                        etPrice.text.toString(),
                        etAmount.text.toString(),
                        tvTaxMoney,
                        tvRateMoney,
                        getModel()
                    )
                })
                // Whenever focus changes, the cursor is moved to the end of the quantity text.
                etAmount.setOnFocusChangeListener { view, b ->
                    val txt = findView<EditText>(R.id.etAmount).text
                    txt?.let { it1 -> etAmount.setSelection(it1.length) }
                }
                etPrice.tag = etPrice.addTextChangedListener(afterTextChanged = {
                    compute(
                        etPrice.text.toString(),
                        etAmount.text.toString(),
                        tvTaxMoney,
                        tvRateMoney,
                        getModel()
                    )
                })
                // The name watcher writes only the model's name, because totals do not depend on
                // it.
                etName.tag = etName.addTextChangedListener(afterTextChanged = {
                    getModel<AddRateBean>().name = it?.toString()
                })
            }
            // The picker lists commonList, which the addRateList observer fills. Choice type "1"
            // copies the chosen entry into this row's views and model. Any other type asks the
            // view model to cancel that common entry by its id.
            onClick(R.id.tvCY) {
                if (commonList.isEmpty()) {
                    ZKToastUtils.showShort("未添加常用项")
                    return@onClick
                }
                DialogUtils.selectOne(mActivity, commonList as MutableList<AddRateBean>) { it, type ->
                    if (type == "1") {
                        findView<EditText>(R.id.etName).setText(it.name)
                        // Setting the price text fires this row's price watcher, so compute
                        // refreshes the total and tax with the new price.
                        findView<EditText>(R.id.etPrice).setText(it.price)
                        findView<TextView>(R.id.tvRateCode).text = it.code
                        findView<TextView>(R.id.tvRate).text = it.taxRate.toString()
                        val model = getModel<AddRateBean>()
                        model.name = it.name
                        model.code = it.code
                        model.taxRate = it.taxRate
                        model.price = it.price
                        model.taxItemId = it.id
                    } else {
                        viewModel?.cancelCommon(it.id)
                    }
                }
            }
            // The bound model is removed from dataList and the whole list is redrawn.
            onClick(R.id.tvDelete) {
                dataList.remove(getModel())
                recyclerView.adapter?.notifyDataSetChanged()
            }
            // The row position is kept in index so rateCodeObserver knows which dataList entry to
            // update when a RateCodeBean arrives on "rateCode".
            onClick(R.id.tvAddCode) {
                index = modelPosition
                CodingCommonActivity.start(mActivity, findView<EditText>(R.id.etName).text.toString())
            }
        }
        recyclerView.bindingAdapter.setModels(dataList)

        // With no header in the intent, it is fetched by id, and rateHeadData's observer fills the
        // header views later. Otherwise the header views are filled at once.
        if (data == null) {
            viewModel?.getRateHead(id)
            sellerUserBean = ZKMmkvUtils.getParcelable("sellerUserBean", SellerUserBean::class.java)
        } else {
            findViewById<TextView>(R.id.tvName).text = data?.buyerName.toString()
            findViewById<TextView>(R.id.tvCode).text = data?.buyerTaxCode.toString()
            findViewById<TextView>(R.id.tvMoney).text = "¥：${data?.amount}"
        }
        // A new row gets an empty price, is appended, and the list scrolls to it as the last
        // position.
        findViewById<TextView>(R.id.tvAdd).singleClick {
            val addRateBean = AddRateBean()
            addRateBean.price = ""
            dataList.add(addRateBean)
            recyclerView.bindingAdapter.setModels(dataList)
            recyclerView.bindingAdapter.notifyDataSetChanged()
            recyclerView.scrollToPosition(dataList.size - 1)//滑动到指定位置
        }
        // Saving runs only after the confirmation dialog. With a fetched header (rateType 1), the
        // rows are sent with the header id cleared and no amount check. Otherwise
        // computeTotalMoney decides.
        findViewById<TextView>(R.id.tvSave)?.singleClick {
            DialogUtils.exitDialog(mActivity) {
                httpType = "1"
                if (rateType == 1) {
                    data?.items = dataList
                    data?.id = ""
                    data?.invoiceType = invoiceType
                    viewModel.create(data)
                } else {
                    computeTotalMoney()
                }
            }
        }
        // invoiceType keeps its default "1" until a radio button is checked, and both save paths
        // copy it into the header.
        findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener { _, checkedId ->
            // 判断当前选中的哪个RadioButton
            if (checkedId == R.id.radio1) {
                invoiceType = "1"
            } else if (checkedId == R.id.radio2) {
                invoiceType = "2"
            }
        }
        viewModel?.getCommonUseById(data?.sellerEnterpriceId)

    }

    /**
     * After the permission is granted, a call is placed to the buyer's phone number from the
     * current header.
     */
    override fun onPermissionSuccess(requestCode: Int) {
        super.onPermissionSuccess(requestCode)
        val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:" + data?.buyerTel))
        startActivity(intent)
    }

    var commonList: List<AddRateBean> = ArrayList()

    /**
     * index stays -1 until a tvAddCode click sets a row. The incoming taxRate is converted to
     * Double for the row model, and only that row is redrawn.
     */
    private val rateCodeObserver = Observer<RateCodeBean> {
        dataList[index].code = it?.code
        dataList[index].taxRate = it?.taxRate?.toDouble()
        recyclerView.adapter?.notifyItemChanged(index)
    }

    override fun onDestroy() {
        // The observer was registered with observeForever, which has no lifecycle owner, so it
        // must be removed here or it would outlive the activity.
        LiveEventBus.get("rateCode", RateCodeBean::class.java).removeObserver(rateCodeObserver)
        super.onDestroy()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            // The common items loaded by getCommonUseById replace commonList, which feeds the tvCY
            // picker.
            observeState(addRateList) {
                onSuccess {
                    commonList = it
                }
            }
            observeState(str) {
                onSuccess {
                    DialogUtils.imageDialog(mActivity, it)
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
            observeState(any) {
                onSuccess {
                    ZKToastUtils.showShort("操作成功")
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
            // A fetched header replaces data and switches saving to the unchecked create path.
            observeState(rateHeadData) {
                onSuccess {
                    data = it
                    rateType = 1
                    findViewById<TextView>(R.id.tvName).text = data?.buyerName.toString()
                    findViewById<TextView>(R.id.tvCode).text = data?.buyerTaxCode.toString()
                    findViewById<TextView>(R.id.tvMoney).text = "¥：${data?.amount}"
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
        }
        LiveEventBus
            .get("rateCode", RateCodeBean::class.java)
            .observeForever(rateCodeObserver)
    }

    companion object {
        fun start(context: Context, data: InvoiceOutItemBean?, id: String? = "") {
            val starter = Intent(context, RateDetailsActivity::class.java)
                .putExtra("invoiceOutItemBean", data)
                .putExtra("id", id)
            context.startActivity(starter)
        }
    }

    /**
     * Computes the row's tax from a tax-inclusive total as total / (1 + rate) × rate. For price
     * 100, quantity 2 and rate 0.13, the total is 200.0 and the tax is 23.00885…, shown as 23.01.
     * The model's total, price and quantity are updated only when both texts parse as numbers.
     */
    fun compute(pri: String, num: String, textView: TextView, tv_rate: TextView, item: AddRateBean) {
        if (pri.toDoubleOrNull() != null && num.toDoubleOrNull() != null) {
            val price: Double = pri.toDouble()
            val quantity: Double = num.toDouble()
            val p: Double = price * quantity
            textView.text = "总价：${p}"
            val rate = p/(1+ item.taxRate!!)*item.taxRate!!
            tv_rate.text = "税额：${BigDecimal(rate).setScale(2, RoundingMode.HALF_UP).toDouble()}"
            item.totalMoney = p.toString()
            item.price = pri
            item.quantity = quantity
        } else {
            textView.text = "总价：0"
            tv_rate.text = "税额：0"
            // A cleared price or quantity leaves no total for computeTotalMoney to sum.
            item.totalMoney = ""
        }
    }

    /**
     * index names the row awaiting a tax code, httpType is reset to "1" before each save, and id
     * is replaced by the intent extra in onInit.
     */
    var index = -1
    var httpType = "1"
    var id = "1"
    @SuppressLint("NotifyDataSetChanged")
    fun computeTotalMoney() {
        // Rows whose totalMoney is null or empty add nothing. The others are parsed and summed
        // into totalDouble.
        var amount: Double? = null
        var totalDouble = 0.0
        for (item in dataList) {
            val totalMoney = item.totalMoney
            if (!(totalMoney == null || totalMoney.isEmpty())) {
                amount = totalMoney.toDouble()
                if (amount != null) {
                    totalDouble += amount
                }
            }
        }
        var totalAmount: Double? = null
        // The header amount is stored as text and parsed here. It stays null if there is no header
        // or no amount.
        val amountString = data?.amount
        if (amountString != null) {
            totalAmount = amountString.toDouble()
        }
        // Save goes ahead only when the rows sum, rounded to 2 places, to the invoice amount: rows
        // 10.5 and 20 match an amount of "30.5". A null amount never matches, so it always shows
        // the toast.
        if(totalAmount != null && BigDecimal(totalDouble).setScale(2, RoundingMode.HALF_UP).compareTo(BigDecimal(totalAmount).setScale(2, RoundingMode.HALF_UP)) == 0){
            // On a match, all rows and the selected invoice type are attached to the header and
            // sent to create.
            data?.items = dataList
            data?.invoiceType = invoiceType
            viewModel.create(this.data)
        }else{
            ZKToastUtils.showShort("填写金额和开票金额不一致")
        }
    }
    var invoiceType = "1"
}
