/*
 * Adds a new person or edits an existing one, and picks the mode by whether a loginModel arrived
 * in the launching Intent. start packs the bean, and onInit unpacks it and fills in the fields.
 * The title's save text checks the input and sends a map to DNPViewModel. The bool state observer
 * then shows a toast and closes the screen on success.
 */
package com.cylevik.dnp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.cylevik.dnp.bean.loginModel
import com.cylevik.dnp.utils.Utils
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivityAddAndModifyPersonBinding
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.observeState
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.widget.TitleView
import kotlinx.android.synthetic.main.activity_add_and_modify_person.*

class AddAndModifyPersonActivity : ZKBaseTitleActivity<ActivityAddAndModifyPersonBinding, DNPViewModel>() {
    companion object {
        /**
         * The bean travels under the key "sellerUserBean", the same key onInit reads, and passing
         * null opens the screen in add mode.
         */
        fun start(context: Context, sellerUserBean: loginModel?) {
            val intent = Intent(context, AddAndModifyPersonActivity::class.java)
            intent.putExtra("sellerUserBean", sellerUserBean)
            context.startActivity(intent)
        }
    }
    // Null means add mode; it is set in onInit and checked again on every save.
    var sellerUserBean: loginModel? = null
    var enterpriseType: String = "1"
    override fun getLayoutId(): Int {
        return R.layout.activity_add_and_modify_person
    }
    // onInit sets the title through this field, so it must run after customTitleView or the
    // lateinit read throws.
    lateinit var mTitleView: TitleView
    override fun customTitleView(titleView: TitleView) {
        mTitleView = titleView
        // 设置右边文本
        titleView.setRightText("保存")
        // 设置右边背景、文字颜色
        titleView.setRightTextStyle(TitleView.RightTextStyle.TEXT_ROUND_BACKGROUND, resources.getColor(R.color.theme))
        // On each tap an empty name stops the save first and moves focus to the name field, and
        // only then is the phone checked; an invalid phone just shows a toast and sends nothing.
        titleView.setOnRightTextClickListener(View.OnClickListener { v ->
            if(etName.text.toString().isEmpty()){
                ZKToastUtils.showShort("请输入人员名称")
                etName.isFocusable=true
                etName.requestFocus()
                etName.setText("")
                return@OnClickListener
            }
            if (!Utils.isValidPhoneNumber(etPhone.text.toString())) {
                ZKToastUtils.showShort("手机号码不合法")
            }else{
                // The map carries id only in edit mode, plus name, phone and a fixed adminType of
                // 2, and the same null check on sellerUserBean picks editSales or createSales.
                var map = java.util.HashMap<String,Any?>()
                if (sellerUserBean!=null){
                    map.put("id",sellerUserBean?.id)
                }
                map.put("name",etName.text.toString())
                map.put("phone",etPhone.text.toString())

                map.put("adminType",2)
                if (sellerUserBean!=null){//编辑
                    map.put("id",sellerUserBean?.id)
                    viewModel?.editSales(map as HashMap<String, Any>)
                }else{//添加
                    viewModel?.createSales(map as HashMap<String, Any>)
                }
            }

        })
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        sellerUserBean = intent.getParcelableExtra<loginModel>("sellerUserBean")

        if (sellerUserBean==null){
            mTitleView.setTitle("添加人员");
        } else{
            mTitleView.setTitle("修改人员");
            etName.setText(sellerUserBean?.name)
            etPhone.setText(sellerUserBean?.phone)
            // In edit mode the phone is shown but locked, yet save still sends its text.
            etPhone.setEnabled(false)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel?.let { vm ->
            observeState(vm.bool) {
                // editSales and createSales both report through vm.bool, so one observer covers
                // add and edit.
                onSuccess {
                    ZKToastUtils.showShort("操作成功")
                    finish()
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
        }
    }
}
