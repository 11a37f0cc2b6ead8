/*
 * Sends a whole ShopModel, possibly null, to RateApi.editShop instead of a map, returning its
 * boolean response.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.ShopModel
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun editShopBlock(
    option: ShopModel?
): BaseResponse<Boolean>{
    return ZKHttpApi.INSTANCE.getApi(RateApi::class.java).editShop(option)
}
