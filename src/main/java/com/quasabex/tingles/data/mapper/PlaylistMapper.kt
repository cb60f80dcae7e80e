/*
 * Maps a remote playlist to PlaylistData, copying uuid, title, description, cover images and badge
 * title one for one and adding the tracking title the caller passes in.
 */
package com.quasabex.tingles.data.mapper

import com.quasabex.tingles.data.model.PlaylistData
import com.quasabex.tingles.data.remote.PlaylistResponse
import javax.inject.Inject

class PlaylistMapper @Inject constructor() {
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
