/*
 * Shows a paged list of seller invoices in status "1" or "2" for the enterprise id stored in MMKV,
 * filtered by the search box and the start and end date fields. Each row can open its PDF, share
 * it, delete it or call the buyer. The list reloads through autoRefresh on resume, on being shown
 * again, on the query button, and whenever the view model's any state succeeds. The type field,
 * set before each PDF request, tells the str observer whether to open or share the result.
 */
package com.cylevik.dnp.ui.fragment

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.drake.brv.utils.setup
import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.InvoiceOutItemBean
import com.cylevik.dnp.utils.DialogUtils
import com.cylevik.dnp.utils.Utils
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.FragmentClientBinding
import com.dranerio.common.base.fragment.ZKBaseFragment
import com.dranerio.common.ext.doOnRefresh
import com.dranerio.common.ext.observeState
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.utils.singleClick
import com.dranerio.common.widget.brv.ZKBrv
import com.dranerio.core.constant.ZKConstant
import com.dranerio.core.utils.ZKMmkvUtils
import com.cylevik.dnp.ui.activity.ActivityPDFWebView

class ExtensionCodeFragment : ZKBaseFragment<FragmentClientBinding, DNPViewModel>() {
    /**
     * 0 means the next PDF result opens in the viewer and 1 means it is shared; it is written
     * before every getPDF call and read when str succeeds.
     */
    var type = 0
    /**
     * Holds the tapped buyer's number across the permission request, since onPermissionSuccess has
     * no access to the row.
     */
    var phone: String? = ""

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_history
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Re-read from MMKV before each refresh so that a change of enterprise takes effect on the
     * next load, because the doOnRefresh request reads this field.
     */
    private var entId = ""
    override fun onResume() {
        super.onResume()
        entId = ZKMmkvUtils.getString("entId")
        requireView().findViewById<ZKBrv>(R.id.recyclerView).page.autoRefresh()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A fragment switched by show and hide gets no onResume, so the id reload and the refresh
        // are repeated here.
        if (!hidden) {
            entId = ZKMmkvUtils.getString("entId")
            requireView().findViewById<ZKBrv>(R.id.recyclerView).page.autoRefresh()
        }
    }


    override fun initData() {
        super.initData()
        val mRecyclerView = requireView().findViewById<ZKBrv>(R.id.recyclerView)
        mRecyclerView.linear {
            setup {
                addType<InvoiceOutItemBean>(R.layout.item_history)
                onBind {
                    val model = getModel<InvoiceOutItemBean>()
                    findView<TextView>(R.id.tvName).text = "${model.buyerName}"
                    findView<TextView>(R.id.tvDate).text = "时间：${model.createdTime}"
                    findView<TextView>(R.id.tvMoney).text = "开票金额：${model.amount}"
                    // Only "2" counts as generated and shows green; any other value, "1" included,
                    // shows red.
                    if (model.status == "2") {
                        findView<TextView>(R.id.tvStatus).text = "已开票已生成"
                        findView<TextView>(R.id.tvStatus).setTextColor(Color.parseColor("#71C700"))
                    } else {
                        findView<TextView>(R.id.tvStatus).text = "已开票未生成"
                        findView<TextView>(R.id.tvStatus).setTextColor(Color.parseColor("#ff5644"))
                    }
                }
                R.id.item.onClick {
                    type = 0
                    // Reads entId from MMKV directly rather than from the field, so it uses the
                    // stored value at click time.
                    viewModel?.getPDF(getModel<InvoiceOutItemBean>().id, ZKMmkvUtils.getString("entId"))
                }
                R.id.tvDelete.onClick {
                    // Delete runs only after the dialog's confirm callback; the list then reloads
                    // through the any observer.
                    DialogUtils.exitDialog(mActivity) {
                        viewModel?.delete(getModel<InvoiceOutItemBean>().id)
                    }
                }
                R.id.ivTel.onClick {
                    val mPermission = listOf(
                        Manifest.permission.CALL_PHONE
                    )
                    phone = getModel<InvoiceOutItemBean>().buyerTel
                    // The call is placed only once permission is granted, in onPermissionSuccess,
                    // which dials whatever phone holds then.
                    requestPermission(mPermission, 0)
                }
                R.id.tvShare.onClick {
                    type = 1
                    viewModel?.getPDF(getModel<InvoiceOutItemBean>().id, ZKMmkvUtils.getString("entId"))
                }
            }
        }.doOnRefresh({
            // Each page request sends the field entId, the search text and both date labels as
            // shown, an empty string, statuses "1" and "2", the list's current page index and a
            // page size of 20.
            ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
                .getSellerInvoices(
                    entId,
                    requireView().findViewById<EditText>(R.id.etSearch).text.toString(),
                    requireView().findViewById<TextView>(R.id.tvDateStart).text.toString(),
                    requireView().findViewById<TextView>(R.id.tvEndDate).text.toString(),
                    "",
                    mutableListOf("1","2"),
                    mRecyclerView.index,
                    20
                )
        }) {
            onSuccess {
                // Each successful page is added to the list with addData.
                mRecyclerView.addData(it.items)
            }
        }
        requireView().findViewById<TextView>(R.id.tvQuery)?.singleClick {
            requireView().findViewById<ZKBrv>(R.id.recyclerView).page.autoRefresh()
        }
        requireView().findViewById<LinearLayout>(R.id.layoutStart)?.singleClick {
            Utils.showDate(mActivity) {
                requireView().findViewById<TextView>(R.id.tvDateStart).text = it
            }
        }
        requireView().findViewById<LinearLayout>(R.id.layoutEnd)?.singleClick {
            Utils.showDate(mActivity) {
                requireView().findViewById<TextView>(R.id.tvEndDate).text = it
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            this@ExtensionCodeFragment.observeState(any) {
                onSuccess {
                    requireView().findViewById<ZKBrv>(R.id.recyclerView).page.autoRefresh()
                }
            }
            this@ExtensionCodeFragment.observeState(str) {
                onSuccess {
                    // For example, a row tap sets type to 0 and opens the returned path, while a
                    // share tap sets 1 and sends DEV_HOST plus "/" plus the path.
                    if (type == 0)
                        ActivityPDFWebView.start(mActivity, it)
                    else
                        Utils.shareWechatFriend(
                            mActivity,
                            ZKConstant.ZKHost.DEV_HOST + "/$it"
                        )
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
        }
    }

    override fun onPermissionSuccess(requestCode: Int) {
        super.onPermissionSuccess(requestCode)
        // ACTION_CALL dials at once rather than opening the dialer, which is why CALL_PHONE was
        // requested first.
        startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:${phone}")))
    }
}
