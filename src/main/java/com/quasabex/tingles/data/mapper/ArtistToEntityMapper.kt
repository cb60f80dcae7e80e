/*
 * Converts ArtistData into a Room ArtistEntry by position; trackingTitle is not stored, so it is
 * lost on a round trip through storage.
 */
package com.quasabex.tingles.data.mapper

import com.quasabex.tingles.data.model.ArtistData
import com.quasabex.tingles.data.persistent.room.entities.ArtistEntry
import javax.inject.Inject

class ArtistToEntityMapper @Inject constructor() : Mapper<ArtistData, ArtistEntry> {
    override fun map(from: ArtistData): ArtistEntry =
        from.run { ArtistEntry(uuid, name, profileImage, previewVideo, description, contentLanguage) }
}
