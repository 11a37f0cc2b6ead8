/*
 * Shows one payment's details. start() puts paymentId and isMyPayment into the launch intent, and
 * onInit reads them back and asks DNPViewModel for the detail. The paymentDetailModel observer
 * then builds a two-page pager (orders, then payment), fills the header and picks a status label.
 * The reject and confirm buttons appear only when isMyPayment is true. Each button runs a
 * view-model call after a confirmation dialog, and its result comes back through the bool
 * observer, which closes the screen on success.
 */
package com.cylevik.dnp.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.flyco.tablayout.listener.OnTabSelectListener
import com.cylevik.dnp.bean.IotResource
import com.cylevik.dnp.bean.QuotProductModel
import com.cylevik.dnp.bean.TypeTreeNodeModel
import com.cylevik.dnp.ui.fragment.MyPaymentDetalFragment
import com.cylevik.dnp.ui.fragment.OwndOrderFragment
import com.cylevik.dnp.utils.DialogUtils
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivityMyPaymentDetalBinding
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.observeState
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.utils.singleClick
import com.dranerio.common.widget.TitleView
import kotlinx.android.synthetic.main.activity_my_payment_detal.*

class MyPaymentDetalActivity : ZKBaseTitleActivity<ActivityMyPaymentDetalBinding, DNPViewModel>() {

    // Stays null until the detail request succeeds, because the pages it serves are built from
    // that response.
    var mAdapter: MyPagerAdapter? = null
    var paymentId: Long? = null
    var isMyPayment = false
    var context: Context = this

    var list = ArrayList<IotResource>()

