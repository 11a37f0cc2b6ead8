package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi

//获取买手客户分拣任务
suspend fun getWaitSortBuyerCustomerBlock(
    receiptDate: String?,buyerId:Long?
) = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
    .getWaitSortBuyerCustomer(receiptDate, buyerId)
