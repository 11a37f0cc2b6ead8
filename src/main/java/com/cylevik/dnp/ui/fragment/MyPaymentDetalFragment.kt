/*
 * Shows one payment's details: initData fills text labels from its time, amounts, pay date and
 * remark, then lists its credential image URLs in a RecyclerView where Glide loads each picture
 * and a tap opens a preview of that picture. Every lookup goes through requireView(), so initData
 * must run after the layout is inflated.
 */
package com.cylevik.dnp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.luck.picture.ZKPicturePreviewTools
import com.cylevik.dnp.bean.PaymentInfo
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.BR
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.FragmentClientBinding
import com.dranerio.common.base.fragment.ZKBaseFragment

/**
 * payment may be null; fields without a fallback then show the text "null" in their labels. The
 * default lets the system make the page again after a configuration change, without its payment.
 */
class MyPaymentDetalFragment(private val payment: PaymentInfo? = null) : ZKBaseFragment<FragmentClientBinding, DNPViewModel>() {

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_my_payment_detal
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        //配置时间
        requireView().findViewById<TextView>(R.id.tvtime).text = "上传时间：${payment?.createdTime}"

        //配置优惠金额
        requireView().findViewById<TextView>(R.id.tv_amount).text = "优惠金额：${payment?.discountAmount?:0}"

        //配置本次应收
        requireView().findViewById<TextView>(R.id.tv_real_amount).text = "本次应收金额：${payment?.amount}元"

        //配置本次实收
        requireView().findViewById<TextView>(R.id.tv_state).text = "本次实收金额：${payment?.paidAmount}元"

        //配置实际支付日期
        requireView().findViewById<TextView>(R.id.tv_has_pay_time).text = "本次实际支付日期：${payment?.payTime?:""}"

        //备注信息
        if (payment?.remark.toString() != "null") {
            requireView().findViewById<TextView>(R.id.tv_remark).text = "备注说明：${payment?.remark}"
        } else {
            // Reached when payment or its remark is null, since toString() on a null gives the
            // text "null"; a remark whose own text is exactly "null" also lands here and shows 无.
            requireView().findViewById<TextView>(R.id.tv_remark).text = "备注说明：无"
        }

        // Built once and shared by every row Glide binds, so each image is center-cropped to fit
        // its view.
        val options = RequestOptions().centerCrop()

        requireView().findViewById<RecyclerView>(R.id.rvExplore).setup {
            addType<String>(R.layout.item_home_explore)
            onBind {
                // Each row's model is one image URL string, matching the single String type
                // registered above.
                val data = getModel<String>()
                Glide.with(context)
                    .load(data)
                    .apply(options)
                    .into(findView<ImageView>(R.id.image))
            }
            onClick(R.id.image) {
                // layoutPosition picks the tapped row's URL, so the preview holds only that one
                // image.
                ZKPicturePreviewTools().addImgUrl(getModel<String>(layoutPosition)).show(this@MyPaymentDetalFragment)
            }
        }
        // Models are set after setup, so the row type and the bind and click handlers already
        // exist when rows bind.
        requireView().findViewById<RecyclerView>(R.id.rvExplore).setModels(payment?.paymentCredentials)
    }
}
