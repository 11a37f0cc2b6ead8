/*
 * Confirms the choice in a unit picker dialog. The selected row index is shared through an IntRef,
 * the chosen product's id is copied onto the order item as a string, and the product is then
 * passed to the callback.
 */
package com.cylevik.dnp.utils

import android.app.Dialog
import android.view.View
import com.cylevik.dnp.bean.CreateOrEditProductModel
import com.cylevik.dnp.bean.OrderItemModel
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.common.widget.brv.ZKBrv
import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
class SelecUnitConfirmClick(
    val selIndex: Ref.IntRef,
    val dialog: Dialog,
    val recyclerView: ZKBrv,
    val itemModel: OrderItemModel?,
    val block: (CreateOrEditProductModel) -> Unit,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // -1 means no row has been chosen, so a toast is shown and the dialog stays open.
        if (selIndex.element == -1) {
            ZKToastUtils.showShort("未选择实供单位，请选择")
            return
        }
        dialog.dismiss()
        val list =
            recyclerView.bindingAdapter.models!!
        val item = list[selIndex.element] as CreateOrEditProductModel
        itemModel?.sellerProductId = item.id.toString()
        block.invoke(item)
    }
}
