/*
 * Converts VideoData into a Room VideoEntry, handing the artist to ArtistToEntityMapper and the
 * playback config to toEntityPair. Only stored fields are kept: playlistUuid, isLocked,
 * badgeTitle, isSeen and trackingTitle are dropped, which is why EntityToVideoMapper must take
 * them from the caller or set them to null.
 */
package com.quasabex.tingles.data.mapper

import com.quasabex.tingles.data.model.PlaybackConfig
import com.quasabex.tingles.data.model.VideoData
import com.quasabex.tingles.data.persistent.room.entities.CenterConfigEntry
import com.quasabex.tingles.data.persistent.room.entities.PlaybackConfigEntry
import com.quasabex.tingles.data.persistent.room.entities.VideoEntry
import javax.inject.Inject

class VideoToEntityMapper @Inject constructor(private val artistMapper: ArtistToEntityMapper) : Mapper<VideoData, VideoEntry> {
    override fun map(from: VideoData): VideoEntry =
        from.run {
            VideoEntry(
                uuid = uuid,
                title = title,
                thumbnailImage = thumbnailImage,
                duration = duration,
                isTinglesOriginal = isTinglesOriginal,
                artist = artistMapper.map(artist),
                playbackConfig = toEntityPair(playbackConfig)
            )
        }

    fun toEntityPair(from: PlaybackConfig): PlaybackConfigEntry = from.run {
        PlaybackConfigEntry(
            isSquareRatio = isSquareRatio,
            landscape = landscape.run { CenterConfigEntry(centerX, centerY, scale) },
            portrait = portrait.run { CenterConfigEntry(centerX, centerY, scale) })
    }
}
