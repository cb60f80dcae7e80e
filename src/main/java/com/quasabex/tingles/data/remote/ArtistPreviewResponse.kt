/*
 * Holds an ArtistResponse together with a previewCover string.
 */
package com.quasabex.tingles.data.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArtistPreviewResponse(
    val artist: ArtistResponse,
    val previewCover: String,
)
