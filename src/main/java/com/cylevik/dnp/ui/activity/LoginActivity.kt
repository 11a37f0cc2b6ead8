/*
 * Runs a login screen with two modes, password login and SMS-code login, which share one account
 * field and one secret field. The mode starts from the MMKV flag "STATE" and changes when the user
 * taps either tab label. Each tap reconfigures both fields and updates selectPsw, which the login
 * button reads to pick the request. The view model's results come back through the observers in
 * initViewObservable. A successful login saves the mode and phone, then moves to the next screen.
 * A successful SMS request clears the code field and starts a 60-second resend countdown on
 * tvCode.
 */
package com.cylevik.dnp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.cylevik.dnp.utils.Utils
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivityLoginBinding
import com.dranerio.common.base.activity.ZKBaseActivity
import com.dranerio.common.ext.observeState
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.utils.singleClick
import com.dranerio.core.utils.ZKMmkvUtils

class LoginActivity : ZKBaseActivity<ActivityLoginBinding, DNPViewModel>() {
    /**
     * The tvRead link opens this page in ActivityPrivateWebView, and tvPrivacy opens
     * PRIVACY_MAIN2.
     */
    val PRIVACY_MAIN = "http://www.company.example/app/about.html"
    val PRIVACY_MAIN2 = "http://www.company.example/app/user.html"

    companion object {
        /**
         * Starts the screen with a plain Intent and no extras. No state is passed in; everything
         * is rebuilt from MMKV in initData.
         */
        fun startLoginActivity(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            context.startActivity(intent)
        }
    }
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_login
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()

        // isLoginPsw keeps the mode of the last successful login, saved by the loginData observer.
        // selectPsw tracks the tab shown now and starts equal to it.
        isLoginPsw = ZKMmkvUtils.getBoolean("STATE")
        selectPsw = isLoginPsw
        // Repeats the field setup done by the two tab handlers below, so the first screen matches
        // the saved mode. A change to one mode's setup must be made in both places.
        if (isLoginPsw == true) {
            findViewById<TextView>(R.id.tv_psw_login).setTextColor(resources.getColor(R.color.theme))
            findViewById<TextView>(R.id.tv_psw_login).textSize=18F
            findViewById<TextView>(R.id.tv_phone_login).setTextColor(resources.getColor(R.color.color_666666))
            findViewById<TextView>(R.id.tv_phone_login).textSize=15F
            findViewById<EditText>(R.id.et_number).hint="请输入账号"
            findViewById<EditText>(R.id.et_number).inputType=InputType.TYPE_TEXT_VARIATION_PASSWORD
            findViewById<EditText>(R.id.et_number).filters= arrayOf<InputFilter>(InputFilter.LengthFilter(20))
            findViewById<EditText>(R.id.et_password).hint="请输入密码"
            findViewById<EditText>(R.id.et_password).inputType=InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD



            findViewById<EditText>(R.id.et_password).filters= arrayOf<InputFilter>(InputFilter.LengthFilter(20))
            findViewById<TextView>(R.id.tvCode).visibility=View.GONE
        }else{
            findViewById<TextView>(R.id.tv_psw_login).setTextColor(resources.getColor(R.color.color_666666))
            findViewById<TextView>(R.id.tv_psw_login).textSize=15F
            findViewById<TextView>(R.id.tv_phone_login).setTextColor(resources.getColor(R.color.theme))
            findViewById<TextView>(R.id.tv_phone_login).textSize=18F
            findViewById<EditText>(R.id.et_number).hint="请输入手机号"
            findViewById<EditText>(R.id.et_number).inputType=InputType.TYPE_CLASS_NUMBER
            findViewById<EditText>(R.id.et_number).filters= arrayOf<InputFilter>(InputFilter.LengthFilter(11))
            findViewById<EditText>(R.id.et_password).hint="请输入验证码"
            findViewById<EditText>(R.id.et_password).inputType=InputType.TYPE_CLASS_NUMBER
            findViewById<EditText>(R.id.et_password).filters= arrayOf<InputFilter>(InputFilter.LengthFilter(6))
            findViewById<TextView>(R.id.tvCode).visibility=View.VISIBLE
        }

        // Prefills the account field with the phone saved at the last successful login, whichever
        // mode is shown.
        findViewById<EditText>(R.id.et_number).setText(ZKMmkvUtils.getString("phone"))
        findViewById<TextView>(R.id.tvSign)?.singleClick {
        }


        // Both legal links open the same web view and differ only in URL and title.
        findViewById<TextView>(R.id.tvRead)?.singleClick {
            mActivity.let { it1 ->
                ActivityPrivateWebView.start(it1,PRIVACY_MAIN,"隐私政策")
            }
        }

