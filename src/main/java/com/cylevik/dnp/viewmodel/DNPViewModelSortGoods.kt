/*
 * Wraps the suspend RateApi.sorting1 call, which sends a key-value map, in an invokable class plus
 * a one-call shortcut function.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

/**
 * 分拣货物
 */
class DNPViewModelSortGoods(private val hashMap: HashMap<String, Any>) {

    suspend operator fun invoke(): BaseResponse<Boolean> {
        val rateApi = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
        // The caller's map reference is handed over as stored; no copy is made here.
        return rateApi.sorting1(hashMap)
    }

}

suspend fun sortGoodsBlock(hashMap: HashMap<String, Any>) = DNPViewModelSortGoods(hashMap)()
