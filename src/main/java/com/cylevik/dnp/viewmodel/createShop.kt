/*
 * Looks up RateApi from ZKHttpApi.INSTANCE on each call and returns the ShopModel response from
 * createShop.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.ShopModel
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun createShopBlock(hashMap: HashMap<String, Any>): BaseResponse<ShopModel> {
    return ZKHttpApi.INSTANCE.getApi(RateApi::class.java).createShop(hashMap)
}
