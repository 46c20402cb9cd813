/*
 * Rewrites gateway reply bodies before Retrofit's converter reads them, so what gets parsed is the
 * envelope's inner object or a MESSAGE built from the envelope.
 */
package com.example.appshell.net.api

import com.google.gson.JsonObject
import com.google.gson.JsonParser

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Turns a gateway reply {code, message, serverTime, object} into its object ({MESSAGE, RESULT}),
 * which BackendService converters read. A code other than 1 becomes a MESSAGE carrying it.
 * Replies from other paths, or that are not JSON, pass unchanged.
 */
class TurnInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body()
        // Other paths and null bodies return untouched, without reading the body.
        if (body == null || !chain.request().url().encodedPath().contains("callApi/sendPostV3")) return response
        // string() consumes the body, so every path past here must send a new body built from
        // text.
        val text = body.string()
        val turned = try {
            val envelope = JsonParser.parseString(text).asJsonObject
            if (envelope.get("code")?.asString == "1") {
                envelope.get("object").toString()
            } else {
                // Example: {"code":"0","message":"m"} becomes
                // {"MESSAGE":{"MESSAGE_CODE":"0","MESSAGE_TEXT":"m"}}. It has no RESULT, so the
                // call adapter turns it into an Error.
                val message = JsonObject()
                message.add("MESSAGE_CODE", envelope.get("code"))
                message.add("MESSAGE_TEXT", envelope.get("message"))
                JsonObject().apply { add("MESSAGE", message) }.toString()
            }
        } catch (e: RuntimeException) {
            // Gson reports bad JSON or a non-object reply with RuntimeExceptions, so such text
            // passes on as it was.
            text
        }
        // The new body keeps the original content type.
        return response.newBuilder().body(ResponseBody.create(body.contentType(), turned)).build()
    }
}
