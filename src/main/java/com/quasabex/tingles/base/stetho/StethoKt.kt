package com.quasabex.tingles.base.stetho

import okhttp3.OkHttpClient

// Hook for the Stetho interceptor; leaves the client builder unchanged
fun OkHttpClient.Builder.addStethoInterceptor() = this
