/*
 * Carries an artist's four required strings plus an optional description and an optional
 * contentLanguage.
 */
package com.quasabex.tingles.data.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArtistResponse(
    val uuid: String,
    val name: String,
    val profileImage: String,
    val previewVideoDash: String,
    val description: String?,
    val contentLanguage: String?
)
