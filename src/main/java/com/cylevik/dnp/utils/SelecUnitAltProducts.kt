/*
 * Fetches the alternative products for an order item's productId through the RateApi service; a
 * null item sends a null id.
 */
package com.cylevik.dnp.utils

import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.CreateOrEditProductModel
import com.cylevik.dnp.bean.OrderItemModel
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun selecUnitAltProducts(itemModel: OrderItemModel?): BaseResponse<List<CreateOrEditProductModel>> =
    ZKHttpApi.INSTANCE.getApi(RateApi::class.java).getAltProducts(itemModel?.productId)
