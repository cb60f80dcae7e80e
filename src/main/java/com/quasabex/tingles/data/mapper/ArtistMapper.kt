/*
 * Turns a remote artist response into ArtistData, copying its fields one for one and adding the
 * tracking title the caller passes in.
 */
package com.quasabex.tingles.data.mapper

import com.quasabex.tingles.data.model.ArtistData
import com.quasabex.tingles.data.remote.ArtistResponse
import javax.inject.Inject

class ArtistMapper @Inject constructor() {
    fun map(from: ArtistResponse, trackingTitle: String?): ArtistData =
        from.run {
            // The response's previewVideoDash field is stored as previewVideo.
            ArtistData(
                uuid = uuid,
                name = name,
                profileImage = profileImage,
                previewVideo = previewVideoDash,
                description = description,
                contentLanguage = contentLanguage,
                trackingTitle = trackingTitle
            )
        }
}
