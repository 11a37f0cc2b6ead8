/*
 * Adds device, install UUID, app version and two bearer tokens as headers to each request it
 * intercepts, then passes it down the chain. The tokens are read from MMKV under "token" and
 * "rtoken". These are the same keys ZKHttpErrorInterceptor writes from successful replies, so a
 * request only carries tokens saved from an earlier response. A private helper gathers request
 * parameters into a key-sorted map. It reads them from the query string for GET, DELETE and PATCH,
 * or from a JSON body for POST and PUT.
 */
package com.dranerio.common.http.interceptor

import android.os.Build
import com.dranerio.common.base.application.ZKBaseApplication
import com.dranerio.common.utils.ZKAppUtils
import com.dranerio.common.utils.ZKDeviceIdFactory
import com.dranerio.common.utils.ZKGsonUtils
import com.dranerio.core.utils.ZKMmkvUtils
import java.io.IOException
import java.util.TreeMap
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

class ZKAppHeaderInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        var token = ZKMmkvUtils.getString("token")
        // The Bearer prefix is added only to a non-empty stored value; an empty string is passed
        // on unchanged.
        if (token != null && token.isNotEmpty()) {
            token = "Bearer $token"
        }

        var rToken = ZKMmkvUtils.getString("rtoken")
        if (rToken != null && rToken.isNotEmpty()) {
            rToken = "Bearer $rToken"
        }

        // addHeader appends rather than replaces, so a same-named header already on the request
        // stays alongside the new one.
        builder.addHeader("device", Build.MANUFACTURER + " " + Build.MODEL)
            .addHeader("uuid", ZKDeviceIdFactory.getInstance(ZKBaseApplication.getContext()).deviceUuid)
            .addHeader("version", ZKAppUtils.getVersionName(ZKBaseApplication.getContext()))
            .addHeader("Authorization", token)
            .addHeader("X-Authorization", rToken)
            .build()

        val response = chain.proceed(builder.build())
        return response
    }

    /**
     * Returns parameters sorted by key through TreeMap; any other HTTP method yields an empty map.
     */
    private fun getAllParamHap(request: Request): TreeMap<Any, Any?> {
        val requestBody = request.body
        val allParam = TreeMap<Any, Any?>()

        //GET/DELETE/PATCH 请求从 url 参数中读取
        val url = request.url
        val method = request.method
        val isGet = method == "GET"
        val isPatch = method == "PATCH"
        val isPost = method == "POST"
        val isPut = method == "PUT"
        val isDelete = method == "DELETE"
        if (isGet || isDelete || isPatch) {
            url.queryParameterNames.forEach {
                allParam[it] = url.queryParameter(it)
            }
        } else if (isPost || isPut) {
            //post/put 从请求体 JSON 中解析
            if (requestBody != null) {
                val requestBufferOs = Buffer()
                try {
                    // The body is copied into a buffer and read as UTF-8 text for Gson to parse
                    // into a TreeMap; if writing or parsing throws, the empty map is returned
                    // instead.
                    requestBody.writeTo(requestBufferOs)
                    @Suppress("UNCHECKED_CAST")
                    return ZKGsonUtils.getGsonInstance().fromJson(
                            requestBufferOs.readUtf8(),
                            TreeMap::class.java
                    ) as TreeMap<Any, Any?>
                } catch (e: Exception) {
                    requestBufferOs.close()
                    e.printStackTrace()
                } finally {
                    requestBufferOs.close()
                }
            }
        }
        return allParam
    }

}
