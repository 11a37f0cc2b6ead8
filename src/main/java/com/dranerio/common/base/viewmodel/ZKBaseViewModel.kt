/*
 * Base ViewModel that releases its model when cleared, turns a 401 code into a toast plus a logout
 * event on LiveEventBus, and issues print-setting and public-key requests through the request
 * extension. Print results land in the two ResultStateWrapper fields for observers. The public key
 * is saved to MMKV under "publicKey", and a failed fetch calls getPublicKey again.
 */
package com.dranerio.common.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.jeremyliao.liveeventbus.LiveEventBus
import com.dranerio.common.bean.ZKPublicKeyBean
import com.dranerio.common.ext.request
import com.dranerio.common.http.ZKResponse
import com.dranerio.common.utils.ZKToastUtils
import com.dranerio.core.http.httpbase.HttpResultState
import com.dranerio.core.http.httpbase.ResultStateWrapper
import com.dranerio.core.utils.ZKMmkvUtils

import java.io.Serializable

open class ZKBaseViewModel<M : ZKBaseModel>(protected var model: M? = null) : ViewModel(), ZKIBaseViewModel, Serializable {

    private val tokenAny = MutableLiveData<HttpResultState<Any>>()
    var isPrintStatus: ResultStateWrapper<Boolean> = ResultStateWrapper()
    var setPrintStatus: ResultStateWrapper<Any> = ResultStateWrapper()

    override fun onCleared() {
        super.onCleared()
        model?.onCleared()
    }


    fun dealSignFail() {
        getPublicKey()
    }

    /**
     * Only code 401 acts; any other code is ignored.
     */
    fun dealTokenInvalid(code: Int, msg: String?) {
        if (code == 401) {
            ZKToastUtils.showShort(msg)
            LiveEventBus.get<String>("退出").post("退出")
        }
    }


    private fun expireToken() {
    }

    fun getIsPrint() {
        request(
            { getIsPrintBlock() },
            isPrintStatus,
            false
        )
    }

    /**
     * Sends a one-entry map such as {"isPrint": true}, and the outcome is delivered through
     * setPrintStatus.
     */
    fun sortingConfigIsPrintEdit(isPrint: Boolean) {
        val params = HashMap<String, Boolean>()
        params["isPrint"] = isPrint
        request(
            { sortingConfigIsPrintEditBlock(params) },
            setPrintStatus,
            false
        )
    }

    /**
     * Counts getPublicKey calls and is not reset in this class. After the first call (count 1),
     * failures retry at counts 1 to 4, giving at most five requests per instance.
     */
    var requestPublicKeyCount = 0
    fun getPublicKey() {
        request(
            { getPublicKeyBlock() },
            { response -> parsePublicKey(response) },
            { parsePublicKey(null) }
        )
        requestPublicKeyCount++
    }


    // Stores the key on success, otherwise retries up to 5 requests in total
    private fun parsePublicKey(response: ZKResponse<ZKPublicKeyBean>?) {
        if (response?.isSuccess() == true) {
            val publicKey = response.data.publicKey
            ZKMmkvUtils.put("publicKey", publicKey)
        } else {
            if (requestPublicKeyCount < 5) {
                getPublicKey()
            }
        }
    }


}
