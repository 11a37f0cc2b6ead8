/*
 * Shows a buyer's cart of quoted products in a list and turns it into an order. It works in one of
 * two modes, chosen by whether a SortOrderDetailModel extra arrives: editing an existing order
 * loaded through the view model, or building a new offline order from products passed in the
 * intent. onInit wires the rows, the save button and the add button, and initViewObservable
 * handles the view model's results. Every change to dataList ends in getOrderDetail, which
 * recomputes the totals and posts the list on the "modifyGoods" event. In edit mode, a snapshot
 * taken when the order loads lets isChangeStatus refuse saves that change nothing.
 */
package com.cylevik.dnp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cylevik.dnp.bean.BuyerModel
import com.cylevik.dnp.bean.EditableOrderDetailModel
import com.cylevik.dnp.bean.OrderItem
import com.cylevik.dnp.bean.QuotProductModel
import com.cylevik.dnp.bean.SortOrderDetailModel
import com.cylevik.dnp.utils.DialogUtils
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivityShoppingCartBinding
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.observeState
import com.dranerio.common.utils.ZKDateFormatUtil
import com.dranerio.common.utils.ZKGsonUtils
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.utils.gone
import com.dranerio.common.utils.singleClick
import com.dranerio.common.widget.TitleView
import java.io.Serializable

class ShoppingCartActivity : ZKBaseTitleActivity<ActivityShoppingCartBinding, DNPViewModel>() {
    /**
     * The one list behind the adapter. Each path here that changes it also reassigns
     * bindingAdapter.models and calls getOrderDetail, so the totals follow the rows.
     */
    var dataList: MutableList<QuotProductModel> = mutableListOf()
    /**
     * Kept so that edit mode can put a confirmation dialog on the back button. The safe call at
     * its use skips this if customTitleView has not stored a view.
     */
    var mTitleView: TitleView? = null
    override fun getLayoutId() = R.layout.activity_shopping_cart

    override fun customTitleView(titleView: TitleView) {
        mTitleView = titleView
        titleView.setTitle("购物车")
    }

