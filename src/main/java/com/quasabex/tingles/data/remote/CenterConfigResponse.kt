/*
 * Holds two center coordinates and a scale factor, all as floats.
 */
package com.quasabex.tingles.data.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CenterConfigResponse(
    val centerX: Float,
    val centerY: Float,
    val scale: Float
)
