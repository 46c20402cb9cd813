/*
 * Declares the gateway calls as suspend functions returning Result, plus a helper that wraps a
 * parameter map into their single body argument.
 */
package com.example.appshell.net.api

import com.example.appshell.topics.data.param.RequestParam

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Gateway calls made through ServiceLocator. ServerTypeInterceptor sends each @POST value,
 * AES-encoded, as the url of a form post to the gateway.
 */
interface BackendService {

    /**
     * Retrofit looks up an adapter for Call<Result<Any>>, which CoroutinesCallAdapterFactory
     * supplies, so a refusal or a failed call arrives as Result.Error rather than a thrown
     * exception.
     */
    @POST("Store/GetActivityEventWinningList")
    suspend fun storeGetActivityEventWinningList(@Body param: RequestParam<HashMap<String, Any>>): Result<Any>
}

/**
 * Wraps a parameter map as the single RequestParam a BackendService call takes.
 */
fun wrapInternalMap(map: HashMap<String, Any>): RequestParam<HashMap<String, Any>> = RequestParam.build(map)
