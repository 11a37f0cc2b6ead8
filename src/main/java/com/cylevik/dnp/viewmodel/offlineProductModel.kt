/*
 * Forwards the id list, which may be null, to RateApi.offlineProduct unchanged.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi

suspend fun offlineProductModelBlock(
    array: List<Long>?
) = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
    .offlineProduct(array)
