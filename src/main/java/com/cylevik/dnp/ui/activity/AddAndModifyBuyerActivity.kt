/*
 * Screen for adding an offline buyer or editing an existing one, with the mode chosen by whether
 * start() passed a BuyerDetailModel. onInit reads that extra and, in edit mode, fills in the
 * fields. The title bar's save button checks the input, builds a key/value map and sends it to the
 * view model as either an edit or a create call. initViewObservable watches two view model states
 * and closes the screen once either reports success. The title is set through mTitleView, which
 * only customTitleView assigns, so it stays unset if that has not run before onInit.
 */
package com.cylevik.dnp.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.cylevik.dnp.bean.BuyerDetailModel
import com.cylevik.dnp.utils.Utils
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivityAddAndModifyBuyerBinding
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.observeState
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.widget.TitleView
import com.dranerio.core.log.ZKLog
import kotlinx.android.synthetic.main.activity_add_and_modify_buyer.*

/**
 * 功能描述：新增或者修改买家--
 */
class AddAndModifyBuyerActivity :
    ZKBaseTitleActivity<ActivityAddAndModifyBuyerBinding, DNPViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_add_and_modify_buyer
    }

    // Keeps the title view for onInit, which sets the add or edit title through it, and wires the
    // save button.
    override fun customTitleView(titleView: TitleView) {
        mTitleView = titleView
        titleView.setRightText("保存")
        titleView.setRightTextStyle(
            TitleView.RightTextStyle.TEXT_ROUND_BACKGROUND,
            resources.getColor(R.color.theme)
        )
        titleView.setOnRightTextClickListener {
            if (etName.text.toString().isEmpty()) {
                ZKToastUtils.showShort("请输入买家名称")
                etName.isFocusable = true
                etName.requestFocus()
                etName.setText("")
                return@setOnRightTextClickListener
            }
            if (cb_state_remind.isChecked) {
                if (et_creditLimited.text.toString().toDoubleOrNull() == null) {
                    ZKToastUtils.showShort("请输入赊欠限额")
                    return@setOnRightTextClickListener
                }
            }
            if (!Utils.isValidPhoneNumber(etPhone.text.toString())) {
                ZKToastUtils.showShort("手机号码不合法")
                return@setOnRightTextClickListener
            }
            // The map carries name, phone, remark, creditLimited and status, plus id in edit mode.
            val map = HashMap<String, Any?>()
            map["name"] = etName.text.toString()
            map["phone"] = etPhone.text.toString()
            map["remark"] = et_describe.text.toString()
            //选择了赊欠提醒时提交输入的限额，否则为 0
            if (cb_state_remind.isChecked) {
                map["creditLimited"] = et_creditLimited.text.toString().toDouble()
            }else{
                map["creditLimited"] = 0.00
            }
            // A checked cb_state is sent as 2L, otherwise 1L. onInit maps 2L back to a checked
            // box.
            map["status"] = if (cb_state.isChecked) {
                2L
            } else {
                1L
            }
            // A loaded buyer means edit mode, so its id is added to tell the server which record
            // to update.
            if (buyerDetailModel != null) {
                map["id"] = buyerDetailModel?.id
                viewModel?.editBuyer(map as HashMap<String, Any>)
            } else {
                viewModel?.createOfflineBuyer(map as HashMap<String, Any>)
            }
        }
    }

    // Null means add mode. onInit sets this from the intent extra.
    var buyerDetailModel: BuyerDetailModel? = null
    var enterpriseType: String = "1"
    // Gives the data binding variable id that the base class binds the view model to.
    public override fun initVariableId(): Int {
        return BR.viewModel
    }

    var mTitleView: TitleView? = null

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // The key must match the one used in start().
        buyerDetailModel = intent.getParcelableExtra("buyerDetailModel")
        if (buyerDetailModel == null) {
            mTitleView?.setTitle("添加线下买家")
            etName.setEnabled(true)
            etPhone.setEnabled(true)
        } else {
            //修改的操作
            mTitleView?.setTitle("修改买家")
            etName.setText(buyerDetailModel?.name)
            etPhone.setText(buyerDetailModel?.phone)
            et_describe.setText(buyerDetailModel?.remark)
            cb_state.isChecked = buyerDetailModel?.status == 2L
            // The reminder is turned on only for a limit above zero. A stored 0.0 leaves the box
            // unchecked and the input hidden, which matches the 0.00 that save sends when the
            // reminder is off.
            if (buyerDetailModel?.creditLimited!=null){
                if (buyerDetailModel?.creditLimited!! > 0.00){
                    cb_state_remind.isChecked =true
                    rl_owed_remind_input.visibility = View.VISIBLE
                    et_creditLimited.setText(buyerDetailModel?.creditLimited.toString())
                }
            }
        }

        //设置 描述 字数
        et_describe.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                ZKLog.d("  ------  $s")
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                ZKLog.d("  ------  $s")
            }

            // Shows the length against 20. For example, 25 characters display "(25/20)（超出20字）" in
            // red, while 20 or fewer show in grey. The save handler does not check this length.
            override fun afterTextChanged(s: Editable) {
                ZKLog.d("  ------  $s")
                val count = s.length
                if (count <= 20) {
                    tv_describe_count.text = "($count/20)"
                    tv_describe_count.setTextColor(Color.parseColor("#B5B6BA"))
                } else {
                    tv_describe_count.text = "($count/20)" + "（超出20字）"
                    tv_describe_count.setTextColor(Color.RED)
                }
            }
        })
        //设置赊欠限额
        cb_state_remind.setOnClickListener {
            //如果选择了提醒，显示输入框
            if (cb_state_remind.isChecked) {
                rl_owed_remind_input.visibility = View.VISIBLE
            } else {
                rl_owed_remind_input.visibility = View.GONE
                et_creditLimited.setText("")
            }
        }
    }

    // Both observed states react the same way: a success toast and finish(), or a toast with the
    // server error message on failure.
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            this@AddAndModifyBuyerActivity.observeState(bool) {
                onSuccess { dataBoolean ->
                    ZKToastUtils.showShort("操作成功")
                    finish()

                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
            this@AddAndModifyBuyerActivity.observeState(buyerModel) {
                onSuccess {
                    ZKToastUtils.showShort("处理成功")
                    finish()
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
        }
    }

    companion object {
        /**
         * Passing null opens the screen in add mode, and a non-null model opens it for editing
         * that buyer.
         */
        fun start(context: Context, buyerDetailModel: BuyerDetailModel?) {
            val intent =
                Intent(context, AddAndModifyBuyerActivity::class.java)
            intent.putExtra("buyerDetailModel", buyerDetailModel)
            context.startActivity(intent)
        }
    }

}
