/*
 * When clicked, starts AddAndModifyGoodsActivity to create a product prefilled with itemModel's
 * name and its three product type ids and titles.
 */
package com.cylevik.dnp.utils

import android.content.Context
import android.widget.LinearLayout

import com.cylevik.dnp.bean.CreateOrEditProductModel
import com.cylevik.dnp.bean.OrderItemModel
import com.cylevik.dnp.ui.activity.AddAndModifyGoodsActivity

internal class SelectUnitCreateClick(private val itemModel: OrderItemModel?, private val context: Context) : (LinearLayout) -> Unit {
    override fun invoke(layout: LinearLayout) {
        // A null itemModel still opens the activity: goodsName becomes the text null, and the ids
        // and titles stay null.
        val model = CreateOrEditProductModel(
            goodsName = itemModel?.goodsName.toString(),
            productId1 = itemModel?.productTypeId1,
            productId2 = itemModel?.productTypeId2,
            productId3 = itemModel?.productTypeId3,
            productTypeTitle1 = itemModel?.productTypeTitle1,
            productTypeTitle2 = itemModel?.productTypeTitle2,
            productTypeTitle3 = itemModel?.productTypeTitle3,
        )
        AddAndModifyGoodsActivity.start(context, model, 101, true)
    }
}