        findViewById<TextView>(R.id.tvPrivacy)?.singleClick {
            mActivity.let { it1 ->
                ActivityPrivateWebView.start(it1,PRIVACY_MAIN2,"服务条款")
            }
        }



        // Requests an SMS code only if Utils.isValidPhoneNumber accepts the account field;
        // otherwise a toast is shown. The reply arrives in the viewModel.any observer, which
        // starts the countdown.
        findViewById<TextView>(R.id.tvCode).singleClick {
          //  验证码

            if (!Utils.isValidPhoneNumber(findViewById<EditText>(R.id.et_number).text.toString())){
                ZKToastUtils.showShort("手机号码不合法")
            }else{
                val params: HashMap<String, Any> = HashMap()
                params["phone"] = findViewById<EditText>(R.id.et_number).text.toString()
               viewModel?.getSms(params)

            }


        }

        //密码登陆
        findViewById<TextView>(R.id.tv_psw_login).singleClick {
            findViewById<TextView>(R.id.tv_psw_login).setTextColor(resources.getColor(R.color.theme))
            findViewById<TextView>(R.id.tv_psw_login).textSize=18F
            findViewById<TextView>(R.id.tv_phone_login).setTextColor(resources.getColor(R.color.color_666666))
            findViewById<TextView>(R.id.tv_phone_login).textSize=15F
            findViewById<EditText>(R.id.et_number).hint="请输入账号"
            findViewById<EditText>(R.id.et_number).inputType=InputType.TYPE_TEXT_VARIATION_PASSWORD
            findViewById<EditText>(R.id.et_number).filters= arrayOf<InputFilter>(InputFilter.LengthFilter(20))
            findViewById<EditText>(R.id.et_password).hint="请输入密码"
            findViewById<EditText>(R.id.et_password).inputType=InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            findViewById<EditText>(R.id.et_password).filters= arrayOf<InputFilter>(InputFilter.LengthFilter(20))
            findViewById<TextView>(R.id.tvCode).visibility=View.GONE
            // Restores the saved phone only when this tab matches the mode of the last login, and
            // clears it otherwise. For example, if the last login used a code (STATE false), this
            // password tab shows an empty account field.
            if (isLoginPsw == true){

            findViewById<EditText>(R.id.et_number).setText(ZKMmkvUtils.getString("phone"))

            }else{
                findViewById<EditText>(R.id.et_number).setText("")
            }
            findViewById<EditText>(R.id.et_password).setText("")
           // Set last, so the login button only sends a password login after the fields have been
           // switched.
           selectPsw=true

        }
        //验证码登陆
        findViewById<TextView>(R.id.tv_phone_login).singleClick {


            findViewById<TextView>(R.id.tv_psw_login).setTextColor(resources.getColor(R.color.color_666666))
            findViewById<TextView>(R.id.tv_psw_login).textSize=15F
            findViewById<TextView>(R.id.tv_phone_login).setTextColor(resources.getColor(R.color.theme))
            findViewById<TextView>(R.id.tv_phone_login).textSize=18F
            findViewById<EditText>(R.id.et_number).hint="请输入手机号"
            findViewById<EditText>(R.id.et_number).inputType= InputType.TYPE_CLASS_NUMBER
            findViewById<EditText>(R.id.et_number).filters=arrayOf<InputFilter>(InputFilter.LengthFilter(11))
            findViewById<EditText>(R.id.et_password).hint="请输入验证码"
            findViewById<EditText>(R.id.et_password).inputType= InputType.TYPE_CLASS_NUMBER
            findViewById<EditText>(R.id.et_password).filters=arrayOf<InputFilter>(InputFilter.LengthFilter(6))
            findViewById<TextView>(R.id.tvCode).visibility=View.VISIBLE
            // Mirrors the password tab: when the last login used a password, a number saved from
            // that mode is not offered as a phone.
            if (isLoginPsw == true){
                findViewById<EditText>(R.id.et_number).setText("")
            }else{
                findViewById<EditText>(R.id.et_number).setText(ZKMmkvUtils.getString("phone"))
            }
            findViewById<EditText>(R.id.et_password).setText("")
            // Makes the login button take the code-login branches.
            selectPsw=false


        }

        //忘记密码
        findViewById<TextView>(R.id.tvFoget).singleClick {
            mActivity.let { it1 ->
                ForgetAndModifyPswActivity.start(it1, true)
            }

        }

