/*
 * Shows a QR code for invoice face recognition. onInit calls foundEWM, and a successful str result
 * is encoded into a 400×400 QR bitmap with the launcher icon as its logo. That bitmap is kept in
 * bit, shown with Coil, and used by the save and share buttons. The title's right text opens
 * RateLoginActivity, whose "刷新" event makes this screen call foundEWM again and rebuild the code.
 */
package com.cylevik.dnp.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.ImageView
import coil.load
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.imageview.ShapeableImageView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cylevik.dnp.utils.Utils
import com.cylevik.dnp.viewmodel.DNPViewModel
import com.velvelix.dnp.R
import com.velvelix.dnp.databinding.ActivityRecognizeBinding
import com.yzq.zxinglibrary.encode.CodeCreator
import com.dranerio.common.base.activity.ZKBaseTitleActivity
import com.dranerio.common.ext.observeState
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.utils.singleClick
import com.dranerio.common.widget.TitleView

class RecognizeActivity : ZKBaseTitleActivity<ActivityRecognizeBinding, DNPViewModel>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RecognizeActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_recognize

    override fun customTitleView(titleView: TitleView) {
        titleView.setTitle("开票人脸识别")
        titleView.setRightText("登录")
        titleView.setOnRightTextClickListener {
            RateLoginActivity.start(mActivity)
        }
    }

    override fun initVariableId(): Int = com.velvelix.dnp.BR.viewModel

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // Starts the request whose str result initViewObservable turns into the QR code.
        viewModel.foundEWM()

        findViewById<ImageView>(R.id.imSave).singleClick {
            // bit stays null until the first successful foundEWM result, so the user sees "未登录"
            // instead.
            if (bit == null) {
                ZKToastUtils.showShort("未登录")
                return@singleClick
            }
            bit?.let { Utils.saveImageToGallery(mActivity, it) }
        }
        findViewById<ImageView>(R.id.imShare).singleClick {
            if (bit == null) {
                ZKToastUtils.showShort("未登录")
                return@singleClick
            }
            Utils.shareImage(mActivity, bit)
        }
    }


    /**
     * 通过URL 获取bitmap
     */
    fun requestWebPhotoBitmap(url: String, type: Int) {
        // Glide loads the URL as a bitmap. A type of 1 saves it to the gallery, and any other
        // value shares it.
        Glide.with(mActivity)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    if (type == 1) Utils.saveImageToGallery(mActivity, resource)
                    else Utils.shareImage(mActivity, resource)
                }

                // The bitmap is used only inside onResourceReady, so nothing is held here that
                // needs releasing.
                override fun onLoadCleared(placeholder: Drawable?) {
                    // ignore
                }
            })
    }


    /**
     * Holds the latest generated QR bitmap and is replaced on each successful foundEWM result.
     */
    var bit: Bitmap? = null
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.run {
            this@RecognizeActivity.observeState(this.str) {
                onSuccess {
                    val logo = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
                    // Encodes the returned string at 400×400 pixels with the launcher icon decoded
                    // above as the centre logo.
                    bit = CodeCreator.createQRCode(it, 400, 400, logo)
                    findViewById<ShapeableImageView>(R.id.imEWM).load(bit)
                }
                onFailed {
                    ZKToastUtils.showShort(it.errorMsg)
                }
            }
        }

        // Observing with this activity as lifecycle owner limits the listener to the activity's
        // lifecycle, and each "刷新" event requests the code again.
        LiveEventBus.get("刷新", String::class.java).observe(this) {
            viewModel.foundEWM()
        }
    }
}
