/*
 * Lets the user add an online buyer by typing or scanning the buyer's identity code, and shows the
 * logged-in shop's own code for copying or as a QR image. onInit sets up a static list, fills the
 * header from the login model saved under "userInfo", and wires the click handlers. Scanning first
 * asks for permissions; on success with request 1 the capture screen opens, and its result returns
 * to onActivityResult under REQUEST_CODE_SCAN. Submitting calls addOnlineBuyerModel, and
 * initViewObservable watches buyerModel to close the screen on success or show the error.
 */
package com.cylevik.dnp.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.drake.brv.utils.setup
import com.google.gson.Gson
import com.cylevik.dnp.bean.QRBean
import com.cylevik.dnp.bean.loginModel
import com.cylevik.dnp.utils.DialogUtils
import com.cylevik.dnp.utils.Utils
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivityAddOnlineBuyerBinding
import com.yzq.zxinglibrary.android.CaptureActivity
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.observeState
import com.dranerio.common.utils.singleClick
import com.dranerio.common.utils.ZKSpUtil
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.widget.TitleView
import com.dranerio.core.constant.ZKConstant
import com.dranerio.core.utils.ZKMmkvUtils
import kotlinx.android.synthetic.main.activity_add_online_buyer.*

class AddOnlineBuyerActivity : ZKBaseTitleActivity<ActivityAddOnlineBuyerBinding, DNPViewModel>() {

    var index = 0

    /**
     * 请求扫描二维码
     */
    private var REQUEST_CODE_SCAN = 10

    var name: String = ""



    override fun getLayoutId(): Int = R.layout.activity_add_online_buyer

    override fun customTitleView(titleView: TitleView) {
        titleView.setTitle("添加线上买家")
    }



    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // Refresh and load-more are both off, so the list only shows items set on it directly and
        // never pages.
        recyclerView.page.setEnableRefresh(false)
        recyclerView.page.setEnableLoadMore(false)
        recyclerView.linear {
            setup {
                addType<loginModel>(R.layout.item_add_online_buyer)
                onBind {
                    var info = getModel<loginModel>()
                    findView<TextView>(R.id.tvName).text = info.name
                    // When shop is null the template prints the text "null" after the label
                    // instead of failing.
                    findView<TextView>(R.id.tvCode).text = "合作码:${info.shop?.idCode}"
                }
            }
        }
        // If nothing is stored under "userInfo", info is null and both header texts show null
        // values.
        var info = ZKMmkvUtils.getParcelable<loginModel>("userInfo", loginModel::class.java)
        tvName.text = info?.shop?.shopName
        tvTel.text = "身份识别码:${info?.shop?.idCode}"
        tvcopy.singleClick {
            // toString() is called on a nullable value, so a missing code copies the literal text
            // "null".
            Utils.copyTextToClipboard(mActivity, info?.shop?.idCode.toString())
            ZKToastUtils.showShort("复制成功")
        }
        tvModifyMsg.singleClick {
            // The QR holds a QRBean serialized to JSON with the shop code in data, the same format
            // onActivityResult parses, so scanning this image fills etIdCode.
            DialogUtils.imageDialog(mActivity, Gson().toJson(QRBean().apply { data = info?.shop?.idCode }))
        }
        tv_add.singleClick {
            // Only an empty field is rejected; any other text, spaces included, is sent unchanged.
            if (etIdCode.text.isNullOrEmpty()) {
                ZKToastUtils.showShort("请输入身份识别码")
            }else{
                viewModel.addOnlineBuyerModel(etIdCode.text.toString())
            }

        }
        rl_scan.singleClick {
            val permissions2 = listOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            // Request code 1 must match the check in onPermissionSuccess, which launches the
            // scanner.
            requestPermission(permissions2, 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        /**
         * 处理二维码扫描结果
         */
        if (requestCode == REQUEST_CODE_SCAN) {
            if (resultCode == RESULT_OK && data != null) {
                // The capture screen returns the decoded text under the "codedContent" extra.
                val bundle = data.getStringExtra("codedContent")
                try {
                    // Text that is not a JSON object makes fromJson throw, and a null extra makes
                    // it return null, so qrBean.data throws; both cases land in the catch block.
                    val qrBean = Gson().fromJson(bundle, QRBean::class.java)
                    etIdCode.setText(qrBean.data)
                } catch (e: Exception) {
                    println("JSON字符串: $bundle")
                    println("QRBean类定义: ${QRBean::class.java}")
                    e.printStackTrace()
                    // Non-JSON scans are compared with two fixed labels; a match offers to point
                    // the stored apiHost at the release or dev host, and any other text is
                    // ignored.
                    if (bundle == "正式版") {
                        DialogUtils.exitDialog(mActivity, "确认要切换到正式版吗?需要重新打开应用！") {
                            // The new host is saved before the tokens and user info are cleared,
                            // so the next login goes to the chosen host with no old session.
                            ZKSpUtil.getInstance().setStringValue("apiHost", ZKConstant.ZKHost.RELEASE)
                            ZKMmkvUtils.put("token", "")
                            ZKMmkvUtils.put("rtoken", "")
                            ZKMmkvUtils.removeKey("userInfo")
                            LoginActivity.startLoginActivity(mActivity)
                            mActivity.finish()
                            ZKToastUtils.showShort("请杀掉后台并重新登录！")
                        }

                    } else if (bundle == "测试版") {
                        DialogUtils.exitDialog(mActivity, "确认要切换到测试版吗?需要重新打开应用！") {
                            ZKSpUtil.getInstance().setStringValue("apiHost", ZKConstant.ZKHost.DEV)
                            ZKMmkvUtils.put("token", "")
                            ZKMmkvUtils.put("rtoken", "")
                            ZKMmkvUtils.removeKey("userInfo")
                            LoginActivity.startLoginActivity(mActivity)
                            mActivity.finish()
                            ZKToastUtils.showShort("请杀掉后台并重新登录！")
                        }

                    }
                }

            }
        }
    }
    override fun onPermissionSuccess(requestCode: Int) {
        super.onPermissionSuccess(requestCode)
        if(requestCode==1){
            mActivity.startActivityForResult(
                Intent(mActivity, CaptureActivity::class.java),
                REQUEST_CODE_SCAN
            )
        }

    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.run {
            // Success shows a toast and closes the screen; failure only shows errorMsg and keeps
            // the input for another try.
            observeState(buyerModel) {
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
         * No extras are passed, since the screen reads everything it needs from local storage.
         */
        fun start(
            context: Context,
        ) {
            context.startActivity(
                Intent(
                    context,
                    AddOnlineBuyerActivity::class.java
                )
            )
        }
    }

}
