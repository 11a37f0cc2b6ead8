/*
 * Sets up the plain share list: ShareModel rows inflate item_share and are bound by
 * ShareDialogBindHandler, while taps on ivShare go to a ShareDialogClickHandler built from the
 * dialog and callback.
 */
package com.dranerio.common.utils

import android.app.Dialog
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.dranerio.common.R
import com.dranerio.common.bean.ShareModel

class ShareDialogSetup(
    private val dialog: Dialog,
    private val callback: ShareDialogUtils.DialogShareCallback
) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(bindingAdapter: BindingAdapter, recyclerView: RecyclerView) {
        bindingAdapter.run {
            addType<ShareModel>(R.layout.item_share)
            onBind(ShareDialogBindHandler)
            onClick(R.id.ivShare, ShareDialogClickHandler(dialog, callback))
        }
    }
}
