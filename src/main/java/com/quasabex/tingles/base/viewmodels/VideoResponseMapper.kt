/*
 * Turns an API VideoResponse into the app's VideoData and attaches the playlist uuid and tracking
 * title supplied by the caller. The artist is mapped by ArtistMapper with the same tracking title,
 * and the playback framing values are copied into PlaybackConfig and CenterConfig.
 */
package com.quasabex.tingles.base.viewmodels

import com.quasabex.tingles.base.repositories.MonetizationRepository
import com.quasabex.tingles.data.mapper.ArtistMapper
import com.quasabex.tingles.data.mapper.TriMapper
import com.quasabex.tingles.data.model.CenterConfig
import com.quasabex.tingles.data.model.PlaybackConfig
import com.quasabex.tingles.data.model.VideoData
import com.quasabex.tingles.data.remote.VideoResponse
import javax.inject.Inject

class VideoResponseMapper @Inject constructor(
        private val artistMapper: ArtistMapper,
        private val monetizationRepository: MonetizationRepository
) : TriMapper<VideoResponse, String?, String?, VideoData> {

    override fun map(
            from: VideoResponse,
            playlistUuid: String?,
            trackingTitle: String?
    ): VideoData {
        // isLocked is decided at mapping time: a premium-only video is locked for a non-premium
        // user and open for a premium one, and any other video is never locked. A VideoData built
        // before a purchase keeps its old value until it is mapped again.
        return VideoData(
                uuid = from.uuid,
                playlistUuid = playlistUuid,
                title = from.title,
                thumbnailImage = from.thumbnailImage,
                duration = from.duration,
                isLocked = from.isPremiumOnly && !monetizationRepository.isPremium(),
                isTinglesOriginal = from.isTinglesOriginal,
                artist = artistMapper.map(from = from.artist, trackingTitle = trackingTitle),
                badgeTitle = from.badgeTitle,
                isSeen = from.isSeen,
                trackingTitle = trackingTitle,
                playbackConfig = PlaybackConfig(
                        isSquareRatio = from.playbackConfig.isSquareRatio,
                        landscape = CenterConfig(
                                centerX = from.playbackConfig.landscape.centerX,
                                centerY = from.playbackConfig.landscape.centerY,
                                scale = from.playbackConfig.landscape.scale
                        ),
                        portrait = CenterConfig(
                                centerX = from.playbackConfig.portrait.centerX,
                                centerY = from.playbackConfig.portrait.centerY,
                                scale = from.playbackConfig.portrait.scale
                        )
                )
        )
    }

}
