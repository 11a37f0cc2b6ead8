/*
 * Passes the caller-built map straight to RateApi.invoiceRegistrationAdd; keys and values are not
 * checked here.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi

suspend fun invoiceRegistrationAddBlock(
    map: java.util.HashMap<String, Any>
) = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
    .invoiceRegistrationAdd(map)
