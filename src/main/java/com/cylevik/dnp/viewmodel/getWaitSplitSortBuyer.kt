package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi

//获取收货日期当天分拣的所有买手信息
suspend fun getWaitSplitSortBuyerBlock(
   receiptDate: String?
) = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
    .getWaitSplitSortBuyer(receiptDate)
