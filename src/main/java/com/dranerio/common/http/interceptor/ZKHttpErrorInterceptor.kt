/*
 * Sends the request unchanged and inspects the reply. A non-200 reply whose decoded body looks
 * like a JSON object is rebuilt with status 200, so downstream code reads the server's error
 * payload as an ordinary reply. Other non-200 replies pass through as they are. A 200 reply that
 * came from the network, not only from cache, has its access-token and x-access-token headers
 * stored in MMKV under the keys the header interceptor reads.
 */
package com.dranerio.common.http.interceptor

import android.text.TextUtils
import com.dranerio.core.http.httpbase.interceptor.ZipHelper
import com.dranerio.core.http.httpbase.interceptor.loging.LogInterceptor
import com.dranerio.core.utils.ZKMmkvUtils
import java.io.IOException
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer

/**
 * 拦截响应 code 非 200 的响应并尝试重建，
 * 响应为 200 时保存返回的 token
 **/
class ZKHttpErrorInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()
        val request = builder.build()
        var response = chain.proceed(request)

        if (response.code != 200) {
            response = rebuildResponse(response)
        } else if (response.networkResponse != null) {

            val authorizationToken = response.headers["access-token"]
            val autoToken = response.headers["x-access-token"]
            // Both headers must be present; a reply carrying only one leaves the saved pair
            // untouched.
            if (authorizationToken != null && autoToken != null) {
                ZKMmkvUtils.put("token", authorizationToken)
                ZKMmkvUtils.put("rtoken", autoToken)
            }
        }
        return response
    }


    private fun rebuildResponse(response: Response): Response {
        val responseBody = response.newBuilder().build().body
        val source = responseBody!!.source()
        // Requesting Long.MAX_VALUE bytes buffers the whole body. Cloning the buffer lets it be
        // decoded without consuming the bytes the original body still serves.
        source.request(java.lang.Long.MAX_VALUE)
        val buffer = source.buffer
        val contentType = response.headers["Content-Encoding"]
        val clone = buffer.clone()
        val content = parseContent(responseBody, contentType, clone)
        if (TextUtils.isEmpty(content)) {
            return response
        }
        // This checks only the first and last characters. For example, {"code":401} passes, while
        // a JSON array or an HTML error page keeps its original code.
        val isValidJson = content!!.startsWith("{") && content.endsWith("}")
        if (isValidJson) {
            // Headers are not copied to the rebuilt response; only the request, protocol, message
            // and original body carry over.
            val newResponseBuild = Response.Builder()
            newResponseBuild.request(response.request)
            newResponseBuild.protocol(response.protocol)
            newResponseBuild.code(200)
            newResponseBuild.message(response.message)
            newResponseBuild.body(response.body) //rebuild原始response响应
            return newResponseBuild.build()
        } else {
            return response
        }
    }


    /**
     * 从 Buffer 中提取字符串
     */
    private fun parseContent(responseBody: ResponseBody, contentType: String?, clone: Buffer): String? {
        // UTF-8 is used unless the body's media type names a charset.
        var charset = Charset.forName("UTF-8")
        val mediaType = responseBody.contentType()
        if (mediaType != null) {
            charset = mediaType.charset(charset)
        }
        val content: String?
        if ("gzip".equals(contentType, ignoreCase = true)) {
            content = ZipHelper.decompressForGzip(
                    clone.readByteArray(),
                    LogInterceptor.convertCharset(charset)
            ) //解压
        } else if ("zlib".equals(contentType, ignoreCase = true)) {
            content = ZipHelper.decompressToStringForZlib(
                    clone.readByteArray(),
                    LogInterceptor.convertCharset(charset)
            ) //解压
        } else {
            content = clone.readString(charset) //未压缩，按 charset 解码
        }
        return content
    }


}
