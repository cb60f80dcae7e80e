/*
 * Rebuilds ArtistData from a stored ArtistEntry, undoing the conversion done by
 * ArtistToEntityMapper.
 */
package com.quasabex.tingles.data.mapper

import com.quasabex.tingles.data.model.ArtistData
import com.quasabex.tingles.data.persistent.room.entities.ArtistEntry
import javax.inject.Inject

class EntityToArtistMapper @Inject constructor() : Mapper<ArtistEntry, ArtistData> {
    override fun map(from: ArtistEntry): ArtistData =
        from.run {
            // Entries hold no tracking title, so it is always null here.
            ArtistData(
                uuid = uuid,
                name = name,
                profileImage = profileImage,
                previewVideo = previewVideo,
                description = description,
                contentLanguage = contentLanguage,
                trackingTitle = null
            )
        }
}
