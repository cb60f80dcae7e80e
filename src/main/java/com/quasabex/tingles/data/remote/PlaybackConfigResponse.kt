/*
 * Holds the decoded playback layout: a square-ratio flag plus landscape and portrait centering
 * settings.
 */
package com.quasabex.tingles.data.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaybackConfigResponse(
    val isSquareRatio: Boolean,
    val landscape: CenterConfigResponse,
    val portrait: CenterConfigResponse,
)
