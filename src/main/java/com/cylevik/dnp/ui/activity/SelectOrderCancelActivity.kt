/*
 * Shows a buyer's owed orders in a paged, checkable list and passes the chosen ones on to
 * DirectVerifitActivity. start packs the buyer map into the intent, and onInit unpacks it; its
 * buyerId, together with the starDate/endDate filter, feeds every page request. Checking rows
 * updates owedOrderModel and the count and total labels, and each successful load resets all
 * three. The save button reads that selection and the total label back to build the next screen's
 * map.
 */
package com.cylevik.dnp.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.drake.brv.utils.setup
import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.CompanyBean
import com.cylevik.dnp.bean.OwedOrderModel
import com.cylevik.dnp.utils.Utils
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivitySelectOrderCancelBinding
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.doOnRefresh
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.common.utils.ZKDateFormatUtil
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.utils.singleClick
import com.dranerio.common.widget.TitleView
import com.dranerio.common.widget.brv.ZKBrv
import java.io.Serializable
import java.util.Locale

class SelectOrderCancelActivity :
    ZKBaseTitleActivity<ActivitySelectOrderCancelBinding, DNPViewModel>() {
    companion object {
        /**
         * The map is nested in a Bundle under "map_key", inside the extra "DirectVerifit"; onInit
         * reads it back with the same two keys, so both pairs must change together.
         */
        fun start(context: Context, orderItemBean: HashMap<String, Any?>?) {
            val intent = Intent(context, SelectOrderCancelActivity::class.java)
            val bundle = Bundle()
            val mapKey = "map_key"
            bundle.putSerializable(mapKey, orderItemBean as Serializable)
            intent.putExtra("DirectVerifit", bundle)
            context.startActivity(intent)
        }
    }

    private val mList = ArrayList<String>()
    var orderItemBean: HashMap<String, Any?>? = null
    /**
     * Both stay null until a date filter is chosen; null dates are sent as-is in the request.
     */
    var starDate: String? = null
    var endDate: String? = null
    var payStatus: Int? = null
    var keyword: String? = null
    var dataList: List<CompanyBean> = mutableListOf(CompanyBean())
    var pageIndex: Int? = 0
    var pageSize: Int? = 20

    // orders currently checked in the list
    @JvmField
    var owedOrderModel: List<OwedOrderModel>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_select_order_cancel
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun customTitleView(titleView: TitleView) {
        titleView.setTitle("选择订单核销")
    }

    /**
     * Reloads from the first page each time the screen resumes, including the first show, so the
     * list is fetched again after returning from the next screen.
     */
    override fun onResume() {
        super.onResume()
        val mRecyclerView = findViewById<ZKBrv>(R.id.recyclerView)
        mRecyclerView.page.autoRefresh()
    }

    @SuppressLint("CheckResult", "MissingInflatedId")
    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        orderItemBean = intent.extras?.getBundle("DirectVerifit")?.getSerializable("map_key") as? HashMap<String, Any?>
        findViewById<ZKBrv>(R.id.recyclerView).linear {
            setup {
                addType<OwedOrderModel>(R.layout.item_select_order_cancel)
                onChecked { position, checked, allChecked ->
                    val partItem = getModel<OwedOrderModel>(position)
                    partItem.check = checked
                    this@SelectOrderCancelActivity.findViewById<TextView>(R.id.tv_heji).text = "已选( ${checkedCount}单)"
                    // checkedModels is read after this row's flag is set, so the new selection
                    // already counts toward the total.
                    owedOrderModel = this.checkedModels
                    val allTotalMoney = owedOrderModel?.sumOf { it.owedAmount!! }
                    val total = String.format(Locale.ROOT, "%.2f", allTotalMoney)
                    this@SelectOrderCancelActivity.findViewById<TextView>(R.id.tv_total).text = total
                    notifyItemChanged(position)

                }
                onBind {
                    getModel<OwedOrderModel>().let {

                        findView<TextView>(R.id.tvOrderID).text = "订单编号：" + it.orderCode
                        findView<TextView>(R.id.tv_time).text = it.createdTime
                        findView<TextView>(R.id.tvName).text = it.buyerName
                        findView<TextView>(R.id.tvMoney).text = it.amount.toString()
                        findView<TextView>(R.id.tv_owed).text = it.owedAmount.toString()
                        // The checkbox mirrors the model's check flag, so recycled views show each
                        // order's own state.
                        findView<CheckBox>(R.id.ckOrder).isChecked = it.check!!


                    }


                }
                // The checkbox and the whole row both toggle the selection through setChecked,
                // which then runs onChecked above.
                R.id.ckOrder.onFastClick {
                    if (!getModel<OwedOrderModel>(layoutPosition).check!!) {

                        setChecked(layoutPosition, true)
                    } else {
                        setChecked(layoutPosition, false)


                    }


                }
                R.id.item.onFastClick {

                    if (!getModel<OwedOrderModel>(layoutPosition).check!!) {

                        setChecked(layoutPosition, true)
                    } else {
                        setChecked(layoutPosition, false)


                    }

                }

            }
        }.doOnRefresh({
            // The page number comes from the list's paging state, not from the pageIndex field.
            // The pageSize field is sent as the page size.
            ZKHttpApi.INSTANCE.getApi(RateApi::class.java).getOwedOrders(
                orderItemBean?.get("buyerId")?.toString()?.toLong(), starDate, endDate,
                findViewById<ZKBrv>(R.id.recyclerView).page.index.toLong(), pageSize?.toLong()
            )
        }) {
            // Every load clears the selection: the count, the total (set to "0", which tvSave
            // would parse as 0.0) and owedOrderModel all go back to empty.
            onSuccess { pagedList ->
                findViewById<ZKBrv>(R.id.recyclerView).addData(pagedList.items)
                findViewById<TextView>(R.id.tv_heji).text = "已选( 0单)"
                findViewById<TextView>(R.id.tv_total).text = "0"
                findViewById<ZKBrv>(R.id.recyclerView).bindingAdapter.checkedAll(false)
                owedOrderModel = null

            }
            onFailed {
                ZKToastUtils.showShort(it.errorMsg)
            }
        }

        findViewById<CheckBox>(R.id.ckAuLogin).singleClick {

            // When checked, the filter becomes the current week's start and end from
            // ZKDateFormatUtil. When unchecked, both dates are cleared so no date range is sent.
            // Either way the list reloads.
            findViewById<CheckBox>(R.id.ckAuLogin).isChecked.let {
                if (it) {
                    val week = ZKDateFormatUtil.getWeekStartAndEndTime()
                    starDate = week[0]
                    endDate = week[1]


                } else {
                    starDate = null
                    endDate = null
                }
            }
            findViewById<ZKBrv>(R.id.recyclerView).page.autoRefresh()
        }
        findViewById<LinearLayout>(R.id.layoutStart)?.singleClick {
            // A picked range replaces the dates set by the week checkbox, but the checkbox itself
            // keeps its state.
            Utils.showTowDate(mActivity) { starDate1, endDate1 ->
                findViewById<TextView>(R.id.tvDateStart).text = "$starDate1 至 $endDate1"
                starDate = starDate1
                endDate = endDate1

                findViewById<ZKBrv>(R.id.recyclerView).page.autoRefresh()
            }
        }
        findViewById<AppCompatTextView>(R.id.tvSave).singleClick {
            // Saving is refused until at least one order is checked, since the next screen needs
            // related order codes.
            if (owedOrderModel == null || owedOrderModel!!.isEmpty()) {
                ZKToastUtils.showShort("至少选择一个订单")
                return@singleClick
            }




            val bundle = HashMap<String, Any?>()
            bundle["buyerName"] = orderItemBean?.get("buyerName")
            bundle["buyerId"] = orderItemBean?.get("buyerId")
            // The amount is read from the total label, not summed again, so it holds the
            // two-decimal value shown to the user.
            val ownAmount = findViewById<TextView>(R.id.tv_total).text.toString().toDouble()

            bundle["ownAmount"] = ownAmount


            val relatedOrderCodes = owedOrderModel!!.map {
                it.orderCode
            }
            bundle["relatedOrderCodes"] = relatedOrderCodes

            // Sends the buyer name and id, the owed total and the checked order codes; the final
            // argument is passed as false.
            DirectVerifitActivity.start(mActivity, bundle, false)
        }



    }


    override fun initViewObservable() {
        super.initViewObservable()

        viewModel.apply {

        }
    }
}
