package com.quasabex.tingles.data.persistent.room.entities

/**
 * Full video including its artist and playback configuration.
 */
data class VideoEntry(
        val uuid: String,

        val title: String,

        val thumbnailImage: String,

        val duration: Long,

        val isTinglesOriginal: Boolean,

        val artist: ArtistEntry,

        val playbackConfig: PlaybackConfigEntry
)
