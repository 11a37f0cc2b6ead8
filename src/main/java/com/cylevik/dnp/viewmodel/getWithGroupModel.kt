/*
 * Suspends while RateApi.getWithGroup runs for productId, returning its result unchanged.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi

suspend fun getWithGroupModelBlock(
    productId: Long?
) = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
    .getWithGroup(productId)
