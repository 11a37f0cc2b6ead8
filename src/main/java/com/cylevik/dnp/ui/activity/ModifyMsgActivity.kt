/*
 * Lets the user edit the stored shop's name, phone, region and street, confirmed by an SMS code.
 * onInit loads the region list from assets, fills the fields from the cached userInfo and wires
 * the region, send-code and save clicks. onAddressPicked turns the picked names into ids from that
 * list. Save copies the fields into userInfo.shop and calls editShop. initViewObservable handles
 * both server replies: it starts the resend countdown after a code is sent, and after a save it
 * either stores the updated user or clears the session and returns to login.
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
import com.google.gson.Gson
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.cylevik.dnp.bean.CompanyBean
import com.cylevik.dnp.bean.loginModel
import com.cylevik.dnp.utils.DialogUtils
import com.cylevik.dnp.utils.Utils
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivityModifyMsgBinding
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.observeState
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.utils.singleClick
import com.dranerio.common.widget.TitleView
import com.dranerio.core.utils.ZKMmkvUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class ModifyMsgActivity : ZKBaseTitleActivity<ActivityModifyMsgBinding, DNPViewModel>(),
    OnAddressPickedListener {
    var dataList=mutableListOf(CompanyBean())
    /**
     * Holds the selected province; its name is shown and its code string becomes the saved id. It
     * starts non-null so onInit can seed it through the safe calls. onAddressPicked replaces it
     * with the picker's own object, which may be null.
     */
    var pcode:ProvinceEntity?=ProvinceEntity()
    var citycode:CityEntity?=CityEntity()
    var countycode:CountyEntity?=CountyEntity()
    /**
     * Parsed region data. onAddressPicked uses it only when it is an ArrayList whose items are
     * lists of maps with "value" and "id" keys.
     */
    var jsonObje:Any?=null
    /**
     * A new picker is built on every region click; onAddressPicked moves the current one's
     * selection to the picked names.
     */
    var picker: AddressPicker?=null
    private var timer: CountDownTimer? = null
    /**
     * Read from MMKV in onInit. Save edits its shop in place, and it is written back only after a
     * successful edit that keeps the same phone.
     */
    var userInfo: loginModel? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_modify_msg
    }

    override fun customTitleView(titleView: TitleView) {
        titleView.setTitle("修改信息")
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // Region list used to map picked names to their ids
        runBlocking {
            jsonObje=withContext((Dispatchers.IO)){
                Gson().fromJson(Utils.readJsonFromAssets(applicationContext, "china_city.json"), ArrayList::class.java)
            }
        }
        userInfo = ZKMmkvUtils.getParcelable("userInfo", loginModel::class.java)
        findViewById<EditText>(R.id.etName).setText(userInfo?.shop?.shopName)
        findViewById<EditText>(R.id.etTel).setText(userInfo?.phone)
        findViewById<EditText>(R.id.etAddress).setText("${userInfo?.shop?.provinceName} ${userInfo?.shop?.cityName} ${userInfo?.shop?.countyName}")
        findViewById<EditText>(R.id.etDetalAdress).setText(userInfo?.shop?.street)
        pcode?.name=userInfo?.shop?.provinceName
        // A null id turns into the string "null" here, which toLongOrNull later turns back into a
        // null id on save.
        pcode?.code="${userInfo?.shop?.provinceId}"
        citycode?.name=userInfo?.shop?.cityName
        citycode?.code="${userInfo?.shop?.cityId}"
        countycode?.name=userInfo?.shop?.countyName
        countycode?.code="${userInfo?.shop?.countyId}"
        findViewById<EditText>(R.id.etAddress).singleClick {
            picker =  AddressPicker(this)
            // province, city and county
            picker?.setAddressMode(
                0
            )
            // Each new picker opens on these fixed names, not on the region currently in the
            // field.
            picker?.setDefaultValue("海南省","海口市","龙华区")
            picker?.setOnAddressPickedListener(this)
            picker?.show()
        }
        findViewById<TextView>(R.id.tvCode).singleClick {
            // The typed number is checked, but the request below sends the stored userInfo phone,
            // so the code goes to the current number.
            if (!Utils.isValidPhoneNumber(findViewById<EditText>(R.id.etTel).text.toString())) {
                ZKToastUtils.showShort("手机号码不合法")
                return@singleClick
            }
            else{
                val map=HashMap<String,String?>()
                map["phone"]=userInfo?.phone
                // The map is cast to the type getSms takes; its reply comes back through
                // viewModel.any in initViewObservable.
                viewModel?.getSms(map as HashMap<String, Any>)
            }

        }
        // The checks run in order (name, phone, code, region, street), and the first one that
        // fails shows a toast and stops the save.
        findViewById<AppCompatTextView>(R.id.tvSave).singleClick {
            if(findViewById<EditText>(R.id.etName).text.toString().isEmpty()){
                ZKToastUtils.showShort("请输入商铺名称")
                findViewById<EditText>(R.id.etName).isFocusable=true
                findViewById<EditText>(R.id.etName).requestFocus()
                findViewById<EditText>(R.id.etName).text=null
                return@singleClick
            }
            if (!Utils.isValidPhoneNumber(findViewById<EditText>(R.id.etTel).text.toString())) {
                ZKToastUtils.showShort("手机号码不合法")
                findViewById<EditText>(R.id.etTel).isFocusable=true
                findViewById<EditText>(R.id.etTel).requestFocus()
                return@singleClick
            }
            // The code must be exactly 5 characters, so "1234" and "123456" are both rejected.
            if (findViewById<EditText>(R.id.et_password).text.toString().length!=5) {
                ZKToastUtils.showShort("验证码不合法")
                findViewById<EditText>(R.id.et_password).isFocusable=true
                findViewById<EditText>(R.id.et_password).requestFocus()
                return@singleClick
            }
            if(findViewById<EditText>(R.id.etAddress).text.toString().isEmpty()){
                ZKToastUtils.showShort("请选择省市区")
                return@singleClick
            }
            if(findViewById<EditText>(R.id.etDetalAdress).text.toString().isEmpty()){
                ZKToastUtils.showShort("请输入详细地址")
                findViewById<EditText>(R.id.etDetalAdress).isFocusable=true
                findViewById<EditText>(R.id.etDetalAdress).requestFocus()
                findViewById<EditText>(R.id.etDetalAdress).text=null
                return@singleClick
            }
            //判断手机号是否修改
            if(userInfo?.phone==findViewById<EditText>(R.id.etTel).text.toString()){
                 // 手机号未修改 ，直接保存
                userInfo?.shop?.shopName=findViewById<EditText>(R.id.etName).text.toString()
                userInfo?.shop?.phone=findViewById<EditText>(R.id.etTel).text.toString()
                userInfo?.shop?.verCode=findViewById<EditText>(R.id.et_password).text.toString()
                // A code such as "460100" becomes 460100L; "null" or any non-numeric code gives a
                // null id.
                userInfo?.shop?.provinceId=pcode?.code?.toLongOrNull()
                userInfo?.shop?.cityId=citycode?.code?.toLongOrNull()
                userInfo?.shop?.countyId=countycode?.code?.toLongOrNull()
                userInfo?.shop?.countyName=countycode?.name
                userInfo?.shop?.provinceName=pcode?.name
                userInfo?.shop?.cityName=citycode?.name
                userInfo?.shop?.street=findViewById<EditText>(R.id.etDetalAdress).text.toString()
                viewModel?.editShop(userInfo?.shop)
            }
            else{
                // This block copies the same fields as the branch above, but only after the user
                // confirms the phone change.
                DialogUtils.exitDialog(mActivity, "修改手机号会重新登录") {
                    //手机号已修改，并给出提示，点击确定保存
                    userInfo?.shop?.shopName=findViewById<EditText>(R.id.etName).text.toString()
                    userInfo?.shop?.phone=findViewById<EditText>(R.id.etTel).text.toString()
                    userInfo?.shop?.verCode=findViewById<EditText>(R.id.et_password).text.toString()
                    userInfo?.shop?.provinceId=pcode?.code?.toLongOrNull()
                    userInfo?.shop?.cityId=citycode?.code?.toLongOrNull()
                    userInfo?.shop?.countyId=countycode?.code?.toLongOrNull()
                    userInfo?.shop?.countyName=countycode?.name
                    userInfo?.shop?.provinceName=pcode?.name
                    userInfo?.shop?.cityName=citycode?.name
                    userInfo?.shop?.street=findViewById<EditText>(R.id.etDetalAdress).text.toString()
                    viewModel?.editShop(userInfo?.shop)
                }


            }

        }

    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.let { viewModel ->
            observeState(viewModel.any) {
                onSuccess {
                    println(  viewModel.any)
                    findViewById<EditText>(R.id.et_password).isFocusable=true
                    findViewById<EditText>(R.id.et_password).requestFocus()
                    findViewById<EditText>(R.id.et_password).text=null
                    countDownTimer()
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
            // Reply to editShop; the success toast below shows in both branches.
            observeState(viewModel.bool) {
                onSuccess {

                        println(it)
                        // shop.phone was set from the phone field at save, so a match with the
                        // login phone means the number did not change and the edited user is
                        // cached again.
                        if(userInfo?.phone==userInfo?.shop?.phone) {
                            ZKMmkvUtils.put("userInfo", userInfo!!)
                        }
                        else{
                            // A changed phone ends the session: both tokens are blanked, the
                            // cached user is removed, and the login screen replaces this one.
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
     * Takes the picker's entities as the new selection, then overwrites their codes with ids from
     * the asset list where the names match. If the list was not parsed as an ArrayList, the codes
     * stay as the picker gave them.
     */
    override fun onAddressPicked(province: ProvinceEntity?, city: CityEntity?, county: CountyEntity?) {
        pcode=province
        citycode=city
        countycode=county
        if(jsonObje is ArrayList<*> ) {
            (jsonObje as ArrayList<*>).forEachIndexed { level, province ->
                if(province is ArrayList<*> ){
                    // The lists are the provinces, the cities and the counties in turn, and each
                    // name is matched in its own level. If a name appears more than once there,
                    // the last match sets the id. If no entry matches, the code keeps its prior
                    // value.
                    province.forEach {
                        // Any item that is not a map throws here.
                        it as Map<*,*>
                        if(level == 0 && it["value"]==pcode?.name){
                            pcode?.code="${it["id"]}"
                        }
                        if(level == 1 && it["value"]==citycode?.name){
                            citycode?.code="${it["id"]}"
                        }
                        if(level == 2 && it["value"]==countycode?.name){
                            countycode?.code="${it["id"]}"
                        }

                    }

                }


            }
        }
        System.out.println(pcode)
        System.out.println(citycode)
        System.out.println(countycode)
        // A null entity shows as "null" in the field.
        findViewById<EditText>(R.id.etAddress).setText("${province?.name} ${city?.name} ${county?.name}")
        picker?.setDefaultValue(province?.name,city?.name,county?.name)
    }
    /**
     * Builds the timer once and reuses it; start() begins a fresh 60-second count with 1-second
     * ticks.
     */
    fun countDownTimer() {
        if (timer == null) {
            timer = object : CountDownTimer((60 * 1000).toLong(), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Whole seconds left, so 59000 ms shows "(59)重新发送"; the button stays
                    // unclickable until onFinish.
                    findViewById<TextView>(R.id.tvCode).text="(" + millisUntilFinished / 1000 + ")重新发送"
                    findViewById<TextView>(R.id.tvCode).isFocusable=false
                    findViewById<TextView>(R.id.tvCode).isClickable=false
                }

                // Makes the button clickable again so a new code can be requested.
                override fun onFinish() {
                    findViewById<TextView>(R.id.tvCode).text="重新获取"
                    findViewById<TextView>(R.id.tvCode).isFocusable=true
                    findViewById<TextView>(R.id.tvCode).isClickable=true
                }
            }

        }
        timer?.start()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks so they no longer change tvCode after the activity is gone.
        timer?.cancel()
    }
    companion object {
        /**
         * Sends no extras, since the screen takes all its data from the cached userInfo.
         */
        fun start(context: Context) {
            val starter = Intent(context, ModifyMsgActivity::class.java)
            context.startActivity(starter)
        }
    }
}