    override fun initVariableId() = BR.viewModel

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // Null when the activity is started through the list overload of start, which selects
        // new-order mode; non-null selects edit mode for the rest of onInit.
        val sort = intent.getParcelableExtra<SortOrderDetailModel>("sortOrderDetailModel")
        val rv = findViewById<RecyclerView>(R.id.recyclerView)
        rv.linear().setup {
            addType<QuotProductModel>(R.layout.item_shopping_cart)
            onBind {
                val item = getModel<QuotProductModel>()
                findView<TextView>(R.id.name).text = item.goodsName
                findView<TextView>(R.id.value).text = item.price.toString()
                // Status 3 or above shows centBasketNum × stepLength × price; otherwise bookingNum
                // × stepLength × price, e.g. 2 × 5 × 3.0 = "30.00". Each field used must be
                // non-null or !! throws.
                findView<TextView>(R.id.allValue).text =
                    (if (item.orderStatus!!.toInt() >= 3) String.format(
                        "%.2f",
                        item.price?.let { p -> item.stepLength?.let { s -> item.centBasketNum?.times(s * p) } }) else String.format(
                        "%.2f", (item.bookingNum!! * item.stepLength!! * item.price!!)
                    ))
                findView<TextView>(R.id.numStr).text = item.bookingNum.toString() + item.goodsUnit
                findView<TextView>(R.id.realnumStr).text =
                    item.centBasketNum.toString() + if (item.goodsPriceUnit == null) "" else item.goodsPriceUnit
                // The real-quantity text is hidden in new-order mode and for offline orders, where
                // only the booked count is shown.
                if (sort == null || sort.isOffline == true) {
                    findView<TextView>(R.id.realnumStr).gone()
                }
            }
            onClick(R.id.rl_delete) {
                DialogUtils.titleTwoBtnDialog(
                    mActivity,
                    "确定要从购物车移除该商品吗?",
                    "移除后将不可恢复",
                    "确定移除",
                    "我再想想"
                ) {
                    // layoutPosition indexes dataList directly because the adapter's models are
                    // this same list. The row is removed, the list is rebound and fully refreshed,
                    // and then the totals are recomputed.
                    dataList.removeAt(layoutPosition)
                    findViewById<RecyclerView>(R.id.recyclerView).bindingAdapter.models =
                        dataList
                    findViewById<RecyclerView>(R.id.recyclerView).bindingAdapter.notifyDataSetChanged()
                    getOrderDetail()
                }
            }
            onClick(R.id.cl_shopping_item) {
                val goodsModel = getModel<QuotProductModel>(layoutPosition)
                // The buyer id comes from the loaded order in edit mode, or from the buyer passed
                // in otherwise. The edited row comes back through onActivityResult under
                // REQUEST_CODE_MODIFY_CART_ACTIVITY.
                if (sort != null) {
                    goodsModel.buyerId = editableOrderDetail?.buyerId
                } else {
                    goodsModel.buyerId = m_buyerModel?.id
                }
                SelectDishesActivity.start(mActivity, goodsModel, REQUEST_CODE_MODIFY_CART_ACTIVITY)
            }
            onClick(R.id.tvFM) {

            }
        }
        // In edit mode, rows arrive asynchronously once getEditableOrderDetailModel succeeds.
        // Until then dataList stays empty and no totals are computed.
        if (sort != null) {
            if (sort.isOffline == true) {
                findViewById<TextView>(R.id.tv_realinput).gone()
            }
            mTitleView?.setOnBackClickListener {
                DialogUtils.exitDialog(mActivity, "确定要取消修改？") {
                    finish()
                }
            }
            findViewById<TextView>(R.id.tv_name).text = sort.buyerName
            viewModel.getEditableOrderDetailModel(sort.orderCode)
        } else {
            // In new-order mode, the save button becomes the place-order action, and the passed
            // products fill the list and the totals at once.
            findViewById<TextView>(R.id.tv_realinput).gone()
            findViewById<AppCompatTextView>(R.id.tvSave).text = "下单"
            val list = intent.getParcelableArrayListExtra<QuotProductModel>("quotProductModel")
            m_buyerModel = intent.getParcelableExtra("buyerModel")
            findViewById<TextView>(R.id.tv_name).text = m_buyerModel?.name
            list?.let { dataList.addAll(it) }
            findViewById<RecyclerView>(R.id.recyclerView).bindingAdapter.models = dataList
            findViewById<RecyclerView>(R.id.recyclerView).bindingAdapter.notifyDataSetChanged()
            getOrderDetail()
        }

