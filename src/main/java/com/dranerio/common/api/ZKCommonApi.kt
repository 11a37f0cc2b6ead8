/*
 * Declares Retrofit suspend endpoints that fetch an RSA public key and read or edit a sorting
 * print setting. Each call returns a nullable ZKResponse wrapper.
 */
package com.dranerio.common.api

import com.dranerio.common.bean.ZKPublicKeyBean
import com.dranerio.common.http.ZKResponse
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ZKCommonApi {
    @GET("/jyOpenApi/secure/rsa/publicKey")
    suspend fun getPublicKey(): ZKResponse<ZKPublicKeyBean>?

    @POST("/sorting/sortingConfig/sortingConfigIsPrintEdit")
    suspend fun sortingConfigIsPrintEdit(@Body hashMap: HashMap<String, Any>): ZKResponse<Any>?

    @GET("/sorting/sortingConfig/sortingConfigIsPrintInfo")
    suspend fun sortingConfigIsPrintInfo(): ZKResponse<Boolean>?
}
