package com.quasabex.tingles.network.retry

import java.io.IOException

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Retries a request that failed with an [IOException] once, forcing it to go to the network.
 * If the retry is not successful, the original exception is rethrown.
 */
class ForceNetworkRetryInterceptor : Interceptor {
    /**
     * Only an IOException triggers the single retry; an HTTP error response from the first attempt
     * is returned as is.
     */
    override fun intercept(chain: Interceptor.Chain): Response {

        try {
            return chain.proceed(chain.request()) // Attempt to hit network like normal
        } catch (e: IOException) {

            val retryRequest = chain.request().newBuilder().apply {
                // FORCE_NETWORK bypasses any cached copy, so the retry must reach the server.
                cacheControl(CacheControl.FORCE_NETWORK)
            }.build()

            // If this retry throws, that new exception propagates instead of the original one.
            val retryResponse = chain.proceed(retryRequest)

            return when (retryResponse.isSuccessful) {
                // If the Retry Request is successful, just return that
                true -> retryResponse
                // Otherwise, rethrow the original exception
                else -> {
                    retryResponse.close()
                    throw e
                }
            }
        }
    }
}
