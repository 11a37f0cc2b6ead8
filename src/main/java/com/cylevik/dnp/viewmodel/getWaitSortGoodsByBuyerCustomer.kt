package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi

//获取买手客户分拣商品
suspend fun getWaitSortGoodsByBuyerCustomerBlock(
   receiptDate: String?,buyerId:Long?,customerId:Long?
) = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
    .getWaitSortGoodsByBuyerCustomer1(receiptDate, buyerId,customerId)
