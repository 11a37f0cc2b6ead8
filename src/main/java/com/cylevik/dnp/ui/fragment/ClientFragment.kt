/*
 * Shows the invoice list for the currently selected seller enterprise, and lets the user switch
 * seller, call a buyer or scan a code. initData wires the list's item binding and page loader,
 * then asks the view model for the seller users. initViewObservable picks the first seller as the
 * default, stores its entId and refreshes the list, whose loader reads entId. Permission grants
 * come back through onPermissionSuccess, where the request code chooses between dialling the saved
 * phone and opening the scanner. The scanner's result returns through onActivityResult.
 */
package com.cylevik.dnp.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.drake.brv.utils.setup
import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.InvoiceOutItemBean
import com.cylevik.dnp.bean.SellerUserBean
import com.cylevik.dnp.ui.activity.RateDetailsActivity
import com.cylevik.dnp.utils.DialogUtils
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.FragmentClientBinding
import com.yzq.zxinglibrary.android.CaptureActivity
import com.dranerio.common.base.fragment.ZKBaseFragment
import com.dranerio.common.ext.doOnRefresh
import com.dranerio.common.ext.observeState
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.common.utils.singleClick
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.widget.brv.ZKBrv
import com.dranerio.core.utils.ZKMmkvUtils

class ClientFragment : ZKBaseFragment<FragmentClientBinding, DNPViewModel>() {
    /**
     * Position of the chosen seller in sellerList, handed to the selection dialog as the current
     * choice and updated when the user picks another.
     */
    var index = 0
    /**
     * Matched in onActivityResult to recognise the scanner's result.
     */
    private var REQUEST_CODE_SCAN = 10

    /**
     * Holds the tapped item's buyer number until the CALL_PHONE grant arrives, since the
     * permission callback has no access to the item.
     */
    var phone: String? = ""
    var sellerList: List<SellerUserBean> = ArrayList()
    /**
     * Empty until a seller is chosen or loaded, and sent as the first argument of every page
     * request.
     */
    var entId: String = ""
    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_client
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        requireView().findViewById<ZKBrv>(R.id.recyclerView).linear {
            setup {
                addType<InvoiceOutItemBean> { R.layout.item_wait_rate }
                onBind {
                    val model: InvoiceOutItemBean = getModel()
                    findView<TextView>(R.id.tvName).text = "单位：${model.buyerName}"
                    findView<TextView>(R.id.tvCode).text = "社会代码：${model.buyerTaxCode}"
                    findView<TextView>(R.id.tvMoney).text = "客户录入金额：${model.amount}"
                }
                // Passes the whole item together with its id to the details screen.
                onClick(R.id.item) {
                    RateDetailsActivity.start(mActivity, getModel(), getModel<InvoiceOutItemBean>().id)
                }
                onClick(R.id.ivTel) {
                    val list = listOf(
                        Manifest.permission.CALL_PHONE
                    )
                    phone = getModel<InvoiceOutItemBean>().buyerTel
                    // Request code 0 sends the grant to the dialling branch of
                    // onPermissionSuccess.
                    requestPermission(list, 0)
                }
            }
        }
            .doOnRefresh({
                // Requests the list's current page index with a page size of 20 for the selected
                // enterprise, passing the other filter arguments as empty strings and an empty
                // list.
                ZKHttpApi.INSTANCE.getApi(RateApi::class.java).getSellerInvoices(entId,"","","","0",listOf(),requireView().findViewById<ZKBrv>(R.id.recyclerView).index,20)
            }) {
                onSuccess {
                    // Appends the returned page's items instead of replacing the list, so later
                    // pages add to earlier ones.
                    requireView().findViewById<ZKBrv>(R.id.recyclerView).addData(it.items)
                }
            }
        // The result arrives asynchronously in the selleUserList observer, which sets the default
        // seller.
        viewModel?.getAllbySellerUserid()


        requireView().findViewById<ImageView>(R.id.imSys).singleClick {
            val list = listOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            // Request code 1 falls into the else branch of onPermissionSuccess, which opens the
            // scanner.
            requestPermission(
                list, 1
            )
        }
        requireView().findViewById<ImageView>(R.id.imQH).singleClick {

            DialogUtils.selectSellerUserBean(
                mActivity,
                sellerList,
                index
            ) { s, position ->
                index = position
                // Persisting entId and the bean keeps the chosen seller available to other
                // screens, and the refresh below reloads the list with the new entId.
                entId = s.id.toString()
                ZKMmkvUtils.put("entId", entId)
                ZKMmkvUtils.put("sellerUserBean", s)
                requireView().findViewById<TextView>(R.id.tvCompany).text = "开票单位：${s.enterpriseName}"
                requireView().findViewById<TextView>(R.id.tvCode).text = "社会代码：${s.taxCode}"
                requireView().findViewById<ZKBrv>(R.id.recyclerView).page.autoRefresh()
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel?.run {
            observeState(selleUserList) {
                onSuccess {
                    // An empty or null result leaves entId unchanged and starts no refresh, so the
                    // list stays empty.
                    if (!it.isNullOrEmpty()) {
                        sellerList = it
                        requireView().findViewById<TextView>(R.id.tvCompany).text =
                            "开票单位：${it[0].enterpriseName}"
                        requireView().findViewById<TextView>(R.id.tvCode).text =
                            "社会代码：${it[0].taxCode}"
                        entId = it[0].id.toString()
                        requireView().findViewById<ZKBrv>(R.id.recyclerView).page.autoRefresh()
                        ZKMmkvUtils.put("entId", entId)
                        ZKMmkvUtils.put("sellerUserBean", it[0])
                    }


                }

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val content = data.getStringExtra("codedContent")
                // The scanned text is passed in the id slot with no item model.
                RateDetailsActivity.start(mActivity, null, content)
            }
        }
    }

    override fun onPermissionSuccess(requestCode: Int) {
        super.onPermissionSuccess(requestCode)
        // Only code 0 dials; every other granted code opens the scanner.
        if (requestCode == 0) {
            if (phone.isNullOrEmpty()) {
                ZKToastUtils.showShort("电话为空")
                return
            }
            // ACTION_CALL places the call directly rather than opening the dialler, which is why
            // CALL_PHONE is requested first.
            startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone")))
        } else {
            startActivityForResult(Intent(mActivity, CaptureActivity::class.java), REQUEST_CODE_SCAN)
        }
    }
}
