/*
 * Builds ArtistPreviewData by passing the nested artist to ArtistMapper with the same tracking
 * title and copying the preview cover as is.
 */
package com.quasabex.tingles.data.mapper

import com.quasabex.tingles.data.model.ArtistPreviewData
import com.quasabex.tingles.data.remote.ArtistPreviewResponse
import javax.inject.Inject

class ArtistPreviewMapper @Inject constructor(private val artistMapper: ArtistMapper) {
    fun map(from: ArtistPreviewResponse, trackingTitle: String?): ArtistPreviewData =
        from.run {
            ArtistPreviewData(
                artist = artistMapper.map(from.artist, trackingTitle),
                previewCover = from.previewCover
            )
        }
}
