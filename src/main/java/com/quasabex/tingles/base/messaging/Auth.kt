package com.quasabex.tingles.base.messaging

/**
 * Switches of the HTTP layer that NetworkModule reads. The API client keeps its disk cache.
 */
object Auth {
    fun skipHttpCache() = false
}