    companion object {
        // isMyPayment is nullable and defaults to false. A null value stored in the extra reads
        // back as false in onInit.
        fun start(context: Context, paymentId: Long?,isMyPayment:Boolean?=false) {
            val intent = Intent(context, MyPaymentDetalActivity::class.java)
            intent.putExtra("paymentId", paymentId)
            intent.putExtra("isMyPayment", isMyPayment)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_payment_detal
    }

    override fun customTitleView(titleView: TitleView) {
        titleView.setTitle("还款详情")
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    private val REQUEST_CODE_MODIFY_GOODS_ACTIVITY = 102

    private var dataList: MutableList<QuotProductModel> = mutableListOf()
    private var selectTreeModel: TypeTreeNodeModel? = null
    private var typeTreeModel: List<TypeTreeNodeModel>? = null
    private var searchstr: String? = null
    private var buyerId: Long? = null


    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // getLongExtra falls back to 0 when the extra is absent or was stored as null, so a null
        // paymentId from start() reaches the view model as 0.
        paymentId = intent.getLongExtra("paymentId", 0)
        isMyPayment = intent.getBooleanExtra("isMyPayment",false)

        viewModel.getPaymentDetailModel(paymentId)

        // Only the isMyPayment view may reject or confirm, so both buttons are hidden otherwise.
        if(isMyPayment){
            tv_reject.visibility = View.VISIBLE
            tv_comfirmed.visibility= View.VISIBLE
        }else{
            tv_reject.visibility = View.GONE
            tv_comfirmed.visibility= View.GONE
        }

        tv_reject.singleClick {
            // The view-model call runs only if the user accepts the dialog. Its outcome is handled
            // by the bool observer, not here.
            DialogUtils.exitDialog(mActivity, "确定要驳回该笔支付吗？") {
                viewModel.rejectPaymentModel(paymentId)
            }
        }

        tv_comfirmed.singleClick {
            DialogUtils.exitDialog(mActivity, "确定要确认该笔支付吗？") {
                viewModel.confirmPaymentModel(paymentId)
            }
        }
    }

    var texts = arrayOf("鸡屎藤是不是呢哈哈呢", "红尖椒", "大头菜", "胡萝卜", "红尖椒", "大头菜", "胡萝卜", "红尖椒", "大头菜", "胡萝卜", "红尖椒", "大头菜", "胡萝卜")


    var pics = arrayOf(R.drawable.app_common_resources_img_paytype_icon_alipay,
        R.drawable.app_common_resources_img_paytype_icon_bank,
        R.drawable.app_common_resources_img_paytype_icon_alipay,
        R.drawable.app_common_resources_img_paytype_icon_bank)
    var colors = arrayOf(R.drawable.bg_white_radius_12, R.drawable.bg_theme_radius_12)

    // Filled only in the detail success handler, orders page first and payment page second, which
    // lines up with the two titles below.
    private val mFragments =
        ArrayList<Fragment>()
    private val mFragmentStrings =
        arrayOf("赊欠订单", "还款详情")

    // fm must not be null because of the !! operator. The page count comes from mFragments, not
    // from mFragmentStrings.
    inner class MyPagerAdapter(fm: FragmentManager?) :
        FragmentPagerAdapter(fm!!) {
        override fun getCount(): Int {
            return mFragments.size
        }
        override fun getPageTitle(position: Int): CharSequence? {
            // mFragmentStrings has two entries, so mFragments must never hold more than two pages
            // for this lookup to stay in range.
            return mFragmentStrings[position]
        }
        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }
    }


    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            // On success it shows a fixed toast. On failure it shows the errorMsg carried by the
            // failed state.
            observeState(any) { onSuccess {
                ZKToastUtils.showShort("删除成功") }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
            // bool carries the result of rejectPaymentModel or confirmPaymentModel. On success the
            // screen toasts and then finishes, so the user returns to the previous page.
            observeState(bool) { onSuccess {
                ZKToastUtils.showShort("处理成功")
                finish()
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
            observeState(paymentDetailModel) {
                onSuccess {
                    // The fragments take their data through constructor arguments from the same
                    // response: orders for the first page and payment for the second.
                    mFragments.add(OwndOrderFragment(it.orders))
                    mFragments.add(MyPaymentDetalFragment(it.payment))
                    mAdapter = MyPagerAdapter(supportFragmentManager)
                    view_pager.adapter = mAdapter
                    // The tab layout is bound only after the adapter is set, so it reads the
                    // titles from the adapter's page list.
                    tablayout.setViewPager(view_pager)

                    tablayout.setOnTabSelectListener(object : OnTabSelectListener {
                        override fun onTabSelect(position: Int) {
                            // Records the selected tab in positionindex. Reselecting a tab does
                            // nothing.
                            positionindex = position
                        }
                        override fun onTabReselect(position: Int) {

                        }
                    })
                    tv_name.setText(it.buyerName)
                    tv_order_amount.setText(it.paidAmount.toString())
                    // orderCount is shown with a unit suffix. paidAmount, on the line above, is
                    // shown through its plain toString().
                    tv_order_hasPay.text= "${it.orderCount}单"
                    tv_phone.setText(it.buyerTel)
                    // The payer's view (isMyPayment) shows sellerConfirmStatus and the other view
                    // shows buyerConfirmStatus. Null and 0 share the first label, and values
                    // outside 0..3 leave tv_state unchanged. For example, with isMyPayment true
                    // and sellerConfirmStatus 2, the 2L branch sets the third label.
                    if (isMyPayment) {
                        when (it.sellerConfirmStatus) {
                            null, 0L -> {
                                tv_state.text = "不需确认"
                            }
                            1L -> {
                                tv_state.text = "待确认"
                            }
                            2L -> {
                                tv_state.text = "已确认"
                            }
                            3L -> {
                                tv_state.text = "已拒绝"
                            }
                        }
                    }else{
                        when (it.buyerConfirmStatus) {
                            null, 0L -> {
                                tv_state.text = "不需确认"
                            }
                            1L -> {
                                tv_state.text = "待确认"
                            }
                            2L -> {
                                tv_state.text = "已确认"
                            }
                            3L -> {
                                tv_state.text = "已拒绝"
                            }
                        }


                    }



                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only for request code 102 with RESULT_OK and a non-null intent. Any other result is
        // passed to super and otherwise ignored.
        if (requestCode == REQUEST_CODE_MODIFY_GOODS_ACTIVITY && resultCode == Activity.RESULT_OK && data != null) {
            val resultData = data.getParcelableExtra<QuotProductModel>("DATA")
            // 查找dataList中是否有相同productId的data
            val index = dataList.indexOfFirst { it.productId == resultData?.productId }
            if (index != -1) {
                // 有相同productId的data，进行覆盖替换
                dataList[index] = resultData!!
            } else {
                // 没有相同productId的data，进行新增
                resultData?.let { dataList.add(it) }
            }
        }
    }

    // Starts at 0 to match the first page shown, and is updated by the tab listener.
    var positionindex = 0
}
