package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi

//获取买手分拣商品
suspend fun getWaitSortGoodsByBuyerBlock(
    receiptDate: String?,buyerId:Long?
) = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
    .getWaitSortGoodsByBuyer1(receiptDate, buyerId)
