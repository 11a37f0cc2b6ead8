/*
 * Collects a new shop's name, phone, region and street address, plus a list of company entries,
 * and sends them to the view model to create the shop. onInit loads the region asset into jsonObje
 * before anything else. The address picker later calls onAddressPicked, which reads that data to
 * put ids on the picked province, city and county entities. The save button checks the form,
 * builds a request map from those entities and the text fields, and calls createShop.
 * initViewObservable handles the result: on success it stores the shop in the cached user info and
 * moves on to the main screen.
 */
package com.cylevik.dnp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.google.gson.Gson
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
import com.velvelix.dnp.databinding.ActivityImproveMsgBinding
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.observeState
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.utils.singleClick
import com.dranerio.common.widget.TitleView
import com.dranerio.core.utils.ZKMmkvUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class ImproveMsgActivity :
    ZKBaseTitleActivity<ActivityImproveMsgBinding, DNPViewModel>(),
    OnAddressPickedListener {
    /**
     * The picked region entities are null until onAddressPicked runs. Their codes are replaced
     * there with ids from the asset, and the save handler reads them.
     */
    var pcode: ProvinceEntity? = null
    var citycode: CityEntity? = null
    var countycode: CountyEntity? = null
    /**
     * Starts with one blank CompanyBean so that the form shows one company row. The add and delete
     * handlers change this list and then refresh the adapter.
     */
    var dataList = mutableListOf(CompanyBean()) // 要显示的数据列表
    /**
     * Holds the parsed region asset: a list whose elements are lists of Gson maps, read by
     * onAddressPicked.
     */
    var jsonObje: Any? = null

    companion object {
        // 启动 Activity 的函数
        fun start(context: Context) {
            // No extras are passed, so the screen always opens with an empty form apart from the
            // cached phone.
            val starter = Intent(context, ImproveMsgActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_improve_msg
    }

    override fun customTitleView(titleView: TitleView) {
        titleView.setTitle("完善信息")
        titleView.setOnBackClickListener {
            // Back opens the login screen and finishes this one rather than just popping back to
            // the previous screen.
            LoginActivity.startLoginActivity(mActivity)
            mActivity.finish()
        }
    }

    override fun initVariableId(): Int {
        // The layout's viewModel binding variable gets the DNPViewModel.
        return BR.viewModel
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // 读取省市区数据
        runBlocking {
            // runBlocking holds the main thread until the IO read and parse finish, so jsonObje is
            // set before any picker callback can read it. Parsing to a raw ArrayList makes Gson
            // return its generic lists and maps.
            jsonObje = withContext(Dispatchers.IO) {
                Gson().fromJson(Utils.readJsonFromAssets(applicationContext, "china_city.json"), ArrayList::class.java)
            }
        }
        // Fills the phone field from the cached login model. With no cached model, the field stays
        // empty.
        val model = ZKMmkvUtils.getParcelable("userInfo", loginModel::class.java)
        if (model != null) {
            findViewById<EditText>(R.id.etTel).setText(model.phone)
        }
        // One row type is registered, and onBind runs each time a row is bound to a holder.
        findViewById<RecyclerView>(R.id.recyclerView).linear().setup {
            addType<CompanyBean>(R.layout.item_company) // 添加数据类型和对应的布局 ID
            onBind {
                val type = getModel<CompanyBean>()
                val etCompany = findView<EditText>(R.id.etCompany)
                val etCompanyCode = findView<EditText>(R.id.etCompanyCode)
                val etPerson = findView<EditText>(R.id.etPerson)
                val etPersonTel = findView<EditText>(R.id.etPersonTel)
                // The inputs are filled from the bean before the watchers are attached.
                etCompany.setText(type.enterpriseName)
                etCompanyCode.setText(type.taxCode)
                etPerson.setText(type.contactName)
                etPersonTel.setText(type.contactTel)
                etCompany.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // The model is looked up again when the text changes, so the edit goes to
                        // the bean at the holder's current position.
                        val data = getModel<CompanyBean>()
                        data.enterpriseName = s.toString()
                    }
                })
                etCompanyCode.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        val data = getModel<CompanyBean>()
                        data.taxCode = s.toString()
                    }
                })
                etPerson.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        val data = getModel<CompanyBean>()
                        data.contactName = s.toString()
                    }
                })
                etPersonTel.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        val data = getModel<CompanyBean>()
                        data.contactTel = s.toString()
                    }
                })
                // radio1 sets enterpriseType to "1" and radio2 sets it to "2". Any other id leaves
                // the bean unchanged.
                findView<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener { group, checkedId ->
                    if (checkedId == R.id.radio1) {
                        val data = getModel<CompanyBean>()
                        data.enterpriseType = "1"
                    } else if (checkedId == R.id.radio2) {
                        val data1 = getModel<CompanyBean>()
                        data1.enterpriseType = "2"
                    }
                }
            }
            onClick(R.id.tvDelete) {
                // Removes this row's bean from dataList, then redraws the whole list.
                dataList.remove(getModel())
                findViewById<RecyclerView>(R.id.recyclerView).adapter?.notifyDataSetChanged()
            }
        }

        // dataList becomes the adapter's data. The handlers below change it and then call
        // notifyDataSetChanged.
        findViewById<RecyclerView>(R.id.recyclerView).bindingAdapter.models = dataList
        // Tapping the address field opens the region picker. This activity is the listener, so the
        // choice arrives in onAddressPicked.
        findViewById<EditText>(R.id.etAddress).singleClick {
            val picker = AddressPicker(this@ImproveMsgActivity)
            picker.setAddressMode(0)
            picker.setDefaultValue("海南省", "海口市", "龙华区")
            picker.setOnAddressPickedListener(this@ImproveMsgActivity)
            picker.show()
        }
        // Appends a blank CompanyBean, so one more empty company row appears after the refresh.
        findViewById<TextView>(R.id.tvAdd).singleClick {
            val bean = CompanyBean()
            dataList.add(bean)
            findViewById<RecyclerView>(R.id.recyclerView).adapter?.notifyDataSetChanged()
        }
        // Checks the fields in order: name, region, street. The first empty one shows a toast and
        // stops the save. For example, with a name but no region, only the region toast appears.
        // The name and street fields also take focus and are cleared.
        findViewById<AppCompatTextView>(R.id.tvSave).singleClick {
            val etName=findViewById<EditText>(R.id.etName).text.toString()
            if(etName.isEmpty()){
                ZKToastUtils.showShort("请输入商铺名称")
                findViewById<EditText>(R.id.etName).setFocusable(true);
                findViewById<EditText>(R.id.etName).requestFocus();
                findViewById<EditText>(R.id.etName).setText("");
                return@singleClick
            }
            val etAddress=findViewById<EditText>(R.id.etAddress).text.toString()
            if(etAddress.isEmpty()){
                ZKToastUtils.showShort("请选择省市区")
                return@singleClick
            }
            val etDetalAdress=findViewById<EditText>(R.id.etDetalAdress).text.toString()
            if(etDetalAdress.isEmpty()){
                ZKToastUtils.showShort("请输入详细地址")
                findViewById<EditText>(R.id.etDetalAdress).setFocusable(true);
                findViewById<EditText>(R.id.etDetalAdress).requestFocus();
                findViewById<EditText>(R.id.etDetalAdress).setText("");
                return@singleClick
            }
            // Each id is the entity's code parsed with toIntOrNull, so a missing or non-numeric
            // code goes into the map as null.
            val map = HashMap<String, Any?>()
            map.put("shopName", findViewById<EditText>(R.id.etName).text.toString())
            map.put("phone", findViewById<EditText>(R.id.etTel).text.toString())
            map.put("provinceId", pcode?.code?.toIntOrNull())
            map.put("cityId", citycode?.code?.toIntOrNull())
            map.put("countyId", countycode?.code?.toIntOrNull())
            map.put("countyName", countycode?.name)
            map.put("provinceName", pcode?.name)
            map.put("cityName", citycode?.name)
            map.put("street", findViewById<EditText>(R.id.etDetalAdress).text.toString())
            // The result comes back through shopData, which initViewObservable observes.
            viewModel?.createShop(map as HashMap<String, Any>)

        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Only observes when a view model exists.
        viewModel?.let { vm ->
            observeState(vm.shopData) {
                onSuccess {
                    // Writes the returned shop into the cached user info, then opens the main
                    // screen and closes this one.
                    val model = ZKMmkvUtils.getParcelable("userInfo", loginModel::class.java)
                    model?.shop = it
                    ZKMmkvUtils.put("userInfo", model!!)
                    MainActivity.start(mActivity)
                    finish()
                }
                onFailed {
                    // On failure the server's message is shown and the form stays as it was, so
                    // the user can try again.
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
        }
    }

    override fun onAddressPicked(
        province: ProvinceEntity?,
        city: CityEntity?,
        county: CountyEntity?
    ) {
        // Keeps the picker's entities. Their codes are overwritten below wherever a name match is
        // found.
        pcode = province
        citycode = city
        countycode = county
        // 按名称在地区数据中查找对应的 id
        // The asset lists the provinces, the cities and the counties in turn, so each name is
        // looked up in its own level only.
        (jsonObje as? ArrayList<*>)?.forEachIndexed { level, it ->
            (it as? ArrayList<*>)?.forEach { map ->
                (map as Map<*, *>)["value"].let {
                    // A code changes only when a row's value equals the picked name. If no row
                    // matches, the picker's own code stays. If several rows match, the last one
                    // wins.
                    if (level == 0 && it == pcode?.name) {
                        pcode?.code = map["id"].toString()
                    }
                    if (level == 1 && it == citycode?.name) {
                        citycode?.code = map["id"].toString()
                    }
                    if (level == 2 && it == countycode?.name) {
                        countycode?.code = map["id"].toString()
                    }
                }
            }
        }

        // Shows the three picked names in the address field, joined by single spaces. That field
        // is the one the save check reads.
        findViewById<EditText>(R.id.etAddress).setText("${province?.name} ${city?.name} ${county?.name}")
    }

}
