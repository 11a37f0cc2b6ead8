/*
 * Fetches the EditableOrderDetailModel for an order code through RateApi; a null code is passed on
 * and the response returned unchanged.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.EditableOrderDetailModel
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun getEditableOrderDetailModelBlock(orderCode:String?): BaseResponse<EditableOrderDetailModel> {
    val api = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
    return api.getEditableOrderDetail(orderCode)
}
