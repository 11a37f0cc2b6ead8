package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi

//查询指定收货日期、商品名称获取商品维度分拣任务
suspend fun getWaitSortGoodsSummaryBlock(
    goodsName: String?, receiptDate: String?
) = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
    .getWaitSortGoodsSummary(goodsName, receiptDate)
