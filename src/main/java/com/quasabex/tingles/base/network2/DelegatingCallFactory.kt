package com.quasabex.tingles.base.network2

import dagger.Lazy
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * A `Call.Factory` that delegates each call to a lazily provided OkHttpClient.
 */
internal class DelegatingCallFactory(private val clientProvider: Lazy<OkHttpClient>) : Call.Factory {

    /**
     * The client is resolved on the first request, not when Retrofit is built; Lazy returns that
     * same client afterwards.
     */
    override fun newCall(request: Request): Call {
        return clientProvider.get().newCall(request)
    }

}
