/*
 * Acts as a menu fragment whose text views each open one order-related screen: online and offline
 * order management, buyers, quotations, order confirmation, payment confirmation and invoices. The
 * seller id is re-read from a SellerUserBean stored in MMKV under "sellerUserBean", both on resume
 * and whenever the fragment is shown again. The layout and the binding variable for the view model
 * are supplied to the base class through overrides. Click handlers are attached once in initData.
 */
package com.cylevik.dnp.ui.fragment

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.cylevik.dnp.bean.SellerUserBean
import com.cylevik.dnp.ui.activity.BuyerManagerActivity
import com.cylevik.dnp.ui.activity.InvoiceActivity
import com.cylevik.dnp.ui.activity.OnlineCustomerQuotationActivity
import com.cylevik.dnp.ui.activity.OrderComfirmedActivity
import com.cylevik.dnp.ui.activity.OrderManagerActivity
import com.cylevik.dnp.ui.activity.PaymentComfirmedActivity
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.FragmentClientBinding
import com.dranerio.common.base.fragment.ZKBaseFragment
import com.dranerio.common.utils.singleClick
import com.dranerio.core.utils.ZKMmkvUtils

class ManagerFragment : ZKBaseFragment<FragmentClientBinding, DNPViewModel>() {
    /**
     * Set in initData from the hosting activity; stays null before that or when no activity is
     * attached.
     */
    var manager: ClipboardManager? = null
    /**
     * Starts as an empty string; becomes null if no SellerUserBean is stored.
     */
    var entid: String? = ""
    override fun initContentView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_manager
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume so that a seller saved elsewhere is picked up.
        val sellerUserBean = ZKMmkvUtils.getParcelable("sellerUserBean", SellerUserBean::class.java)
        entid = sellerUserBean?.id
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // With show/hide fragment transactions onResume does not run again, so the same read is
        // repeated here when the fragment becomes visible.
        super.onHiddenChanged(hidden)
        if (!hidden) {
            val sellerUserBean =
                ZKMmkvUtils.getParcelable("sellerUserBean", SellerUserBean::class.java)
            entid = sellerUserBean?.id
        }
    }

    override fun initData() {
        super.initData()
        // requireView throws if the view does not exist yet, so this must run after the view is
        // created.
        manager = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        requireView().findViewById<TextView>(R.id.tvDW)?.singleClick {
            OrderManagerActivity.start(mActivity, "线上订单管理")
        }
        requireView().findViewById<TextView>(R.id.tvLD)?.singleClick {
            // Same screen as above; the title and the extra true flag select the offline order
            // list.
            OrderManagerActivity.start(mActivity, "线下订单管理", true)
        }
        requireView().findViewById<TextView>(R.id.tvSZ)?.singleClick {
            BuyerManagerActivity.start(mActivity)
        }
        requireView().findViewById<TextView>(R.id.tv_quotation).singleClick {
            OnlineCustomerQuotationActivity.start(mActivity)
        }
        requireView().findViewById<TextView>(R.id.tvOrderComfirmed).singleClick {
            OrderComfirmedActivity.start(mActivity)
        }
        requireView().findViewById<TextView>(R.id.tvPay).singleClick {
            PaymentComfirmedActivity.start(mActivity)
        }
        requireView().findViewById<TextView>(R.id.tvInvoice).singleClick {
            InvoiceActivity.start(mActivity)
        }

    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.apply {

        }
    }

}