        //注册账号
        findViewById<TextView>(R.id.tvSign)?.singleClick {
            mActivity.let { it1 ->
                RegisterActivity.start(it1)
            }

        }
        //登陆
        findViewById<TextView>(R.id.tvLogin).singleClick {

            //未勾选
                if (findViewById<CheckBox>(R.id.ckAuLogin).isChecked == false) {

                    // The checkbox is checked first, so neither login request is sent until the
                    // user accepts the terms.
                    ZKToastUtils.showShort("请同意" + getString(R.string.app_name) + "隐私政策")
                //密码登陆
                }else if (selectPsw==true){
                    // Password login sends the field text as "account" and "password" with no
                    // local check of the values.
                    val params: HashMap<String, Any> = HashMap()
                    params["account"] = findViewById<EditText>(R.id.et_number).text.toString()
                    params["password"] = findViewById<EditText>(R.id.et_password).text.toString()
                    viewModel?.pswlogin(params)


                //验证码登陆
                } else  if (findViewById<EditText>(R.id.et_password).text.toString().length==5){
                    val params: HashMap<String, Any> = HashMap()
                    params["phone"] = findViewById<EditText>(R.id.et_number).text.toString()
                    params["verCode"] = findViewById<EditText>(R.id.et_password).text.toString()
                    // tenantId is always sent as the number 0.
                    params["tenantId"] = 0

                    viewModel?.login(params)




                }else{

                    ZKToastUtils.showShort("验证码不合法")

                }



            }


    }
    /**
     * Nullable, but initData overwrites it from ZKMmkvUtils.getBoolean before any handler reads
     * it.
     */
    private var isLoginPsw: Boolean? =true
    var  selectPsw: Boolean? =true
    override fun initViewObservable() {
        super.initViewObservable()


        val viewModel = viewModel
        if (viewModel != null) {
            // loginData is the only result that leaves this screen. Its success handler persists
            // state and chooses where to go.
            observeState(viewModel.loginData) {
                onSuccess { success ->
                    ZKMmkvUtils.put("STATE", selectPsw == true)
                    ZKMmkvUtils.put("userInfo",success)
                    ZKMmkvUtils.put("phone",findViewById<EditText>(R.id.et_number).text.toString())
                    // A user object with no shop goes to ImproveMsgActivity; otherwise it goes to
                    // MainActivity.
                    if(success.shop==null){
                        mActivity.let { ImproveMsgActivity.start(it) }
                    }else{
                        mActivity.let { MainActivity.start(it) }
                    }
                    // Finishes this activity after launching the next screen.
                    finish();
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)

                }
            }

            // A success on str does not navigate by itself; it only calls getCurrentInfo on the
            // view model.
            observeState(viewModel.str) {
                onSuccess { success ->

                    this@LoginActivity.viewModel.getCurrentInfo()
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
            // Runs after the getSms request in the tvCode handler succeeds.
            observeState(viewModel.any) {
                onSuccess { success ->

                    System.out.println(viewModel.any)
                    // Focuses and clears the code field so the user can type the new code straight
                    // away.
                    findViewById<EditText>(R.id.et_password).isFocusable=true
                    findViewById<EditText>(R.id.et_password).requestFocus()
                    findViewById<EditText>(R.id.et_password).setText("")
                    // Starts or restarts the single resend countdown.
                    countDownTimer()


                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }

        }
    }


    /**
     * Created lazily on the first successful SMS request and reused after that.
     */
    private   var timer: CountDownTimer? = null

    fun countDownTimer() {
        if (timer == null) {
            // Counts down 60 seconds with one tick per second. tvCode is not clickable while it
            // runs, so a new code cannot be requested until it ends.
            timer = object : CountDownTimer(60 * 1000, 1000) {
                override fun onTick(l: Long) {
                    // Integer division turns the remaining milliseconds into whole seconds. For
                    // example, 45999 ms shows as 45.
                    findViewById<TextView>(R.id.tvCode).setText("("+(l / 1000)+")重新发送")
                    findViewById<TextView>(R.id.tvCode).isFocusable=false
                    findViewById<TextView>(R.id.tvCode).isClickable=false
                }

                // Makes tvCode clickable again and changes its label to a retry prompt.
                override fun onFinish() {
                    findViewById<TextView>(R.id.tvCode)
                        .setText("重新获取")
                    findViewById<TextView>(R.id.tvCode).isFocusable=true
                    findViewById<TextView>(R.id.tvCode).isClickable=true

                }
            }
        }

            // Starting an existing CountDownTimer again begins a new 60-second run on the same
            // instance.
            timer?.start()
        }


    override fun onDestroy() {
        super.onDestroy()
        // Cancels the countdown so onTick and onFinish do not touch tvCode after the activity is
        // destroyed.
        timer?.cancel()
    }
}
