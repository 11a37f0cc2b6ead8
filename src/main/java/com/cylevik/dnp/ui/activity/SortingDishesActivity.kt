/*
 * Shows one order line item for sorting, lets the user edit the supplied quantity and the unit
 * price on one shared numeric keypad, and sends both through the view model. After a successful
 * submit it prints a label, either over an NFC IsoDep connection or through
 * PrintUtils.sendEscposData with BT, and then opens OnlineSortingActivity. The start method stores
 * the item under the extra "OrderItemModel", and initData reads it back; initViewObservable reacts
 * to the view model's results. The flag hasInput ends a once-a-second poll that copies a numeric
 * tag value into the quantity field; that poll runs on mHandler and is cleared in onDestroy.
 */
package com.cylevik.dnp.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import com.altevia.inputview.view.MyInputNumberView
import com.cylevik.dnp.appinterface.OnClickCallback
import com.cylevik.dnp.bean.IotResource
import com.cylevik.dnp.bean.OrderItemModel
import com.cylevik.dnp.bean.loginModel
import com.cylevik.dnp.utils.DialogUtils
import com.cylevik.dnp.utils.Utils
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivitySortingDishesBinding
import com.dranerio.common.base.activity.ZKBaseActivity
import com.dranerio.common.ext.observeState
import com.dranerio.common.utils.PrintUtils
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.utils.singleClick
import com.dranerio.core.utils.ZKMmkvUtils

import java.io.IOException
import java.nio.ByteBuffer

import kotlin.random.Random

class SortingDishesActivity : ZKBaseActivity<ActivitySortingDishesBinding, DNPViewModel>() {

