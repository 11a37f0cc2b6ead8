/*
 * Shows the details of one order, identified by an order code passed in through the start intent.
 * onInit reads the intent extras and sets up two lists: a main list with a divider, and an
 * order-log list. Each log item in that list holds a nested image list that opens a picture
 * preview when tapped. Every onResume calls initHttpApi, which asks the view model for the order
 * detail and the order logs. initViewObservable sends the results of those and two more view-model
 * states to observer objects or error toasts, and puts the logs straight into the log list.
 */
package com.cylevik.dnp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import coil.load
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.luck.picture.ZKPicturePreviewTools
import com.cylevik.dnp.bean.OrderLogModel
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivityOrderDetalBinding
import com.velvelix.dnp.databinding.ItemOrderLiftPaySureBinding
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.color
import com.dranerio.common.ext.dimenPx
import com.dranerio.common.ext.observeState
import com.dranerio.common.widget.TitleView
import com.dranerio.common.widget.rlv.RecyclerViewDivider
import kotlinx.android.synthetic.main.activity_order_detal.*

class OrderDetalActivity :
    ZKBaseTitleActivity<ActivityOrderDetalBinding, DNPViewModel>() {
    // Order code read from the "orderCode" extra in onInit and sent to both view-model requests in
    // initHttpApi.
    var ordercode: String? = null
    var index: Int = 0
    var name: String? = ""

    override fun getLayoutId(): Int = R.layout.activity_order_detal

    override fun customTitleView(titleView: TitleView) {
        titleView.setTitle("订单详情")
    }

    override fun initVariableId(): Int = BR.viewModel
    var isChange: Boolean? = false

    // Requests fresh data on every resume, not just once, so the detail and logs are current again
    // after the user returns from another screen.
    override fun onResume() {
        super.onResume()
        initHttpApi()
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // These extra keys must match the ones written by start in the companion object.
        ordercode = intent.getStringExtra("orderCode")
        isChange = intent.getBooleanExtra("isChange", false)
        initRecyclerView()
        initRecyclerOrderLog()


    }

    private fun initRecyclerView() {
        // The divider is one dp thick and uses the e7 base colour.
        recyclerView.rv.addItemDecoration(
            RecyclerViewDivider(
                this,
                0,
                dimenPx(R.dimen.dp1),
                color(R.color.base_color_e7)
            )
        )
        recyclerView.linear(
            blockAddType = OrderDetalLinearSetup,
            blockOnBind = OrderDetalItemBinder,
            blockClick = OrderDetalEmptyBinder
        )
    }

    private fun initRecyclerOrderLog() {
        recyclerView_order.linear().setup {
            addType<OrderLogModel>(R.layout.item_order_lift_pay_sure)
            // onCreate runs once per created view holder, so each log item's nested image adapter
            // is set up once and then reused for every model that holder binds.
            onCreate {
                // nested image list inside each order log item
                getBinding<ItemOrderLiftPaySureBinding>().rvExplore.setup {
                    addType<String>(R.layout.item_home_explore)
                    onBind {
                        val image = findView<ImageView>(R.id.image)
                        image.load(getModel<String>())
                    }

                    // Previews only the tapped image, taking its URL from the nested list's model
                    // at the clicked position.
                    onClick(R.id.image) {
                        ZKPicturePreviewTools()
                            .addImgUrl(getModel<String>(layoutPosition))
                            .show(this@OrderDetalActivity)
                    }

                }
            }
            // Binding of each log item is handed to OrderLogOnBind, which gets the activity and
            // the log list.
            onBind(OrderLogOnBind(this@OrderDetalActivity, recyclerView_order))

            onClick(R.id.tv_check_order, block = OrderLogOnClick(this@OrderDetalActivity))
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.run {
            observeState(sortOrderDetailData) {
                onSuccess(OrderDetalDetailObserver(this@OrderDetalActivity))
                onFailed(OrderDetalErrorToast)
            }
            viewModel?.let {
                observeState(it.bool) {
                    onSuccess(OrderDetalHandledObserver(this@OrderDetalActivity))
                    onFailed(OrderDetalHandledErrorToast)
                }
            }

            viewModel?.let {
                observeState(it.orderLogModelData) {
                    // The log list's models are replaced with the whole result each time the state
                    // succeeds.
                    onSuccess { recyclerView_order.models = it }
                    onFailed(OrderDetalOrderLogErrorToast)
                }
            }
            viewModel?.let {
                observeState(it.orderHistoryModel) {
                    onSuccess(OrderDetalHistoryObserver(this@OrderDetalActivity))
                    onFailed(OrderDetalHistoryErrorToast)
                }
            }
        }

    }


    fun initHttpApi() {
        // Both requests use the same order code, as text.
        viewModel.getOrderDetiA(ordercode.toString())
        viewModel.getOrderLogsModel(ordercode.toString())
    }

    companion object {
        /**
         * Builds the intent with the two extras that onInit reads back and starts the activity
         * from the given context.
         */
        fun start(context: Context, orderCode: String?, isChange: Boolean? = false) {
            val intent = Intent(context, OrderDetalActivity::class.java)
            intent.putExtra("orderCode", orderCode)
            intent.putExtra("isChange", isChange)
            context.startActivity(intent)
        }
    }

}
