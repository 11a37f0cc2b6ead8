/*
 * Shows a paged list of one buyer's orders, loaded from RateApi.getOrderPage with the buyer id and
 * offline flag passed in through start. onInit reads those extras, binds each OrderModel to a row,
 * and wires the all/owed tabs and the date-range picker. Each of those controls changes payStatus
 * or the date fields and then calls autoRefresh, which reruns the request with the current
 * filters. The fields buyerId, payStatus, starDate and endDate are the filter state that this
 * request reads. initViewObservable separately reacts to the view model's results with toasts and,
 * after a successful delete, closes the screen.
 */
package com.cylevik.dnp.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.drake.brv.utils.setup
import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.OrderModel
import com.cylevik.dnp.utils.Utils
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivityBuyerProcureDetailListBinding
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.doOnRefresh
import com.dranerio.common.ext.observeState
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.common.utils.ZKDateFormatUtil
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.utils.singleClick
import com.dranerio.common.widget.TitleView
import com.cylevik.dnp.viewmodel.DNPViewModel
import kotlinx.android.synthetic.main.activity_buyer_procure_detail_list.*

class BuyerProcureDetalListActivity : ZKBaseTitleActivity<ActivityBuyerProcureDetailListBinding, DNPViewModel>() {
    // Read from the "buyerId" extra in onInit, and becomes 0 when the extra is absent.
    var buyerId:Long? = null
    var name =""
    // Sent as the page size of every order request.
    var pageSize:Int?=20
    var pageIndex:Int?=0
    var keyword:String? = null
    var starDate: String? = null
    var endDate: String? = null
    var index = 0
    // Null requests all orders, and the owed tab sets it to 1.
    var payStatus:Int? =null
    companion object {
        /**
         * @param context 上下文
         */
        fun start(context: Context,buyerId:Long?,offline:Boolean?=false) {
            val intent = Intent(context, BuyerProcureDetalListActivity::class.java)
            intent.putExtra("buyerId",buyerId)
            intent.putExtra("offline",offline)
            context.startActivity(intent)
        }
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        buyerId = intent?.getLongExtra("buyerId",0)
        val offline = intent?.getBooleanExtra("offline",false)
        // Load-more is disabled, so data arrives only through refresh, and each refresh fetches
        // the page given by page.index.
        recyclerView.page.setEnableLoadMore(false)
        recyclerView.page.autoRefresh()
        recyclerView.linear {
            setup {
                addType<OrderModel>(R.layout.item_order_manager)
                onBind {
                    var item= getModel<OrderModel>()
                    findView<TextView>(R.id.tvOrderID).text = "订单编号：" + item.orderCode
                    findView<TextView>(R.id.tv_time).text = item.createdTime
                    // Only payStatus 3 is shown as settled (已结清); any other value, including null,
                    // gets the orange unsettled-pending label.
                    if(item.payStatus?.toInt() == 3){
                        findView<TextView>(R.id.tv_state).text = "已结清"
                        findView<TextView>(R.id.tv_state).setTextColor(resources.getColor(R.color.theme))
                        findView<TextView>(R.id.tv_state).setBackgroundResource(R.drawable.bg_e9fdf3_solid_radius_6)
                    }else{
                        findView<TextView>(R.id.tv_state).text = "未结清待确认"
                        findView<TextView>(R.id.tv_state).setBackgroundResource(R.drawable.bg_fdf1e7_solid_radius_6)
                        findView<TextView>(R.id.tv_state).setTextColor(Color.parseColor("#ED7E33"))
                    }
                    findView<TextView>(R.id.tvName).text = item.buyerName
                    findView<TextView>(R.id.tvMoney).text = item.amount.toString()
                    // A null remark becomes the string "null" through toString, so this hides the
                    // remark row when there is no remark; a real remark is shown with the 备注
                    // prefix.
                    if (item.remark.toString() == "null") {
                        findView<TextView>(R.id.remark).text = ""
                        findView<LinearLayoutCompat>(R.id.ll_remark).visibility = View.GONE
                    } else {
                        findView<TextView>(R.id.remark).text = "备注:" + item.remark.toString()
                        findView<LinearLayoutCompat>(R.id.ll_remark).visibility = View.VISIBLE
                    }
                    findView<TextView>(R.id.tv_owed).text = item.owedAmount.toString()
                    findView<TextView>(R.id.tv_goodsNames).text = item.goodsNames.toString()

                }
                // Tapping a row opens the order detail for that row's orderCode.
                R.id.item.onClick {
                    OrderDetalActivity.start(mActivity,getModel<OrderModel>().orderCode,false)
                }
            }
        }.doOnRefresh({ ZKHttpApi.INSTANCE.getApi(RateApi::class.java).getOrderPage(buyerId,null,starDate,endDate,payStatus,
            offline,recyclerView.page.index,pageSize) }) {
                onSuccess {
                    // The page's items are appended with addData.
                    recyclerView.addData(it.items)

                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }

        // The two tabs swap highlight colours. The all tab clears payStatus and the owed tab sets
        // it to 1, and each then refreshes the list.
        tv_all.singleClick(){
            tv_all.setTextColor(Color.WHITE)
            tv_all.background = resources.getDrawable(R.color.theme)
            tv_debt.setTextColor(resources.getColor(R.color.textGray99))
            tv_debt.background = resources.getDrawable(R.color.transparent)
            payStatus = null
            recyclerView.page.autoRefresh()
        }
        tv_debt.singleClick(){
            tv_debt.setTextColor(Color.WHITE)
            tv_debt.background = resources.getDrawable(R.color.theme)
            tv_all.setTextColor(resources.getColor(R.color.textGray99))
            tv_all.background = resources.getDrawable(R.color.transparent)
            payStatus = 1
            recyclerView.page.autoRefresh()
        }
        // The start and end fields are preset to the current time string and tomorrow before the
        // picker opens, so they keep those values unless the picker callback replaces them.
        // Picking a range also updates the label and refreshes.
        layoutStart?.singleClick {
            starDate = ZKDateFormatUtil.getCurTimeString3()
            endDate = ZKDateFormatUtil.getTomorrowDate()
            Utils.showTowDate(mActivity) { startTime: String, endTime: String ->
                tvDateStart.text = "$startTime 至 $endTime"
                starDate = startTime
                endDate = endTime
                recyclerView.page.autoRefresh()
            }
        }

    }
    override fun customTitleView(titleView: TitleView) {
        titleView.setTitle("买家采购详情")
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_buyer_procure_detail_list
    }
    override fun initVariableId(): Int {
        return BR.viewModel
    }
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            // A success result for sortOrderDetailData does nothing here; only a failure is shown
            // as a toast.
            observeState(sortOrderDetailData) {
                onSuccess {
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
            // A successful bool result is treated as a finished delete: it shows 已删除 and closes
            // the activity.
            observeState(bool){
                onSuccess {
                    ZKToastUtils.showShort("已删除！")
                    finish()
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
        }
    }

}