    /**
     * Set to true each time the keypad writes the quantity field; the polling runnable checks it
     * and stops re-posting, so tag reads no longer overwrite a hand-typed quantity.
     */
    var hasInput=false
    /**
     * Intent whose EXTRA_TAG praseIntent opens; the catch block in praseIntent sets it to null,
     * after which every praseIntent call returns "" at once.
     */
    var mIntent: Intent? = null
    /**
     * Holds the polling runnable so it can re-post itself through mRunnable!!; it is set to null
     * when polling ends.
     */
    private var mRunnable: Runnable? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_sorting_dishes
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    var orderItemBean: OrderItemModel? = null

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending polls so the runnable does not touch views after the activity is gone.
        mHandler.removeCallbacksAndMessages(null)
    }

    companion object {

        /**
         * The extra key here must match the key read in initData, or orderItemBean stays null and
         * no fields are filled.
         */
        fun start(context: Context, orderItem: OrderItemModel?) {
            val mIntent = Intent(context, SortingDishesActivity::class.java)
            mIntent.putExtra(
                "OrderItemModel",
                orderItem
            )
            context.startActivity(mIntent)
        }
    }

    var context: Context = this
    /**
     * Filled by initIotResource with one IotResource per entry of texts.
     */
    var list: ArrayList<IotResource>? = ArrayList()
    var texts = arrayOf("鸡屎藤", "红尖椒", "大头菜", "胡萝卜")
    /**
     * Indexed in step with texts, so both arrays need the same length.
     */
    var pics = arrayOf(
        R.drawable.app_common_resources_img_paytype_icon_alipay,
        R.drawable.app_common_resources_img_paytype_icon_bank,
        R.drawable.app_common_resources_img_paytype_icon_alipay,
        R.drawable.app_common_resources_img_paytype_icon_bank
    )
    var colors = arrayOf(
        R.drawable.bg_548be5_radius_12,
        R.drawable.bg_red_radius_12
    )

    /**
     * Clears list, then adds one entry per text, using the picture at the same index and a
     * background picked by (0..1).random() as colors[0] or colors[1]; with four texts, list ends
     * with four entries.
     */
    private fun initIotResource() {
        list?.clear()
        for (i in texts.indices) {
            val status = (0..3).random()
            val color = (0..1).random()
            list?.add(
                IotResource(
                    pics[i],
                    texts[i],
                    colors[color]
                )
            )
        }

    }


    /**
     * Fills the header from the passed item, then wires the keypad, the radio buttons, submit, and
     * the tag poll.
     */
    override fun initData() {
        super.initData()
        orderItemBean = intent.getParcelableExtra(
            "OrderItemModel"
        )
        orderItemBean?.let { orderItem ->
            findViewById<TextView>(R.id.tvTitle).text = orderItem.goodsName
            findViewById<TextView>(R.id.tvFM).text =
                Utils.getBindStr(orderItem.saleType)
            // A null bookingNum or centBasketNum shows "0", which is also the keypad's starting
            // text.
            findViewById<TextView>(R.id.tvCompanyCode).text =
                orderItem.bookingNum?.toString() ?: "0"
            findViewById<TextView>(R.id.centBasketNum).text =
                orderItem.centBasketNum?.toString() ?: "0"
            findViewById<TextView>(R.id.tt_value).text = orderItem.price?.toString() ?: "0"
            findViewById<TextView>(R.id.tv_price_unit).text =
                "单价(元/" + orderItem.goodsPriceUnit + ")"

            findViewById<TextView>(R.id.tvCompanyName).text = "下单量(" + orderItem.originalGoodsUnit + ")"
            // Temporary items get a unit picker whose choice rewrites the unit, price label and
            // price, and they request alternative products, whose result is handled by the
            // createOrEditProductModel observer.
            if (orderItem.isTemp==true) {
                findViewById<LinearLayout>(R.id.ll_select_unit).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_select_unit).singleClick {
                    DialogUtils.selecUnitDialog(mActivity, orderItemBean) {
                        findViewById<TextView>(R.id.tv_realUnit).text = it.goodsPriceUnit.toString()
                        findViewById<TextView>(R.id.tv_price_unit).text =
                            "单价(元/" + it.goodsPriceUnit + ")"
                        findViewById<TextView>(R.id.tt_value).text = it.salePrice.toString()
                    }
                }
                viewModel.getAlternativeProductsModel(orderItem.productId)
                findViewById<TextView>(R.id.tv_realOrder).text = "实供数量"
            } else {
                findViewById<LinearLayout>(R.id.ll_select_unit).visibility = View.GONE
                findViewById<TextView>(R.id.tv_realOrder).text =
                    "实供数量(" + orderItem.goodsPriceUnit + ")"
            }

            // A null or empty remark leaves only the prefix in the label.
            var remark = orderItem.remark
            findViewById<TextView>(R.id.tv_content).text =
                "备注：" + (if (remark.isNullOrEmpty()) "" else remark)
        }

        // serTextValue is given a field's current text and a callback that writes each keypad
        // value back into that field; only one field is bound at a time.
        val myInputNumberView:MyInputNumberView= findViewById<MyInputNumberView>(R.id.myInputNumberView)
        // Binds the quantity field first, matching radio1 as the starting selection.
        myInputNumberView.serTextValue(findViewById<TextView>(R.id.centBasketNum).text.toString()) {
            findViewById<TextView>(R.id.centBasketNum).text = it
            hasInput=true
            return@serTextValue
        }
        // The first lambda toggles the bound field: with radio1 checked it switches to radio2 and
        // the price field tt_value, otherwise back to radio1 and the quantity field.
        myInputNumberView.getNextcall({
            if (findViewById<RadioButton>(R.id.radio1).isChecked) {
                findViewById<RadioButton>(R.id.radio1).isChecked = false
                findViewById<RadioButton>(R.id.radio2).isChecked = true
                myInputNumberView.serTextValue(findViewById<TextView>(R.id.tt_value).text.toString()) {
                    findViewById<TextView>(R.id.tt_value)?.text = it
                    return@serTextValue
                }
            } else {
                findViewById<RadioButton>(R.id.radio1).isChecked = true
                findViewById<RadioButton>(R.id.radio2).isChecked = false
                myInputNumberView.serTextValue(findViewById<TextView>(R.id.centBasketNum).text.toString()) {
                    findViewById<TextView>(R.id.centBasketNum).text = it
                    hasInput=true
                    return@serTextValue
                }
            }
        }, Next@{
            val params = HashMap<String, Any?>()
            params["orderItemId"] = orderItemBean?.orderItemId
            params["quantity"] = findViewById<TextView>(R.id.centBasketNum).text.toString()
            params["price"] = findViewById<TextView>(R.id.tt_value).text.toString()
            // A temporary item with no formalOrderItemId goes to tempSortingModel with order code,
            // booked count and both product ids; sellerProductId may have been set by the default
            // alternative in the createOrEditProductModel observer. All other items go to
            // sortGoods with orderId.
            if (orderItemBean?.isTemp==true&&orderItemBean?.formalOrderItemId==null) {
                params["orderCode"] = orderItemBean?.orderCode
                params["bookingNum"] = orderItemBean?.bookingNum
                params["buyerProductId"] = orderItemBean?.productId
                params["sellerProductId"] = orderItemBean?.sellerProductId
                viewModel.tempSortingModel(params as HashMap<String, Any>)
            } else {
                params["orderId"] = orderItemBean?.orderId
                viewModel.sortGoods(params as HashMap<String, Any>)
            }
            return@Next
        })

        // Each radio click does the same rebinding as the toggle, but always to its own field.
        findViewById<RadioButton>(R.id.radio1).setOnClickListener {
            findViewById<RadioButton>(R.id.radio1).isChecked = true
            findViewById<RadioButton>(R.id.radio2).isChecked = false
            myInputNumberView.serTextValue(findViewById<TextView>(R.id.centBasketNum).text.toString()) {
                findViewById<TextView>(R.id.centBasketNum).text = it
                hasInput=true
                return@serTextValue
            }
        }
        findViewById<RadioButton>(R.id.radio2).setOnClickListener {
            findViewById<RadioButton>(R.id.radio1).isChecked = false
            findViewById<RadioButton>(R.id.radio2).isChecked = true
            myInputNumberView.serTextValue(findViewById<TextView>(R.id.tt_value).text.toString()) {
                findViewById<TextView>(R.id.tt_value).text = it
                return@serTextValue
            }
        }
        findViewById<ImageView>(R.id.rl_close).singleClick {
            this.finish()
        }

        // Poll the NFC tag once a second until the quantity is entered by hand
        if (orderItemBean != null&&orderItemBean?.sorted==false) {
            // Runs only for items not yet sorted; the first run is posted right away, then each
            // run re-posts itself.
            mRunnable = Runnable {
                if (!hasInput) {
                    // Type 0 returns the tag's text, or "" when there is no intent, no IsoDep, or
                    // a failure.
                    var mTagInfo = praseIntent(mIntent,0,null).trim()
                    val currentNum = findViewById<TextView>(R.id.centBasketNum).text.toString()
                    val numberVoce = if (mTagInfo.isEmpty()) currentNum else mTagInfo
                    var voice: String = try {
                        numberVoce.toDouble()
                        numberVoce
                    } catch (e: Exception) {
                        currentNum
                    }
                    findViewById<TextView>(R.id.centBasketNum).text = voice
                    // Re-posts after 1000 ms for as long as hasInput stays false.
                    mHandler.postDelayed(mRunnable!!, 1000);
                } else {
                    mRunnable = null
                }
            }.apply {
                mHandler.post(this)
            }
        }
    }


    /**
     * Uses the main looper so the polling runnable can update views directly.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * A failing close is only logged, so the finally block in praseIntent cannot replace its
     * return value.
     */
    private fun closeQuietly(dep: IsoDep) {
        try {
            dep.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Type 0 reads text from the tag and type 1 prints a label to it, returning "true" on success.
     * It returns "" for a null intent, a tag without IsoDep, an unconnected tag, any other type,
     * or an exception; the observer treats "" as a failed print.
     */
    fun praseIntent(intent: Intent?, type: Int, orderItemBean: OrderItemModel?): String {
        if (null == intent) {
            return ""
        }
        intent.action
        var dep: IsoDep? = null
        try {
            val tag = intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG) // 获取Tag对象
            dep = IsoDep.get(tag)
            if (null == dep) {
                return ""
            }
            // Throws if the connection fails; the catch shows the toast and clears mIntent.
            dep.connect()
            if (dep.isConnected) {
                when (type) {
                    0 -> {
                        // The command bytes are sent unchanged, and the reply is read below.
                        val dataMore = byteArrayOf(0x00, 0xB2.toByte(), 0x02, 0x0c, 0x02, 0x50, 0x00)
                        val response = dep.transceive(dataMore)
                        // Drop the two trailing status bytes
                        val buffer = ByteBuffer.allocate(response.size - 2)

                        // Copies all but the last two bytes: a 10-byte reply leaves 8 bytes, and
                        // buffer.array() is exactly that size because allocate was sized to match.
                        for (i in 0 until response.size - 2) {
                            buffer.put(response[i])
                        }

                        return programAnaly(buffer.array())
                    }
                    1 -> {
                        // When isSplit is false the buyer name gets a suffix; when isSplit is true
                        // or null, customerName is used.
                        val customerName =
                            if (orderItemBean?.isSplit == false) (orderItemBean?.buyerName + "(合并)") else orderItemBean?.customerName
                        val goodsName = orderItemBean?.goodsName.toString()
                        val bookingNum =
                            "下单:" + orderItemBean?.bookingNum + orderItemBean?.goodsUnit
                        val number =
                            "实供:" + findViewById<TextView>(R.id.centBasketNum).text.toString() +(orderItemBean?.goodsPriceUnit)
                        // Keeps the characters at indices 5 to 9, five characters of receiptDate;
                        // a null date prints "null" after the prefix.
                        val receiptDate = orderItemBean?.receiptDate?.substring(5, 10)
                        val time = "时间:" + receiptDate
                        val userInfo =
                            ZKMmkvUtils.getParcelable("userInfo", loginModel::class.java)
                        // Keeps at most the first four characters of the shop name.
                        val shopName = "配送:" + userInfo?.shop?.shopName?.take(4)
                        PrintUtils.setData(
                            dep,
                            customerName,
                            goodsName,
                            bookingNum,
                            number,
                            time,
                            shopName,
                            orderItemBean?.orderItemId.toString()
                        )

                        // Signals to the observer that printing went through.
                        return "true"
                    }
                    else -> return ""
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ZKToastUtils.showShort("NFC打印异常，请重新链接")
            // Clears the tag intent, so later polls and prints return "" until mIntent is set
            // again.
            mIntent = null
        }finally {
            // Also runs after the returns inside try, so the connection is closed on every path
            // where an IsoDep was obtained.
            dep?.let { closeQuietly(it) }
        }
        return ""
    }

    /**
     * Builds the same label fields as the NFC path, except that goodsName gets a prefix and the
     * quantity uses goodsUnit instead of goodsPriceUnit. It returns false when BT reports it is
     * not connected or when sending throws, and both cases show a toast.
     */
    fun praseBlueTooth(orderItemBean: OrderItemModel?): Boolean {
        try {
            if (BT?.isConnected == false) {
                ZKToastUtils.showShort("蓝牙未连接，请到我的打开蓝牙并连接打印机")
                return false
            }
            val customerName =
                if (orderItemBean?.isSplit == false) (orderItemBean?.buyerName + "(合并)") else orderItemBean?.customerName
            val goodsName = "菜品:" + orderItemBean?.goodsName
            val bookingNum =
                "下单量:" + orderItemBean?.bookingNum + orderItemBean?.goodsUnit
            val number =
                "实供量:" + findViewById<TextView>(R.id.centBasketNum).text.toString() + (orderItemBean?.goodsUnit)
            val receiptDate = orderItemBean?.receiptDate?.substring(5, 10)
            val time = "时间:" + receiptDate
            val userInfo =
                ZKMmkvUtils.getParcelable("userInfo", loginModel::class.java)
            val shopName = "配送:" + userInfo?.shop?.shopName?.take(4)
            PrintUtils.sendEscposData(
                BT,
                customerName,
                goodsName,
                bookingNum,
                number,
                time,
                shopName,
                orderItemBean?.orderItemId.toString()
            )
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            ZKToastUtils.showShort("蓝牙打印异常，请确保已经打开蓝牙并连接打印机")
            return false
        }
    }


    /**
     * Copies the bytes and decodes them with Kotlin's String(ByteArray), which uses UTF-8.
     */
    private fun programAnaly(buf: ByteArray): String {
        val retData: String
        val receiveData = ByteArray(buf.size)
        System.arraycopy(buf, 0, receiveData, 0, buf.size)
        retData = String(receiveData)
        return retData
    }

    /**
     * Rebuilds list on any click and ignores the view, position and data.
     */
    inner class ClickCallback : OnClickCallback {
        override fun onClick(view: View, position: Int, data: Any?) {
           initIotResource()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.let { model ->
            observeState(model.any) {
                onSuccess {
                    ZKToastUtils.showShort("删除成功")
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
            // On true, it prints by the stored "printer" flag: false uses NFC through praseIntent
            // type 1, true uses praseBlueTooth. A failed print returns before navigation, so the
            // screen stays open; a successful one opens OnlineSortingActivity with
            // FLAG_ACTIVITY_NEW_TASK.
            observeState(model.bool) {
                onSuccess {
                    if (it == true) {
                        ZKToastUtils.showShort("分拣成功")
                        if (!ZKMmkvUtils.getBoolean("printer")) {
                            if (praseIntent(mIntent,1, orderItemBean).isNullOrEmpty()) {
                                ZKToastUtils.showShort("NFC打印异常，请重新链接")
                                return@onSuccess
                            }
                        } else {
                            if (!praseBlueTooth(orderItemBean)) {
                                return@onSuccess
                            }
                        }
                        val intent = Intent(mActivity, OnlineSortingActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        this@SortingDishesActivity.startActivity(intent)
                    } else {
                        ZKToastUtils.showShort("分拣失败")
                    }
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
            observeState(model.createOrEditProductModel) {
                onSuccess {
                    // Resets the unit labels to goodsUnit first, so they show the base unit when
                    // no default alternative exists.
                    findViewById<TextView>(R.id.tv_realUnit).text = orderItemBean?.goodsUnit.toString()
                    findViewById<TextView>(R.id.tv_price_unit).text =
                        "单价(元/" + orderItemBean?.goodsUnit + ")"
                    if (it.isNotEmpty()) {
                        // Each default item overwrites the labels and sellerProductId, so if
                        // several items are marked default, the last one wins; that id is then
                        // sent in the temporary sorting request.
                        for (item in it) {
                            if (item.isDefault == true) {
                                findViewById<TextView>(R.id.tv_realUnit).text = item.goodsPriceUnit
                                findViewById<TextView>(R.id.tv_price_unit).text =
                                    "单价(元/" + item.goodsPriceUnit + ")"
                                orderItemBean?.sellerProductId = item.id.toString()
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


    private fun RandomColor(): Int {
        // nextInt(256) gives 0 to 255 for each channel, the full range that Color.rgb accepts.
        return Color.rgb(Random.nextInt(256), Random.nextInt(256), Random.nextInt(256))
    }

}
