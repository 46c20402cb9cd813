/*
 * Adapts Retrofit calls whose result type is Result<T>. The factory matches Call<Result<T>>, has
 * Retrofit parse the body as ResponseData<T>, and wraps each call in ResultCall. ResultCall maps
 * the parsed envelope to Success or Error. On the enqueue path every outcome, network failure
 * included, is delivered as a successful Retrofit response carrying a Result, so suspend callers
 * get a value instead of an exception.
 */
package com.example.appshell.net.api

import com.example.appshell.net.OkHttpException
import com.example.appshell.topics.data.ResponseData
import com.example.appshell.topics.data.ResponseMessage
import com.example.appshell.topics.net.ApiException
import com.google.gson.reflect.TypeToken

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import okhttp3.Request
import okio.Timeout

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets a suspend service function return Result<T>: the reply is read as ResponseData<T>;
 * MESSAGE_CODE "1" with a RESULT gives Success(RESULT), anything else (or a failed call) Error.
 */
class CoroutinesCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next factory for any other return type.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val resultType = getParameterUpperBound(0, returnType)
        if (getRawType(resultType) != Result::class.java || resultType !is ParameterizedType) return null
        val dataType = getParameterUpperBound(0, resultType)
        // The response type is ResponseData<dataType>, so the converter reads the whole envelope
        // and toResult unwraps it. The adapter's own type argument is erased to Any.
        return ResultCallAdapter<Any>(TypeToken.getParameterized(ResponseData::class.java, dataType).type)
    }
}

private class ResultCallAdapter<T : Any>(private val responseType: Type) :
    CallAdapter<ResponseData<T>, Call<Result<T>>> {

    override fun responseType(): Type = responseType

    override fun adapt(call: Call<ResponseData<T>>): Call<Result<T>> = ResultCall(call)
}

private class ResultCall<T : Any>(private val delegate: Call<ResponseData<T>>) : Call<Result<T>> {

    override fun enqueue(callback: Callback<Result<T>>) {
        delegate.enqueue(object : Callback<ResponseData<T>> {
            override fun onResponse(call: Call<ResponseData<T>>, response: Response<ResponseData<T>>) {
                callback.onResponse(this@ResultCall, Response.success(toResult(response)))
            }

            override fun onFailure(call: Call<ResponseData<T>>, t: Throwable) {
                // Failures still go through onResponse, never onFailure. A Throwable that is not
                // an Exception is wrapped in RuntimeException to fit Result.Error.
                callback.onResponse(this@ResultCall, Response.success(Result.Error(t as? Exception ?: RuntimeException(t))))
            }
        })
    }

    /**
     * Unlike enqueue, this path lets an exception thrown by the delegate's execute reach the
     * caller.
     */
    override fun execute(): Response<Result<T>> = Response.success(toResult(delegate.execute()))

    private fun toResult(response: Response<ResponseData<T>>): Result<T> {
        // A null body, which Retrofit gives for an unsuccessful status, becomes an OkHttpException
        // such as "HTTP 500".
        val body = response.body() ?: return Result.Error(OkHttpException("HTTP " + response.code()))
        val message = body.getMESSAGE()
        val data = body.getRESULT()
        // Success needs all three: a MESSAGE, code "1" and a non-null RESULT. Code "1" with no
        // RESULT is still an Error.
        return if (message != null && message.getMESSAGE_CODE() == "1" && data != null) {
            Result.Success(data)
        } else {
            // When MESSAGE itself is missing, ApiException gets a ResponseMessage with code "0"
            // and the fixed text.
            Result.Error(ApiException(message ?: ResponseMessage("0", "返回数据为空")))
        }
    }

    /**
     * Clones the delegate and wraps the clone again, so a cloned call still yields a Result.
     */
    override fun clone(): Call<Result<T>> = ResultCall(delegate.clone())

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