        findViewById<AppCompatTextView>(R.id.tvSave).singleClick {
            //判断有无变更
            if (sort != null) {
                // Compares against the snapshot taken when the order loaded; see isChangeStatus.
                if (!isChangeStatus()) {//无变更无需改单
                    ZKToastUtils.showShort("无变更，不需改单")
                    return@singleClick
                }
                DialogUtils.exitDialog(mActivity, "确定要更改订单吗？", "确定") {
                    // For offline orders each item's centBasketNum is sent as its bookingNum, so
                    // the booked count also stands as the real count. Otherwise the edited
                    // centBasketNum is sent.
                    val orderItems = ArrayList<OrderItem>()
                    dataList.forEach {
                        orderItems.add(
                            OrderItem(
                                bookingNum = it.bookingNum,
                                centBasketNum = if (sort.isOffline == true) it.bookingNum else it.centBasketNum,
                                orderItemId = it.orderItemId,
                                price = it.price,
                                productId = it.productId,
                                quotItemId = it.quotItemId,
                                remark = it.remark
                            )
                        )
                    }
                    // Order identifiers come from the loaded detail. Success arrives on the bool
                    // state, which shows a toast and closes the screen.
                    val map = HashMap<String, Any?>()
                    map["orderCode"] = editableOrderDetail?.orderCode.toString()
                    map["orderRemark"] = editableOrderDetail?.orderRemark.toString()
                    map["receiptDate"] = editableOrderDetail?.receiptDate.toString()
                    map["items"] = orderItems
                    viewModel?.editOrderModel(map as HashMap<String, Any>)
                }
            } else {
                // A new order always sends centBasketNum equal to bookingNum, and its receiptDate
                // is the current time. Success arrives on orderModel, which moves on to
                // DirectVerifitActivity.
                val orderItems = ArrayList<OrderItem>()
                dataList.forEach {
                    orderItems.add(
                        OrderItem(
                            bookingNum = it.bookingNum,
                            centBasketNum = it.bookingNum,
                            orderItemId = it.orderItemId,
                            price = it.price,
                            productId = it.productId,
                            quotItemId = it.quotItemId,
                            remark = it.remark
                        )
                    )
                }
                val map = HashMap<String, Any?>()
                map["buyerId"] = m_buyerModel?.id.toString()
                map["buyerName"] = m_buyerModel?.name.toString()
                map["receiptDate"] = ZKDateFormatUtil.getCurTimeString3()
                map["items"] = orderItems
                viewModel?.createOfflineOrder(map as HashMap<String, Any>)
            }
        }
        // In edit mode the button opens goods selection, and the picks are appended under
        // REQUEST_CODE_SELECT_GOODS_ACTIVITY. In new-order mode it closes the cart and returns to
        // the previous screen.
        findViewById<AppCompatButton>(R.id.btn_add).singleClick {
            if (sort != null) {
                SelectGoodsActivity.start(
                    mActivity,
                    editableOrderDetail?.buyerId,
                    REQUEST_CODE_SELECT_GOODS_ACTIVITY
                )
            } else {
                finish()
            }
        }
    }

    /**
     * Snapshot of the order's items as loaded; isChangeStatus compares the current rows against
     * it. It stays null in new-order mode.
     */
    private var listInitData: MutableList<QuotProductModel>? = null
    private var editableOrderDetail: EditableOrderDetailModel? = null
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.run {
            observeState(editableOrderDetailModel) {
                onSuccess {
                    this@ShoppingCartActivity.editableOrderDetail = it
                    // The Gson round trip makes separate copies. dataList holds the same objects
                    // as it.items, so without the copies, edits and the orderStatus assignment
                    // below would also change the snapshot.
                    listInitData = ZKGsonUtils.getInstance()
                        .fromJson<MutableList<QuotProductModel>>(
                            ZKGsonUtils.getInstance().toJson(it.items),
                            object : TypeToken<MutableList<QuotProductModel>>() {}.type
                        )
                    dataList.clear()
                    dataList.addAll(it.items!!)
                    // Each row takes the order-level status, which the row binding and
                    // getOrderDetail read to choose between centBasketNum (status 3 or above) and
                    // bookingNum.
                    dataList.forEach {
                        it.orderStatus = this@ShoppingCartActivity.editableOrderDetail?.orderStatus
                    }
                    findViewById<RecyclerView>(R.id.recyclerView).bindingAdapter.models =
                        dataList
                    getOrderDetail()
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
            observeState(bool) {
                onSuccess {
                    ZKToastUtils.showShort("改单成功")
                    finish()
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
            // The newly created order becomes the only related order code, and the buyer's details
            // plus isOffline true go to DirectVerifitActivity.
            observeState(orderModel) {
                onSuccess {
                    var orderCodes = ArrayList<String>()
                    orderCodes.add(it.orderCode.toString())
                    val param = hashMapOf<String, Any?>()
                    param["buyerName"] = it.buyerName.toString()
                    param["buyerId"] = it.buyerId.toString()
                    param["ownAmount"] = it.owedAmount.toString()
                    param["relatedOrderCodes"] = orderCodes
                    param["isTempBuyer"] = m_buyerModel?.isTempBuyer
                    param["isOffline"] = true
                    DirectVerifitActivity.start(mActivity, param, true)
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
        }
    }

    var m_buyerModel: BuyerModel? = null
    /**
     * Request codes that route onActivityResult: 100 appends selected goods, and 101 replaces an
     * edited row.
     */
    val REQUEST_CODE_SELECT_GOODS_ACTIVITY = 100
    val REQUEST_CODE_MODIFY_CART_ACTIVITY = 101
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_MODIFY_CART_ACTIVITY && resultCode == RESULT_OK) {
            data?.run {
                val _model = getParcelableExtra<QuotProductModel>("DATA")
                val index: Int =
                    dataList.indexOfFirst { it.productId == _model?.productId }
                if (index != -1) {
                    dataList[index] = _model!!
                    findViewById<RecyclerView>(R.id.recyclerView).bindingAdapter.models =
                        dataList
                    getOrderDetail()
                }
            }
        } else if (requestCode == REQUEST_CODE_SELECT_GOODS_ACTIVITY && resultCode == RESULT_OK) {
            data?.run {
                val list = getParcelableArrayListExtra<QuotProductModel>("DATA")
                // The selected products are appended as they are, with no check against products
                // already in the list.
                list?.run { dataList.addAll(this) }
                findViewById<RecyclerView>(R.id.recyclerView).bindingAdapter.models = dataList
                findViewById<RecyclerView>(R.id.recyclerView).bindingAdapter.notifyDataSetChanged()
                getOrderDetail()
            }
        }
    }

    /**
     * Sums over all rows, using centBasketNum when orderStatus is 3 or above and bookingNum
     * otherwise. The price total adds quantity × stepLength × price, and items priced per "斤" add
     * quantity × stepLength to the weight. Example: a row at status 1 with bookingNum 2,
     * stepLength 5, price 3.0 and unit "斤" adds 30 and 10. A row with bookingNum 4, stepLength 1,
     * price 2.5 and another unit adds 10 and a count of 4. The results are "40.00", "10.00" and
     * "4.00".
     */
    fun getOrderDetail() {
        var allNum = 0.0
        var realTotalPrice = 0.0
        var allInputNum = 0.0
        for (i in dataList.indices) {//[1.金额-数量-重量] realinput+input
            if (dataList[i].orderStatus!!.toInt() >= 3) {
                realTotalPrice += dataList[i].centBasketNum!! * (dataList[i].stepLength!! * dataList[i].price!!)

                // Weight counts only items whose price unit is "斤"; the other items add their
                // quantity to the item count instead.
                if (dataList[i].goodsPriceUnit == "斤") {
                    allNum += dataList[i].centBasketNum!! * (dataList[i].stepLength!!)//重量
                }

                if (dataList[i].goodsPriceUnit != "斤") {
                    allInputNum += dataList[i].centBasketNum!!
                }
            } else {
                realTotalPrice += dataList[i].bookingNum!! * (dataList[i].stepLength!! * dataList[i].price!!)

                if (dataList[i].goodsPriceUnit == "斤") {
                    allNum += dataList[i].bookingNum!! * (dataList[i].stepLength!!)//重量
                }

                if (dataList[i].goodsUnit != "斤") {
                    allInputNum += dataList[i].bookingNum!!
                }
            }
        }

        findViewById<TextView>(R.id.tv_total).text = String.format("%.2f", realTotalPrice)
        findViewById<TextView>(R.id.tv_total_weight).text = String.format("%.2f", allNum)
        findViewById<TextView>(R.id.tv_allnum).text = String.format("%.2f", allInputNum)
        // Posts the live dataList object itself, not a copy, to any "modifyGoods" subscriber each
        // time the totals are recomputed.
        LiveEventBus.get<Any>("modifyGoods")?.post(dataList)
    }

    /**
     * Returns true when there is no snapshot or the row counts differ. Otherwise, each current row
     * is matched by productId to the first snapshot row with that id. A differing price,
     * centBasketNum or bookingNum, or no match at all, counts as a change. Example: snapshot [A
     * bookingNum 2] and current [A bookingNum 3] give true. Remark edits are not compared.
     */
    private fun isChangeStatus(): Boolean {//判断有无变化
        if (listInitData == null || listInitData?.size != dataList.size) {
            return true
        }
        dataList.forEach { qpm ->
            var flag = false
            for (model in listInitData!!) {
                if (qpm.productId == model.productId) {
                    if (qpm.price != model.price
                        || qpm.centBasketNum != model.centBasketNum
                        || qpm.bookingNum != model.bookingNum
                    ) {
                        return true
                    }
                    flag = true
                    break
                }
            }
            if (!flag) {//没有相同id的商品即有变化
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * Opens edit mode for the given order. Passing null leads onInit into new-order mode with
         * no products.
         */
        fun start(context: Context, sort: SortOrderDetailModel?) {
            val intent = Intent(context, ShoppingCartActivity::class.java)
            intent.putExtra("sortOrderDetailModel", sort)
            context.startActivity(intent)
        }

        /**
         * Opens new-order mode with preselected products and the buyer they are for.
         */
        fun start(
            context: Context,
            list: ArrayList<QuotProductModel>?,
            buyerModel: BuyerModel?
        ) {
            val intent = Intent(context, ShoppingCartActivity::class.java)
            intent.putExtra("quotProductModel", list as Serializable?)
            intent.putExtra("buyerModel", buyerModel as Parcelable?)
            context.startActivity(intent)
        }
    }
}
