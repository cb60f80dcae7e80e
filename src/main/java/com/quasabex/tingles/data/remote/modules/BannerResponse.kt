/*
 * Single banner entry whose required "type" text comes straight from JSON.
 */
package com.quasabex.tingles.data.remote.modules

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerResponse(
        val type: String
)
