/*
 * Suspending wrapper that gets RateApi from ZKHttpApi.INSTANCE on each call and returns the
 * getTypeTree response, a list of tree nodes, directly.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.TypeTreeNodeModel
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun getTypeTreeModelBlock(): BaseResponse<List<TypeTreeNodeModel>> {
    val api = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
    return api.getTypeTree()
}
