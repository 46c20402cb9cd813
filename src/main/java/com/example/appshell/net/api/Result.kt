/*
 * Success holds non-null data. Error is a Result<Nothing>, so by covariance it fits any Result<T>.
 */
package com.example.appshell.net.api

/**
 * The outcome of a BackendService call: the gateway's RESULT, or why there is none.
 */
sealed class Result<out T : Any> {

    data class Success<out T : Any>(val data: T) : Result<T>()

    data class Error(val exception: Exception) : Result<Nothing>()
}
