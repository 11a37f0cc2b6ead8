/*
 * Wraps the suspend RateApi.tempSorting1 call, which sends a key-value map, in an invokable class
 * plus a one-call shortcut function.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

/**
 * 暂存分拣
 */
class DNPViewModelTempSortingModel(private val hashMap: HashMap<String, Any>) {

    suspend operator fun invoke(): BaseResponse<Boolean> {
        val rateApi = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
        return rateApi.tempSorting1(hashMap)
    }

}

/**
 * Creates a fresh model per call and invokes it immediately, so no instance is reused between
 * calls.
 */
suspend fun tempSortingModelBlock(hashMap: HashMap<String, Any>) = DNPViewModelTempSortingModel(hashMap)()
