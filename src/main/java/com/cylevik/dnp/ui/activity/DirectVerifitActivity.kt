package com.cylevik.dnp.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.altevia.inputview.view.MyInputNumberView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cylevik.dnp.appinterface.OnClickCallback
import com.cylevik.dnp.bean.CustomdataBean
import com.cylevik.dnp.bean.IotResource
import com.cylevik.dnp.utils.DialogUtils
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivityDirectVerifitBinding
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.observeState
import com.dranerio.common.utils.singleClick
import com.dranerio.common.utils.visible
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.widget.TitleView

import java.io.Serializable

import kotlin.random.Random

class DirectVerifitActivity : ZKBaseTitleActivity<ActivityDirectVerifitBinding, DNPViewModel>() {
    /**
     * Holds the activity itself as a Context, used to build intents and to look up colors.
     */
    var m_context: Context = this

    /**
     * Emptied and refilled by initIotResource each time ClickCallback fires, with one IotResource
     * per entry of texts.
     */
    var list: ArrayList<IotResource>? = ArrayList()

    override fun getLayoutId(): Int = R.layout.activity_direct_verifit

    var mTitleView: TitleView? = null

    /**
     * Keeps the title view handed in by the base class, because onInit later changes its title and
     * back action through mTitleView!!.
     */
    override fun customTitleView(titleView: TitleView) {
        mTitleView = titleView
    }

    override fun initVariableId(): Int = BR.viewModel

    /**
     * This runs each time the activity becomes visible again, so the mode click and the input
     * reset it causes happen again on every return to the screen.
     */
    override fun onStart() {
        super.onStart()
        // A local list that shadows the list field; it holds only the related order codes from the
        // order map.
        val list = orderItemBean?.get("relatedOrderCodes") as? ArrayList<*>
        val integer = list?.size
        // With one order code or fewer, the paid-amount mode (radio2) is clicked; with several,
        // the discount mode (radio1) is clicked, which matches onInit disabling radio2 in that
        // case. performClick only runs the handler that onInit registered on that radio.
        if (integer!! <= 1) {
            findViewById<RadioButton>(R.id.radio2).performClick()
        } else {
            findViewById<RadioButton>(R.id.radio1).performClick()
        }
    }

