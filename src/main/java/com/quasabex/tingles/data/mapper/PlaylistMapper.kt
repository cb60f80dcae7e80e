package com.quasabex.tingles.data.mapper

import com.quasabex.tingles.data.model.PlaylistData
import com.quasabex.tingles.data.remote.PlaylistResponse

class PlaylistMapper {
    /**
     * Fields copy one to one; only trackingTitle comes from the caller, not the response.
     */
    fun map(from: PlaylistResponse, trackingTitle: String?): PlaylistData =
        from.run {
            PlaylistData(
                uuid = uuid,
                title = title,
                description = description,
                coverImage = coverImage,
                coverTitleImage = coverTitleImage,
                trackingTitle = trackingTitle,
                badgeTitle = badgeTitle
            )
        }
}
