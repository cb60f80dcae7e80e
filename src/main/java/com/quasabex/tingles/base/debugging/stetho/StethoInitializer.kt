package com.quasabex.tingles.base.debugging.stetho

import android.content.Context

/**
 * Starts the Stetho inspector in debug builds. Stetho is not in this build (the client hook in
 * base.stetho leaves OkHttp clients as they are), so there is nothing to start.
 */
object StethoInitializer {
    fun initialize(context: Context) = Unit
}
