package com.dranerio.common.http

import com.dranerio.common.http.interceptor.ZKAppHeaderInterceptor
import com.dranerio.common.http.interceptor.ZKHttpErrorInterceptor
import com.dranerio.common.utils.ZKGsonUtils
import com.dranerio.core.constant.ZKConstant
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit services on one OkHttp client that adds the app's headers and reads the
 * server's errors. The base URL is the backend named by ZKConstant.ZKHost (the dnp.host setting).
 */
class ZKHttpApi private constructor() {
    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(ZKAppHeaderInterceptor())
        .addInterceptor(ZKHttpErrorInterceptor())
        .build()
    private var retrofit: Retrofit? = null

    @Synchronized
    fun <T> getApi(service: Class<T>): T {
        val host = ZKConstant.ZKHost.host()
        val current = retrofit?.takeIf { it.baseUrl().toString() == host }
            ?: Retrofit.Builder()
                .baseUrl(host)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(ZKGsonUtils.getGsonInstance()))
                .build()
                .also { retrofit = it }
        return current.create(service)
    }

    companion object {
        @JvmField
        val INSTANCE = ZKHttpApi()
    }
}
