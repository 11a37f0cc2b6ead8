/*
 * Configures a BRV BindingAdapter for share-comment rows. Each ShareModel inflates
 * item_share_comment and is bound by ShareCommentBindHandler. Taps on tvShareCommentName go to a
 * ShareCommentClickHandler built from the dialog and callback.
 */
package com.dranerio.common.utils

import android.app.Dialog
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.dranerio.common.R
import com.dranerio.common.bean.ShareModel

class ShareCommentSetup(
    private val dialog: Dialog,
    private val callback: ShareDialogUtils.DialogShareCallback
) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(
        bindingAdapter: BindingAdapter,
        recyclerView: RecyclerView
    ) {
        bindingAdapter.run {
            addType<ShareModel>(R.layout.item_share_comment)
            onBind(ShareCommentBindHandler)
            onClick(R.id.tvShareCommentName, ShareCommentClickHandler(dialog, callback))
        }
    }
}
