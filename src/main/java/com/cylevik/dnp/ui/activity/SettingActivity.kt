/*
 * A settings screen for picking one of four storage periods with radio buttons. onInit requests
 * the current period and wires the save button; a loaded period arriving on it.str checks its
 * radio, which fires the change listener and so sets body. Save sends body through
 * setInvoicestoreperiod, and success on it.any shows a toast and closes the screen.
 */
package com.cylevik.dnp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RadioGroup
import android.widget.TextView
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivitySettingBinding
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.observeState
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.utils.singleClick
import com.dranerio.common.widget.TitleView

class SettingActivity: ZKBaseTitleActivity<ActivitySettingBinding, DNPViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_setting

    override fun customTitleView(titleView: TitleView) {
        titleView.setTitle("设置")
    }

    override fun initVariableId(): Int = BR.viewModel

    companion object{
        /**
         * Starts the screen with no extras, so all of its state comes from the load in onInit.
         */
        fun start(context: Context){
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }

    // Invoice storage period picked by the radio buttons, sent on save
    var body = "0"
    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // Only a checked change updates body (the loaded period checks its radio), so a save
        // before the period has loaded sends "0". An id outside the four leaves body as it was.
        findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener { group, checkedId ->
            when(checkedId){
                R.id.radio1->{body = "1"}
                R.id.radio2->{body = "3"}
                R.id.radio3->{body = "6"}
                R.id.radio4->{body = "12"}
            }
        }
        // Sends whatever body holds at tap time: radio1 gives 1, radio2 gives 3, radio3 gives 6
        // and radio4 gives 12.
        findViewById<TextView>(R.id.tvSave).singleClick {
            viewModel?.setInvoicestoreperiod(body)
        }
        // The load is requested after the listener is attached, so checking the loaded radio also
        // updates body.
        viewModel?.getInvoicestoreperiod()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.let {
            observeState(it.str) {
                onSuccess { period ->
                    val ids = mapOf("1" to R.id.radio1, "3" to R.id.radio2, "6" to R.id.radio3, "12" to R.id.radio4)
                    ids[period]?.let { id -> findViewById<RadioGroup>(R.id.radioGroup).check(id) }
                }
            }
            observeState(it.any) {
                // The success value itself is ignored.
                onSuccess {
                    ZKToastUtils.showShort("操作成功")
                    finish()
                }
            }
        }
    }
}
