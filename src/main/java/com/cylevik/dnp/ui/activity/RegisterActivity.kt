/*
 * Drives a registration screen. The code button checks the phone number and asks the view model
 * for an SMS code. The save button checks the user name, password, phone and code in turn before
 * calling register. Results come back through the two states observed in initViewObservable:
 * success on any clears the code field and starts a 60-second countdown on the code button, and
 * success on str closes the screen. The timer is built once, restarted on later successes and
 * cancelled in onDestroy.
 */
package com.cylevik.dnp.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer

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
import com.velvelix.dnp.databinding.ActivityRegisterBinding
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.observeState
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.utils.singleClick
import com.dranerio.common.widget.TitleView
import kotlinx.android.synthetic.main.activity_register.*

class RegisterActivity : ZKBaseTitleActivity<ActivityRegisterBinding, DNPViewModel>(),OnAddressPickedListener {

    // Created on the first call to countDownTimer and reused after that, so repeated successes
    // restart one timer instead of stacking several.
    private var timer: CountDownTimer? = null
    var  dataList: MutableList<CompanyBean> = mutableListOf(CompanyBean())
    // These three start as empty entities, are replaced by whatever the picker returns (possibly
    // null), and then receive their code in onAddressPicked.
    var pcode:ProvinceEntity? =ProvinceEntity()
    var citycode:CityEntity? = CityEntity()
    var countycode:CountyEntity? = CountyEntity()
    // onAddressPicked reads this only when it is an ArrayList whose inner lists hold maps with
    // value and id keys; any other value leaves the codes untouched.
    var jsonObje:Any? =null
    var picker: AddressPicker? = null
    var userInfo: loginModel? = null
    var mTitleView: TitleView? = null


    public companion object {
        /**
         * Starts the screen with a plain intent that carries no extras.
         */
        fun start(context: Context) {
            val starter = Intent(context, RegisterActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_register

    override fun customTitleView(titleView: TitleView) {
        titleView.setTitle("注册")
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        //获取验证码
        tvCode.singleClick{
            // An invalid number only shows a toast and sends nothing; a valid one sends a map
            // whose single key is phone.
            val phone = etTel.text.toString()
            if(!Utils.isValidPhoneNumber(phone)){
                ZKToastUtils.showShort("手机号码不合法")
            }else{
                var map: HashMap<String, Any> = HashMap()
                map["phone"] = etTel.text.toString()
                viewModel?.getSms(map)
            }
        }
        //注册
        tvSave.singleClick{
            val etNames = etName.text.toString()
            // Checks run as name, password, phone, code, and each failure returns early, so only
            // the first problem is reported; a three-letter name such as abc fails the length
            // check.
            if (etNames.isNullOrEmpty()){
                ZKToastUtils.showShort("请输入用户名")
                etName.isFocusable = true
                etName.requestFocus()
                etName.setText("")
                return@singleClick
            }else{
                if(etName.text.toString().length<4){
                    ZKToastUtils.showShort("至少输入4位用户名")
                    return@singleClick
                }
            }

            val etPswName = etPsw.text.toString()
            if (etPswName.isNullOrEmpty()){
                ZKToastUtils.showShort("请输入密码")
                return@singleClick
            }//密码至少1个大写字母，一个小写字母，一个数字
            else{
                val password = etPsw.text.toString()
                if(!Utils.isValidPassword(password)){
                    ZKToastUtils.showShort("密码最少6位，包括至少1个大写字母，1个小写字母，1个数字")
                    return@singleClick
                }
            }
            // 手机号
            val phone = etTel.text.toString()
            if(!Utils.isValidPhoneNumber(phone)){
                ZKToastUtils.showShort("手机号码不合法")
                etTel.isFocusable = true
                etTel.requestFocus()
                return@singleClick
            }
            //验证码
            if (et_code.text.toString().length != 5){
                ZKToastUtils.showShort("验证码不合法")
                et_code.isFocusable = true
                et_code.requestFocus()
                return@singleClick
            }
            // register receives exactly the keys account, password, phone and verCode, read fresh
            // from the fields.
            var map: HashMap<String, Any> = HashMap()
            map["account"] = etName.text.toString()
            map["password"] = etPsw.text.toString()
            map["phone"] = etTel.text.toString()
            map["verCode"] = et_code.text.toString()
            viewModel?.register(map)
        }
    }

    //观察者模式
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.run {
            // On success the code field is cleared and focused and the countdown begins; on
            // failure the errorMsg of the result is shown.
            observeState(any) {
                onSuccess {
                    println(any)
                    //获取验证码点击之后简体变为重新获取
                    et_code.isFocusable = true
                    et_code.requestFocus()
                    et_code.setText("")
                    countDownTimer()
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }

            // On success the activity finishes after a toast; on failure the form stays filled so
            // the user can try again.
            observeState(str) {
                onSuccess {
                    println(it)
                    ZKToastUtils.showLong("注册成功")
                    mActivity.finish()
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
        }
    }

    override fun onAddressPicked(province: ProvinceEntity?, city: CityEntity?, county: CountyEntity?) {
        pcode= (province)
        citycode = city
        countycode = county
        // Any inner map whose value equals the picked province, city or county name gives its id
        // as that entity's code; for example, a map with value equal to pcode.name and id 11 sets
        // pcode.code to "11".
        if (jsonObje is ArrayList<*>) {
            val list: ArrayList<*>? = jsonObje as ArrayList<*>
            list?.forEach {
                var item: ArrayList<*>? = null
                if (it is ArrayList<*>)
                    item = it
                item?.forEach {
                    // Each element of an inner list must be a Map, because anything else makes
                    // this cast throw.
                    var maps = it as Map<*, *>
                    if (maps.get("value")==pcode?.name) {
                        pcode?.code = maps.get("id").toString()
                    }
                    if (maps.get("value")==citycode?.name) {
                        citycode?.code = maps.get("id").toString()
                    }
                    if (maps.get("value")==countycode?.name) {
                        countycode?.code = maps.get("id").toString()
                    }
                }
            }
        }
        println(pcode)
        println(citycode)
        println(countycode)
        etPsw?.setText("${province?.name} ${city?.name} ${county?.name}")
        picker?.setDefaultValue(province?.name, city?.name, county?.name?:null)
    }

    /**
     * 倒计时
     */
    fun countDownTimer() {
        if (timer == null) {
            // The timer runs 60000 ms with 1000 ms ticks, and integer division shows whole
            // seconds, so 42500 ms left reads (42).
            timer = object : CountDownTimer((60 * 1000).toLong(), 1000) {
                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {
                    tvCode.text = "(" + millisUntilFinished / 1000 + ")重新发送"
                    // The button stays unclickable during the countdown, so no second request can
                    // start until onFinish turns it back on.
                    tvCode.isFocusable = false
                    tvCode.isClickable = false
                }
                @SuppressLint("SetTextI18n")
                override fun onFinish() {
                    tvCode.text = "重新获取"
                    tvCode.isFocusable = true
                    tvCode.isClickable = true
                }
            }
        }
        // Calling start on a timer that already exists restarts it from the full 60 seconds.
        timer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops ticks that would otherwise still write to tvCode after the activity is
        // gone; the timer is null if no code request ever succeeded.
        timer?.cancel()
    }
}
