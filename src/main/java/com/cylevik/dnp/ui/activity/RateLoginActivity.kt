/*
 * Logs in to the e-tax account in two steps: tapping tvCode sends entId and the typed password
 * through loginSms, and tapping tvSave sends entId, the SMS code and traceno through submitSms. A
 * successful str result stores traceno and starts a 60-second countdown on tvCode, so submitting
 * depends on an earlier successful loginSms. A successful any result posts "刷新" on LiveEventBus
 * and closes the screen. Failures of either request show their errorMsg as a toast, and the
 * countdown is cancelled when the activity is destroyed.
 */
package com.cylevik.dnp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.EditText
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cylevik.dnp.bean.SellerUserBean
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivityRateloginBinding
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.observeState
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.utils.singleClick
import com.dranerio.common.widget.TitleView
import com.dranerio.core.utils.ZKMmkvUtils

class RateLoginActivity : ZKBaseTitleActivity<ActivityRateloginBinding, DNPViewModel>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RateLoginActivity::class.java))
        }
    }

    /**
     * countDownTimer creates this once and reuses it on later calls; onDestroy cancels it.
     */
    private var timer: CountDownTimer? = null

    override fun getLayoutId(): Int = R.layout.activity_ratelogin

    override fun customTitleView(titleView: TitleView) {
        titleView.setTitle("电子税务登录")
    }

    override fun initVariableId(): Int = com.velvelix.dnp.BR.viewModel

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        val user =
            ZKMmkvUtils.getParcelable("sellerUserBean", SellerUserBean::class.java)
        findViewById<TextView>(R.id.tvName).text = "登录账号：" + user?.dlzh
        findViewById<TextView>(R.id.tvCode).singleClick {
            val map: HashMap<String, Any> =
                HashMap()
            map["seller_EnterpriseID"] = ZKMmkvUtils.getString("entId")
            map["gsnsmm"] = findViewById<EditText>(R.id.etPassword).text.toString()
            viewModel?.loginSms(map)
        }
        findViewById<TextView>(R.id.tvSave).singleClick {
            val map: HashMap<String, Any> =
                HashMap()
            map["seller_EnterpriseID"] = ZKMmkvUtils.getString("entId")
            map["smsCode"] = findViewById<EditText>(R.id.etCode).text.toString()
            // Holds the value from the last successful loginSms; before any success it is still
            // the empty string.
            map["traceno"] = traceno
            viewModel?.submitSms(map)
        }
    }

    /**
     * 验证码倒计时
     */
    fun countDownTimer() {
        // Runs for 60000 ms with a tick every 1000 ms, and integer division gives the label, so
        // 59400 ms remaining shows "59".
        if (timer == null) timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                findViewById<TextView>(R.id.tvCode).text = (millisUntilFinished / 1000).toString()
                // tvCode cannot be clicked while counting, so no new loginSms request can start
                // until onFinish turns clicking back on.
                findViewById<TextView>(R.id.tvCode).isFocusable = false
                findViewById<TextView>(R.id.tvCode).isClickable = false
            }

            override fun onFinish() {
                findViewById<TextView>(R.id.tvCode).text = "重新获取"
                findViewById<TextView>(R.id.tvCode).isFocusable = true
                findViewById<TextView>(R.id.tvCode).isClickable = true
            }
        }
        // Because the timer is built only once, a second call restarts the same countdown from 60
        // seconds.
        timer?.start()
    }


    var traceno = ""
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.run {
            this@RateLoginActivity.observeState(this.any) {
                onSuccess {
                    // RecognizeActivity listens on this key and calls foundEWM again, so its QR
                    // code is rebuilt after this login.
                    LiveEventBus.get<String>("刷新").post("刷新")

                    finish()
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
            this@RateLoginActivity.observeState(this.str) {
                onSuccess {
                    // This traceno must be stored before the tvSave tap that sends it with
                    // submitSms.
                    traceno = it
                    countDownTimer()
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so its callbacks do not run after the activity is destroyed.
        if (timer != null) {
            timer?.cancel()
        }
    }


}
