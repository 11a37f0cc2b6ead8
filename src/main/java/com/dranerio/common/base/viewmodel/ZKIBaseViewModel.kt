/*
 * Declares the view model marker interface and top-level suspend requests. Each request fetches
 * the ZKCommonApi service from ZKHttpApi.INSTANCE and returns its response.
 */
package com.dranerio.common.base.viewmodel

import com.dranerio.common.api.ZKCommonApi
import com.dranerio.common.bean.ZKPublicKeyBean
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.common.http.ZKResponse

/**
 * What every view model of the app is.
 */
interface ZKIBaseViewModel

/** The requests ZKBaseViewModel makes through ZKCommonApi. */
suspend fun getIsPrintBlock(): ZKResponse<Boolean> =
    ZKHttpApi.INSTANCE.getApi(ZKCommonApi::class.java).sortingConfigIsPrintInfo()!!

/**
 * The Boolean map is copied into a HashMap<String, Any>, because that is the type the service
 * method takes.
 */
suspend fun sortingConfigIsPrintEditBlock(params: HashMap<String, Boolean>): ZKResponse<Any> =
    ZKHttpApi.INSTANCE.getApi(ZKCommonApi::class.java).sortingConfigIsPrintEdit(HashMap<String, Any>(params))!!

suspend fun getPublicKeyBlock(): ZKResponse<ZKPublicKeyBean>? =
    ZKHttpApi.INSTANCE.getApi(ZKCommonApi::class.java).getPublicKey()
