/*
 * Requests a goods summary export by name and time range; returns the raw Retrofit Response, not a
 * BaseResponse, so callers handle status and body.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi

import okhttp3.ResponseBody

import retrofit2.Response

suspend fun exportGoodsSummaryBlock(
    name:String?,
    startTime:String?,
    endTime:String?
): Response<ResponseBody>{
    return ZKHttpApi.INSTANCE.getApi(RateApi::class.java).exportGoodsSummary(name,startTime,endTime)
}
