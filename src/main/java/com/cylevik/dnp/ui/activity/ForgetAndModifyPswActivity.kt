/*
 * Runs a screen that resets or changes an account password using a verification code. The static
 * start helper passes a "forget" flag that only picks the title. Tapping the code button asks the
 * view model for a code. A successful reply clears the code field and starts a 60-second countdown
 * that locks the button. Tapping save checks the fields in order and then submits them, and a
 * successful update closes the screen. Address-picker callbacks are also handled, filling region
 * codes by name from a loaded list.
 */
package com.cylevik.dnp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.cylevik.dnp.bean.CompanyBean
import com.cylevik.dnp.bean.loginModel
import com.cylevik.dnp.utils.Utils
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivityForgetAndModifyPswBinding
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.observeState
import com.dranerio.common.utils.singleClick
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.widget.TitleView
import com.dranerio.core.utils.ZKMmkvUtils

class ForgetAndModifyPswActivity :
    ZKBaseTitleActivity<ActivityForgetAndModifyPswBinding, DNPViewModel>(
        ), OnAddressPickedListener {

    /**
     * The three region fields start as empty entities and are replaced by whatever onAddressPicked
     * receives, which may be null.
     */
    var dataList = mutableListOf(CompanyBean())
    var pcode: ProvinceEntity? = ProvinceEntity()
    var citycode: CityEntity? = CityEntity()
    var countycode: CountyEntity? = CountyEntity()
    /**
     * onAddressPicked reads this as a list of lists of maps with "value" and "id" keys; any other
     * shape makes the lookup loop skip.
     */
    var jsonObje: Any? = null
    var picker: AddressPicker? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_forget_and_modify_psw
    }

    override fun customTitleView(titleView: TitleView) {
        mTitleView = titleView
    }

    companion object {

        /**
         * @param forget boolean true为忘记密码 false为修改密码
         */
        fun start(context: Context, forget: Boolean? = false) {
            val starter = Intent(context, ForgetAndModifyPswActivity::class.java)
            starter.putExtra("forget", forget)
            context.startActivity(starter)
        }
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)

        if (intent.getBooleanExtra("forget", false)) {
            mTitleView?.setTitle("忘记密码")
        } else {
            mTitleView?.setTitle("修改密码")
        }

        // No request is sent while the account field is empty; the countdown starts only when
        // loginCode later reports success.
        findViewById<TextView>(R.id.tvCode).singleClick {
            // 请求验证码
            if(findViewById<EditText>(R.id.etName).text.toString().isEmpty()){
                ZKToastUtils.showShort("请输入账号")
            }else{
                viewModel.getCodeByAccount(findViewById<EditText>(R.id.etName).text.toString())
            }
        }
        // The checks run in order and stop at the first failure, so only one toast shows per tap.
        findViewById<AppCompatTextView>(R.id.tvSave).singleClick {
            if (findViewById<EditText>(R.id.etName).text.toString().isEmpty()) {
                ZKToastUtils.showShort("请输入账号")
                findViewById<EditText>(R.id.etName).isFocusable = true
                findViewById<EditText>(R.id.etName).requestFocus()
                findViewById<EditText>(R.id.etName).setText("")
                return@singleClick
            }

            if (!Utils.isValidPhoneNumber(findViewById<EditText>(R.id.etTel).text.toString())) {
                ZKToastUtils.showShort("手机号码不合法")
                findViewById<EditText>(R.id.etTel).isFocusable = true
                findViewById<EditText>(R.id.etTel).requestFocus()
                return@singleClick
            }
            // The code must be exactly five characters, so "1234" and "123456" are both rejected
            // before any request.
            if (findViewById<EditText>(R.id.et_code).text.toString().length != 5) {
                ZKToastUtils.showShort("验证码不合法")
                findViewById<EditText>(R.id.et_code).isFocusable = true
                findViewById<EditText>(R.id.et_code).requestFocus()
                return@singleClick
            }
            if (findViewById<EditText>(R.id.etPsw).text.toString().isEmpty()) {
                ZKToastUtils.showShort("请输入密码")
                return@singleClick
            }
            if (!Utils.isValidPassword(findViewById<EditText>(R.id.etPsw).text.toString())) {
                ZKToastUtils.showShort("密码最少6位，包括至少1个大写字母，1个小写字母，1个数字")
                return@singleClick
            }
            // The arguments go in the order account, new password, code; the reply comes back
            // through updateResult.
            viewModel?.updatePwdWithVerCode(findViewById<EditText>(R.id.etName).text.toString(),findViewById<EditText>(R.id.etPsw).text.toString(),findViewById<EditText>(R.id.et_code).text.toString())
        }

    }

    /**
     * This is assigned in customTitleView, and onInit reaches it through a safe call, so nothing
     * is titled while it is null.
     */
    var mTitleView:TitleView? = null
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.let {
            // A successful code request clears any old code, moves focus to the field and starts
            // the resend countdown.
            observeState(it.loginCode) {
                onSuccess {
                    findViewById<EditText>(R.id.et_code).setFocusable(true)
                    findViewById<EditText>(R.id.et_code).requestFocus()
                    findViewById<EditText>(R.id.et_code).setText("")
                    countDownTimer()
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
            observeState(it.updateResult) {
                onSuccess {
                    ZKToastUtils.showShort("密码修改成功")
                    finish()
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }

            // When the user's phone equals the shop's phone, the stored user info is rewritten.
            // Otherwise the tokens are blanked, the user info is removed and the login screen
            // opens in place of this one.
            observeState(it.bool) {
                onSuccess {
                    println(it)
                    if (userInfo?.phone==userInfo?.shop?.phone){
                        ZKMmkvUtils.put("userInfo",userInfo!!)
                    }else{
                        ZKMmkvUtils.put("token","")
                        ZKMmkvUtils.put("rtoken","")
                        ZKMmkvUtils.removeKey("userInfo")
                        LoginActivity.startLoginActivity(mActivity)
                        mActivity.finish()
                    }
                    ZKToastUtils.showLong("修改成功")
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
        }
    }

    /**
     * Each pick replaces all three stored entities, then fills their codes from jsonObje.
     */
    override fun onAddressPicked(
        province: ProvinceEntity?,
        city: CityEntity?,
        county: CountyEntity?
    ) {
        pcode = province
        citycode = city
        countycode = county
        // 按名称在地区数据中查找对应的 id
        for (i in (jsonObje as? ArrayList<*>).orEmpty()) {
            for (j in (i as? ArrayList<*>).orEmpty()) {
                // Inner elements must be maps; this cast throws for anything else.
                j as Map<*, *>
                if (j["value"] == pcode?.name) {
                    pcode?.code = j["id"].toString()
                }
                if (j["value"] == citycode?.name) {
                    citycode?.code = j["id"].toString()
                }
                if (j["value"] == countycode?.name) {
                    countycode?.code = j["id"].toString()
                }
            }
        }
        println(pcode)
        println(citycode)
        println(countycode)
        findViewById<EditText>(R.id.etPsw).setText("${province?.name} ${city?.name} ${county?.name}")
        picker?.setDefaultValue(province?.name,city?.name,county?.name);
    }
    private  var timer: CountDownTimer? = null

    /**
     * One timer is built on the first call and reused. Calling start again restarts the full 60
     * seconds.
     */
    fun countDownTimer() {
        if (timer == null) {
            timer = object : CountDownTimer(60 * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division floors the remaining time, so 59,400 ms shows "(59)". The
                    // button stays unclickable on every tick.
                    findViewById<TextView>(R.id.tvCode).setText("(${(millisUntilFinished) / 1000})重新发送" )
                    findViewById<TextView>(R.id.tvCode).setFocusable(false)
                    findViewById<TextView>(R.id.tvCode).setClickable(false)
                }

                // This re-enables the button so a new code can be requested.
                override fun onFinish() {
                    findViewById<TextView>(R.id.tvCode).setText("重新获取" )
                    findViewById<TextView>(R.id.tvCode).setFocusable(true)
                    findViewById<TextView>(R.id.tvCode).setClickable(true)
                }
            }
        }
        timer?.start()
    }
    var userInfo:loginModel? = null
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops further ticks from reaching the views after the screen is
        // destroyed.
        timer?.cancel()
    }
}
