package com.quasabex.tingles.data.mapper

import com.quasabex.tingles.data.model.CenterConfig
import com.quasabex.tingles.data.model.PlaybackConfig
import com.quasabex.tingles.data.model.VideoData
import com.quasabex.tingles.data.persistent.room.entities.PlaybackConfigEntry
import com.quasabex.tingles.data.persistent.room.entities.VideoEntry
import javax.inject.Inject

class EntityToVideoMapper @Inject constructor(private val artistMapper: EntityToArtistMapper) : Mapper<VideoEntry, VideoData> {
    override fun map(from: VideoEntry): VideoData =
        toVideo(from, false)

    /**
     * playlistUuid, badgeTitle and isSeen are not stored, so they always come back null.
     */
    fun toVideo(from: VideoEntry, isLocked: Boolean, trackingTitle: String? = null): VideoData =
        from.run {
            // isLocked and trackingTitle come from the caller, not from the entry.
            VideoData(
                uuid = uuid,
                playlistUuid = null,
                title = title,
                thumbnailImage = thumbnailImage,
                duration = duration,
                isLocked = isLocked,
                isTinglesOriginal = isTinglesOriginal,
                artist = artistMapper.map(artist),
                badgeTitle = null,
                isSeen = null,
                trackingTitle = trackingTitle,
                playbackConfig = toDomainPair(playbackConfig)
            )
        }

    /**
     * Copies centerX, centerY and scale for both the landscape and portrait orientations, and
     * passes isSquareRatio through unchanged.
     */
    fun toDomainPair(from: PlaybackConfigEntry): PlaybackConfig = from.run {
        PlaybackConfig(
            isSquareRatio = isSquareRatio,
            landscape = landscape.run { CenterConfig(centerX, centerY, scale) },
            portrait = portrait.run { CenterConfig(centerX, centerY, scale) })
    }
}
