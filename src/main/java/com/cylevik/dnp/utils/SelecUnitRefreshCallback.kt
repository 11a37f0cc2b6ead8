/*
 * Handles a list load result by treating its payload as a list of CreateOrEditProductModel, and on
 * success replaces the list's models with it.
 */
package com.cylevik.dnp.utils

import com.cylevik.dnp.bean.CreateOrEditProductModel
import com.dranerio.common.widget.brv.ZKBrv

@Suppress("UNCHECKED_CAST")
class SelecUnitRefreshCallback(
    val recyclerView: ZKBrv,
) : (ZKBrv.BrvResultCallBack<*>) -> Unit {
    override fun invoke(callBack: ZKBrv.BrvResultCallBack<*>) {
        (callBack as ZKBrv.BrvResultCallBack<List<CreateOrEditProductModel>>)
            .onSuccess {
                recyclerView.setNewModels(it, false)
            }
    }
}