    /**
     * The order map unpacked from the intent in onInit. Keys read by this screen are
     * relatedOrderCodes, ownAmount, buyerName, buyerId, isTempBuyer and isOffline.
     */
    var orderItemBean: HashMap<String, Any>? = null
    /**
     * Defaults to the same value radio11 sets, so a submit sent before any payment radio is tapped
     * still carries that method name.
     */
    var payMethodName: String? = "微信"
    /**
     * True when the screen was opened in cashier mode through start's isshouyin argument; this
     * changes the title, the extra checks on submit and the navigation after success.
     */
    var isShouyin: Boolean? = false
    var isTempBuyer: Boolean? = false
    /**
     * Marks whether the last request was an order delete, so the bool observer can finish the
     * screen instead of treating the result as a payment.
     */
    var isDeleteOrder: Boolean? = false
    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)

        // The map is nested: a Bundle stored under "DirectVerifit" holds the serialized HashMap
        // under "map_key", which is the layout start writes.
        orderItemBean = intent.getExtras()
            ?.getBundle("DirectVerifit")
            ?.getSerializable("map_key") as? HashMap<String, Any>

        // If start was given a null isshouyin, this reads back the default false.
        isShouyin = intent.getBooleanExtra("isshouyin", false)

        // Cashier mode gets its own title, an optional credit button and, for offline orders, a
        // back action that deletes the order.
        if (isShouyin == true) {
            mTitleView!!.setTitle("收银台")
            isTempBuyer = orderItemBean?.get("isTempBuyer") as? Boolean
            // The check is against an explicit false, so a missing or non-Boolean isTempBuyer
            // hides the credit button just as true does.
            if (isTempBuyer == false) {
                val btnAdd = findViewById<AppCompatButton>(R.id.btn_add)
                btnAdd.visible()

                // After confirmation, the credit button posts an empty list on the "modifyGoods"
                // bus and returns to BillingActivity, without sending any request from this
                // screen.
                btnAdd.singleClick {
                    DialogUtils.exitDialog(mActivity, "确定赊账？") {
                        LiveEventBus.get<Any>("modifyGoods")?.post(arrayListOf<String>())
                        val login = Intent(m_context, BillingActivity::class.java)
                        // CLEAR_TOP together with SINGLE_TOP removes the activities above an
                        // existing BillingActivity in the task and hands the intent to that
                        // instance instead of creating a new one.
                        login.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        startActivity(login)
                    }
                }
            }
            // For offline orders, leaving the screen through the title back button first asks for
            // confirmation and then deletes the order.
            if (orderItemBean?.get("isOffline") as? Boolean == true) {
                mTitleView!!.setOnBackClickListener {
                    DialogUtils.exitDialog(
                        mActivity,
                        "确定要取消订单支付吗？"
                    ){
                        // The flag is set before the request so that a success on the bool
                        // observer finishes the screen; only the first related order code is sent.
                        isDeleteOrder = true
                        viewModel.deleteOrder((orderItemBean?.get("relatedOrderCodes") as? ArrayList<*>)?.get(0).toString())
                    }
                }
            }
        }else{
            mTitleView!!.setTitle("核销")
        }
        findViewById<TextView>(R.id.tv_allAmount).setText(orderItemBean?.get("ownAmount").toString())
        findViewById<TextView>(R.id.tv_buyer).setText(orderItemBean?.get("buyerName").toString())

        findViewById<TextView>(R.id.tv_real_income).setText(orderItemBean?.get("ownAmount").toString())

        // Starts the amount to receive as real income minus discount. For example, ownAmount 100.0
        // and a tv_prefer of "0" give "100.0". A parse failure is only printed, and the text keeps
        // its layout value.
        try {
            findViewById<TextView>(R.id.tv_ready_to_income).setText(
                (findViewById<TextView>(R.id.tv_real_income).text.toString()
                    .toDouble() - findViewById<TextView>(
                    R.id.tv_prefer
                ).text.toString().toDouble()).toString()
            )
        } catch (e: Exception) {
            // 处理转换为双精度浮点数时发生错误的情况
            print("转换为双精度浮点数时发生错误：$e")
        }

        // The first callback zeroes whichever field the current mode edits; the second checks and
        // submits the split. The two strings that follow are labels, and the second one depends on
        // cashier mode.
        findViewById<MyInputNumberView>(R.id.myInputNumberView).getNextcall({
            // In discount mode the discount resets to 0 and the amount to receive goes back to the
            // full real income. In paid-amount mode the amount to receive is set to 0 and the
            // discount is left as it was. tv_owed is not recalculated in either case.
            if (findViewById<RadioButton>(R.id.radio1).isChecked) {
                findViewById<TextView>(R.id.tv_prefer).text = "0"
                findViewById<MyInputNumberView>(R.id.myInputNumberView).serTextValue(findViewById<TextView>(R.id.tv_prefer).text.toString())
                findViewById<TextView>(R.id.tv_ready_to_income).setText(findViewById<TextView>(R.id.tv_real_income).text.toString())
            } else {
                findViewById<TextView>(R.id.tv_ready_to_income).text = "0"
                findViewById<MyInputNumberView>(R.id.myInputNumberView).serTextValue(findViewById<TextView>(R.id.tv_ready_to_income).text.toString())
            }
        }, {

            // Rejects any split where paid plus discount is greater than the receivable. For
            // example, 80 + 30 against 100 is refused, while 80 + 10 passes and leaves 10 unpaid.
            if (findViewById<TextView>(R.id.tv_ready_to_income).text.toString()
                    .toDouble() + findViewById<TextView>(R.id.tv_prefer).text.toString()
                    .toDouble() > findViewById<TextView>(
                    R.id.tv_real_income
                ).text.toString().toDouble()
            ) {
                ZKToastUtils.showShort("还款金额不能大于实收金额")
            } else {
                    // The cashier and non-cashier branches build the same request map; only
                    // cashier mode adds the temporary-buyer check, so any change to the map has to
                    // be made in both branches.
                    if (isShouyin==true){
                        isTempBuyer = orderItemBean?.get("isTempBuyer") as? Boolean
                        // A temporary buyer must settle in full: paid plus discount below the
                        // receivable, for example 80 + 10 < 100, is refused, because only a full
                        // split leaves nothing on credit.
                        if (isTempBuyer==true&&findViewById<TextView>(R.id.tv_ready_to_income).text.toString().toDouble() + findViewById<TextView>(R.id.tv_prefer).text.toString()
                                .toDouble() < findViewById<TextView>(
                                R.id.tv_real_income
                            ).text.toString().toDouble()) {
                            ZKToastUtils.showShort("临时客户无法赊账")
                        }else {
                            // A request is sent only when there is at least one related order
                            // code; with zero codes the tap does nothing.
                            if ((orderItemBean?.get("relatedOrderCodes") as? ArrayList<*>)?.size!! > 0) {
                                // Cleared before the request, so the bool observer treats the
                                // success as a payment and not as a delete.
                                isDeleteOrder = false
                                val map = java.util.HashMap<String, Any?>()
                                // buyerId is parsed from its string form, so the map value may be
                                // any number or numeric string.
                                var buyerId =
                                    orderItemBean?.get("buyerId").toString().toLong()
                                map["buyerId"] = buyerId
                                map["amount"] =
                                    findViewById<TextView>(R.id.tv_real_income).text.toString()
                                        .toDouble()
                                map["paidAmount"] = findViewById<TextView>(
                                    R.id.tv_ready_to_income
                                ).text.toString().toDouble()
                                map["discountAmount"] =
                                    findViewById<TextView>(R.id.tv_prefer).text.toString()
                                        .toDouble()
                                // amount, paidAmount and discountAmount are read back from the
                                // screen texts, so the request carries exactly what the user last
                                // saw.
                                map["payMethodName"] = payMethodName.toString()
                                map["remark"] =
                                    findViewById<TextView>(R.id.tv_remark).text.toString()
                                map["relatedOrderCodes"] = orderItemBean?.get("relatedOrderCodes")
                                // The cashier flag is sent as the confirmed field, so requests
                                // from cashier mode and from verification mode differ only here.
                                map["confirmed"] = isShouyin
                                viewModel.verificationPaidModel(map as HashMap<String, Any>)
                            }
                        }
                    }else {
                        // Same request as the cashier branch, without the temporary-buyer check.
                        if ((orderItemBean?.get("relatedOrderCodes") as? ArrayList<*>)?.size!! > 0) {
                            isDeleteOrder = false
                            val map = java.util.HashMap<String, Any?>()
                            var buyerId =
                                orderItemBean?.get("buyerId").toString().toLong()
                            map["buyerId"] = buyerId
                            map["amount"] =
                                findViewById<TextView>(R.id.tv_real_income).text.toString()
                                    .toDouble()
                            map["paidAmount"] = findViewById<TextView>(
                                R.id.tv_ready_to_income
                            ).text.toString().toDouble()
                            map["discountAmount"] =
                                findViewById<TextView>(R.id.tv_prefer).text.toString()
                                    .toDouble()
                            map["payMethodName"] = payMethodName.toString()
                            map["remark"] = findViewById<TextView>(R.id.tv_remark).text.toString()
                            map["relatedOrderCodes"] = orderItemBean?.get("relatedOrderCodes")
                            map["confirmed"] = isShouyin
                            viewModel.verificationPaidModel(map as HashMap<String, Any>)
                        }
                    }
                }
        }, "清零", if(isShouyin==true)"收银" else "核销")

        // With more than one related order, only the discount can be edited: radio2 is disabled
        // and unchecked, and only radio1 gets a listener.
        if ((orderItemBean?.get("relatedOrderCodes") as? ArrayList<*>)?.size!! > 1) {
            findViewById<RadioButton>(R.id.radio2).setEnabled(false)
            findViewById<RadioButton>(R.id.radio1).setChecked(true)
            findViewById<RadioButton>(R.id.radio2).setChecked(false)
            // Checks the two mode radios by hand, then loads the current discount into the number
            // input and installs a callback that runs on each entered value.
            findViewById<RadioButton>(R.id.radio1).setOnClickListener {
                findViewById<RadioButton>(R.id.radio1).setChecked(true)
                findViewById<RadioButton>(R.id.radio2).setChecked(false)

                findViewById<MyInputNumberView>(R.id.myInputNumberView).serTextValue(
                    findViewById<TextView>(
                        R.id.tv_prefer
                    ).text.toString()
                ) {
                    // A discount above the receivable puts the previous discount back into the
                    // input and shows a toast, leaving every text unchanged.
                    if (it.toDouble() > findViewById<TextView>(R.id.tv_real_income).text.toString()
                            .toDouble()
                    ) {
                        findViewById<MyInputNumberView>(R.id.myInputNumberView).serTextValue(
                            findViewById<TextView>(
                                R.id.tv_prefer
                            ).text.toString()
                        )
                        ZKToastUtils.showShort("优惠金额不能大于应收金额")
                    } else {
                        // In this multi-order mode the amount to receive always becomes receivable
                        // minus discount. For example, 100 and 15 give "85.00".
                        findViewById<TextView>(R.id.tv_prefer).text = it
                        // The two-decimal string written here is parsed again by later
                        // calculations.
                        findViewById<TextView>(R.id.tv_ready_to_income).setText(
                            String.format(
                                "%.2f",
                                findViewById<TextView>(
                                    R.id.tv_real_income
                                ).text.toString().toDouble() - it.toDouble()
                            )
                        )
                        // Because the amount to receive was just set to receivable minus discount,
                        // the amount owed here works out to "0.00", or a rounding remainder.
                        findViewById<TextView>(R.id.tv_owed).setText(
                            String.format(
                                "%.2f",
                                findViewById<TextView>(R.id.tv_real_income).text.toString()
                                    .toDouble() - it.toDouble() - findViewById<TextView>(
                                    R.id.tv_ready_to_income
                                ).text.toString().toDouble()
                            )
                        );
                    }
                }

            }
        } else {
            // Single-order discount mode: entering a discount recalculates the amount to receive
            // only when paid plus discount would reach the receivable.
            findViewById<RadioButton>(R.id.radio1).setOnClickListener {
                findViewById<RadioButton>(R.id.radio1).setChecked(true)
                findViewById<RadioButton>(R.id.radio2).setChecked(false)

                findViewById<MyInputNumberView>(R.id.myInputNumberView).serTextValue(
                    findViewById<TextView>(
                        R.id.tv_prefer
                    ).text.toString()
                ) {
                    if (it.toDouble() > findViewById<TextView>(R.id.tv_real_income).text.toString()
                            .toDouble()
                    ) {
                        findViewById<MyInputNumberView>(R.id.myInputNumberView).serTextValue(
                            findViewById<TextView>(
                                R.id.tv_prefer
                            ).text.toString()
                        )
                        ZKToastUtils.showShort("优惠金额不能大于应收金额")
                    } else {
                        findViewById<TextView>(R.id.tv_prefer).text = it
                        // For example, with receivable 100 and paid 100, a discount of 20 gives
                        // 120 ≥ 100, so paid becomes "80.00". With paid 50 it gives 70 < 100, so
                        // paid stays at 50.
                        if (findViewById<TextView>(R.id.tv_ready_to_income).text.toString()
                                .toDouble() + findViewById<TextView>(
                                R.id.tv_prefer
                            ).text.toString().toDouble() >= findViewById<TextView>(
                                R.id.tv_real_income
                            ).text.toString().toDouble()
                        ) {
                            findViewById<TextView>(R.id.tv_ready_to_income).setText(
                                String.format(
                                    "%.2f",
                                    findViewById<TextView>(
                                        R.id.tv_real_income
                                    ).text.toString().toDouble() - it.toDouble()
                                )
                            )
                        }
                        // The amount owed is whatever the discount and paid amount leave
                        // uncovered. For example, 100 − 20 − 50 gives "30.00", which is the part
                        // that goes on credit.
                        findViewById<TextView>(R.id.tv_owed).setText(
                            String.format(
                                "%.2f",
                                findViewById<TextView>(R.id.tv_real_income).text.toString()
                                    .toDouble() - it.toDouble() - findViewById<TextView>(
                                    R.id.tv_ready_to_income
                                ).text.toString().toDouble()
                            )
                        );
                    }
                }

            }
            // Single-order paid-amount mode: the input edits the amount to receive, and the
            // discount shrinks when the two together would exceed the receivable.
            findViewById<RadioButton>(R.id.radio2).setOnClickListener {
                findViewById<RadioButton>(R.id.radio1).setChecked(false)
                findViewById<RadioButton>(R.id.radio2).setChecked(true)

                findViewById<MyInputNumberView>(R.id.myInputNumberView).serTextValue(
                    findViewById<TextView>(
                        R.id.tv_ready_to_income
                    ).text.toString()
                ) {
                    // A paid amount above the receivable restores the previous paid text in the
                    // input and leaves the fields unchanged.
                    if (it.toDouble() > findViewById<TextView>(R.id.tv_real_income).text.toString()
                            .toDouble()
                    ) {
                        findViewById<MyInputNumberView>(R.id.myInputNumberView).serTextValue(
                            findViewById<TextView>(
                                R.id.tv_ready_to_income
                            ).text.toString()
                        )
                        ZKToastUtils.showShort("实收金额不能大于应收金额")
                    } else {
                        findViewById<TextView>(R.id.tv_ready_to_income).text = it
                        // For example, with receivable 100 and discount 50, entering 70 gives 120
                        // ≥ 100, so the discount becomes "30.00" and the amount owed "0.00".
                        // Entering 60 with discount 0 leaves an owed amount of "40.00".
                        if (findViewById<TextView>(R.id.tv_ready_to_income).text.toString()
                                .toDouble() + findViewById<TextView>(
                                R.id.tv_prefer
                            ).text.toString().toDouble() >= findViewById<TextView>(
                                R.id.tv_real_income
                            ).text.toString().toDouble()
                        ) {
                            // The discount is reduced to receivable minus paid, so the discount
                            // and the paid amount together never exceed the receivable.
                            findViewById<TextView>(R.id.tv_prefer).setText(
                                String.format(
                                    "%.2f",
                                    findViewById<TextView>(
                                        R.id.tv_real_income
                                    ).text.toString().toDouble() - it.toDouble()
                                )
                            )
                        }
                        findViewById<TextView>(R.id.tv_owed).setText(
                            String.format(
                                "%.2f",
                                findViewById<TextView>(R.id.tv_real_income).text.toString()
                                    .toDouble() - it.toDouble() - findViewById<TextView>(
                                    R.id.tv_prefer
                                ).text.toString().toDouble()
                            )
                        );
                    }
                }

            }
        }

        // Opens an input dialog and copies the confirmed text into tv_remark, which is sent as the
        // remark on submit.
        findViewById<ImageView>(R.id.tv_right).singleClick {

            DialogUtils.titleInputDialog(
                mActivity,
                "还款备注",
                "请输入备注",
                "确定",
                R.layout.dialog_input_two_btn
            ) {
                findViewById<TextView>(R.id.tv_remark).text = it
            }
        }

        // Each of the five payment radios follows the same pattern: check itself and uncheck the
        // other four, switch only its own icon to the selected drawable, turn its own label white
        // and the others to the normal color, then set payMethodName. Any new method needs all
        // five handlers changed.
        findViewById<RadioButton>(R.id.radio11).setOnClickListener {
            findViewById<RadioButton>(R.id.radio11).setChecked(true)
            findViewById<RadioButton>(R.id.radio12).setChecked(false)
            findViewById<RadioButton>(R.id.radio13).setChecked(false)
            findViewById<RadioButton>(R.id.radio14).setChecked(false)
            findViewById<RadioButton>(R.id.radio15).setChecked(false)

            findViewById<ImageView>(R.id.iv_wx).setBackgroundResource(R.drawable.app_common_resources_img_paytype_icon_wepay_new_selected)
            findViewById<ImageView>(R.id.iv_zfb).setBackgroundResource(R.drawable.app_common_resources_img_paytype_icon_alipay_new)
            findViewById<ImageView>(R.id.iv_yl).setBackgroundResource(R.drawable.app_common_resources_img_paytype_icon_bank_new)
            findViewById<ImageView>(R.id.iv_xj).setBackgroundResource(R.drawable.app_common_resources_img_paytype_icon_money_new)
            findViewById<ImageView>(R.id.iv_other).setBackgroundResource(R.drawable.app_common_resources_img_paytype_icon_other_new)

            findViewById<TextView>(R.id.tvCompanyName).setTextColor(Color.WHITE)
            findViewById<TextView>(R.id.tvCompanyName12).setTextColor(m_context.getColor(R.color.color_2d2d2d))
            findViewById<TextView>(R.id.tvCompanyName13).setTextColor(m_context.getColor(R.color.color_2d2d2d))
            findViewById<TextView>(R.id.tvCompanyName14).setTextColor(m_context.getColor(R.color.color_2d2d2d))
            findViewById<TextView>(R.id.tvCompanyName15).setTextColor(m_context.getColor(R.color.color_2d2d2d))
            // This string is what the request sends as payMethodName; the radios themselves carry
            // no value.
            payMethodName = "微信"
        }

        findViewById<RadioButton>(R.id.radio12).setOnClickListener {
            findViewById<RadioButton>(R.id.radio11).setChecked(false)
            findViewById<RadioButton>(R.id.radio12).setChecked(true)
            findViewById<RadioButton>(R.id.radio13).setChecked(false)
            findViewById<RadioButton>(R.id.radio14).setChecked(false)
            findViewById<RadioButton>(R.id.radio15).setChecked(false)

            findViewById<ImageView>(R.id.iv_wx).setBackgroundResource(R.drawable.app_common_resources_img_paytype_icon_wepay_new)
            findViewById<ImageView>(R.id.iv_zfb).setBackgroundResource(R.drawable.app_common_resources_img_paytype_icon_alipay_new_selected)
            findViewById<ImageView>(R.id.iv_yl).setBackgroundResource(R.drawable.app_common_resources_img_paytype_icon_bank_new)
            findViewById<ImageView>(R.id.iv_xj).setBackgroundResource(R.drawable.app_common_resources_img_paytype_icon_money_new)
            findViewById<ImageView>(R.id.iv_other).setBackgroundResource(R.drawable.app_common_resources_img_paytype_icon_other_new)

            findViewById<TextView>(R.id.tvCompanyName).setTextColor(m_context.getColor(R.color.color_2d2d2d))
            findViewById<TextView>(R.id.tvCompanyName12).setTextColor(Color.WHITE)
            findViewById<TextView>(R.id.tvCompanyName13).setTextColor(m_context.getColor(R.color.color_2d2d2d))
            findViewById<TextView>(R.id.tvCompanyName14).setTextColor(m_context.getColor(R.color.color_2d2d2d))
            findViewById<TextView>(R.id.tvCompanyName15).setTextColor(m_context.getColor(R.color.color_2d2d2d))
            payMethodName = "支付宝"
        }

        findViewById<RadioButton>(R.id.radio13).setOnClickListener {
            findViewById<RadioButton>(R.id.radio11).setChecked(false)
            findViewById<RadioButton>(R.id.radio12).setChecked(false)
            findViewById<RadioButton>(R.id.radio13).setChecked(true)
            findViewById<RadioButton>(R.id.radio14).setChecked(false)
            findViewById<RadioButton>(R.id.radio15).setChecked(false)

            findViewById<ImageView>(R.id.iv_wx).setBackgroundResource(R.drawable.app_common_resources_img_paytype_icon_wepay_new)
            findViewById<ImageView>(R.id.iv_zfb).setBackgroundResource(R.drawable.app_common_resources_img_paytype_icon_alipay_new)
            findViewById<ImageView>(R.id.iv_yl).setBackgroundResource(R.drawable.app_common_resources_img_paytype_icon_bank_new_selected)
            findViewById<ImageView>(R.id.iv_xj).setBackgroundResource(R.drawable.app_common_resources_img_paytype_icon_money_new)
            findViewById<ImageView>(R.id.iv_other).setBackgroundResource(R.drawable.app_common_resources_img_paytype_icon_other_new)

            findViewById<TextView>(R.id.tvCompanyName).setTextColor(m_context.getColor(R.color.color_2d2d2d))
            findViewById<TextView>(R.id.tvCompanyName12).setTextColor(m_context.getColor(R.color.color_2d2d2d))
            findViewById<TextView>(R.id.tvCompanyName13).setTextColor(Color.WHITE)
            findViewById<TextView>(R.id.tvCompanyName14).setTextColor(m_context.getColor(R.color.color_2d2d2d))
            findViewById<TextView>(R.id.tvCompanyName15).setTextColor(m_context.getColor(R.color.color_2d2d2d))
            payMethodName = "银联"
        }

        findViewById<RadioButton>(R.id.radio14).setOnClickListener {
            findViewById<RadioButton>(R.id.radio11).setChecked(false)
            findViewById<RadioButton>(R.id.radio12).setChecked(false)
            findViewById<RadioButton>(R.id.radio13).setChecked(false)
            findViewById<RadioButton>(R.id.radio14).setChecked(true)
            findViewById<RadioButton>(R.id.radio15).setChecked(false)

            findViewById<ImageView>(R.id.iv_wx).setBackgroundResource(R.drawable.app_common_resources_img_paytype_icon_wepay_new)
            findViewById<ImageView>(R.id.iv_zfb).setBackgroundResource(R.drawable.app_common_resources_img_paytype_icon_alipay_new)
            findViewById<ImageView>(R.id.iv_yl).setBackgroundResource(R.drawable.app_common_resources_img_paytype_icon_bank_new)
            findViewById<ImageView>(R.id.iv_xj).setBackgroundResource(R.drawable.app_common_resources_img_paytype_icon_money_new_selected)
            findViewById<ImageView>(R.id.iv_other).setBackgroundResource(R.drawable.app_common_resources_img_paytype_icon_other_new)

            findViewById<TextView>(R.id.tvCompanyName).setTextColor(m_context.getColor(R.color.color_2d2d2d))
            findViewById<TextView>(R.id.tvCompanyName12).setTextColor(m_context.getColor(R.color.color_2d2d2d))
            findViewById<TextView>(R.id.tvCompanyName13).setTextColor(m_context.getColor(R.color.color_2d2d2d))
            findViewById<TextView>(R.id.tvCompanyName14).setTextColor(Color.WHITE)
            findViewById<TextView>(R.id.tvCompanyName15).setTextColor(m_context.getColor(R.color.color_2d2d2d))
            payMethodName = "现金"
        }

        findViewById<RadioButton>(R.id.radio15).setOnClickListener {
            findViewById<RadioButton>(R.id.radio11).setChecked(false)
            findViewById<RadioButton>(R.id.radio12).setChecked(false)
            findViewById<RadioButton>(R.id.radio13).setChecked(false)
            findViewById<RadioButton>(R.id.radio14).setChecked(false)
            findViewById<RadioButton>(R.id.radio15).setChecked(true)

            findViewById<ImageView>(R.id.iv_wx).setBackgroundResource(R.drawable.app_common_resources_img_paytype_icon_wepay_new)
            findViewById<ImageView>(R.id.iv_zfb).setBackgroundResource(R.drawable.app_common_resources_img_paytype_icon_alipay_new)
            findViewById<ImageView>(R.id.iv_yl).setBackgroundResource(R.drawable.app_common_resources_img_paytype_icon_bank_new)
            findViewById<ImageView>(R.id.iv_xj).setBackgroundResource(R.drawable.app_common_resources_img_paytype_icon_money_new)
            findViewById<ImageView>(R.id.iv_other).setBackgroundResource(R.drawable.app_common_resources_img_paytype_icon_other_new_selected)

            findViewById<TextView>(R.id.tvCompanyName).setTextColor(m_context.getColor(R.color.color_2d2d2d))
            findViewById<TextView>(R.id.tvCompanyName12).setTextColor(m_context.getColor(R.color.color_2d2d2d))
            findViewById<TextView>(R.id.tvCompanyName13).setTextColor(m_context.getColor(R.color.color_2d2d2d))
            findViewById<TextView>(R.id.tvCompanyName14).setTextColor(m_context.getColor(R.color.color_2d2d2d))
            findViewById<TextView>(R.id.tvCompanyName15).setTextColor(Color.WHITE)
            payMethodName = "其它"
        }


    }

    /**
     * Both observers run only when viewModel is non-null. Their result handling depends on
     * isShouyin, isDeleteOrder and the order map, all of which onInit and the click handlers set
     * first.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.let {
            //请求结果回调
            observeState(it.any) {
                // A success on the any state shows the delete message but leaves the screen open.
                onSuccess {
                    ZKToastUtils.showShort("删除成功")
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
            // A success on the bool state is treated as a finished delete when isDeleteOrder is
            // true, and as a finished payment otherwise.
            observeState(it.bool) {
                onSuccess {
                    // After a delete the screen just closes, with no toast.
                    if (isDeleteOrder == true) {finish()}else {
                        if (isShouyin == true) {
                            // A paid offline order in cashier mode sends the same empty
                            // "modifyGoods" post and BillingActivity return as the credit button;
                            // every other successful payment shows a toast and closes the screen.
                            if (orderItemBean?.get("isOffline") as? Boolean == true) {
                                ZKToastUtils.showShort("收银成功")
                                LiveEventBus.get<Any>("modifyGoods")?.post(arrayListOf<String>())
                                val login = Intent(m_context, BillingActivity::class.java)
                                login.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                startActivity(login)
                            }else {
                                ZKToastUtils.showShort("还款成功")
                                finish()
                            }
                        } else {
                            ZKToastUtils.showShort("还款成功")
                            finish()
                        }
                    }
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
        }


    }

    /**
     * Rebuilds list from the parallel arrays texts and pics, which must be at least as long as
     * texts. Each entry gets one of the two colors drawables, picked at random.
     */
    private fun initIotResource() {
        //清空旧数据
        list?.clear()
        //添加新数据
        for (index in texts.indices) {
            //产生奇数和偶数
            val isLeft = (0..3).random()
            // The random index covers 0 and 1, matching the two entries of colors.
            val bg = (0..1).random()
            //图片和文字，随机背景
            list?.add(
                IotResource(
                    pics[index],
                    texts[index],
                    colors[bg]
                )
            )
        }
    }

    private val data: List<CustomdataBean> = listOf<CustomdataBean>(
        CustomdataBean("张三", "2/4"),
        CustomdataBean("李四", "0/4"),
        CustomdataBean("王五", "1/4"),
        CustomdataBean("秦六", "2/6"),
        CustomdataBean("郑七", "3/4")
    )

    /**
     * Builds an opaque color from three random channels, each between 0 and 255, because
     * nextInt(256) excludes 256.
     */
    private fun RandomColor(): Int {
        return Color.rgb(
            Random.nextInt(256),
            Random.nextInt(256),
            Random.nextInt(256)
        )
    }

    /**
     * texts and pics are read by the same index in initIotResource, so they must keep the same
     * length.
     */
    var texts = arrayOf<String>("鸡屎藤", "红尖椒", "大头菜", "胡萝卜")
    var pics = arrayOf<Int>(
        R.drawable.app_common_resources_img_paytype_icon_alipay,
        R.drawable.app_common_resources_img_paytype_icon_bank,
        R.drawable.app_common_resources_img_paytype_icon_alipay,
        R.drawable.app_common_resources_img_paytype_icon_bank,
        )
    /**
     * Background drawables chosen at random by index in initIotResource; their count must match
     * the range used there.
     */
    var colors = arrayOf<Int>(R.drawable.bg_548be5_radius_12,R.drawable.bg_red_radius_12,)



    //点击事件

    inner class ClickCallback : OnClickCallback {
        // Each click rebuilds list from scratch; position and data are ignored.
        override fun onClick(view: View, position: Int, data: Any?) {
            initIotResource()
        }
    }

    companion object {

        /**
         * Packs the order map into a Bundle under "map_key" and stores that Bundle under
         * "DirectVerifit", the layout onInit reads. The map should carry the keys listed at
         * orderItemBean, with relatedOrderCodes as an ArrayList.
         */
        fun start(context: Context, hashMap: java.util.HashMap<String, Any?>?, isshouyin: Boolean? = false) {
            val intent = Intent(context, DirectVerifitActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("map_key", hashMap as Serializable)
            intent.putExtra("DirectVerifit", bundle)
            // Stored as a Serializable Boolean; onInit reads it back with getBooleanExtra, which
            // returns false when the value is null.
            intent.putExtra("isshouyin", isshouyin as Serializable?)
            context.startActivity(intent)
        }
    }
}
