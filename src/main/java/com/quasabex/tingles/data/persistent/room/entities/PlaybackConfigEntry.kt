package com.quasabex.tingles.data.persistent.room.entities

/**
 * Playback configuration holding the landscape and portrait center configs of a video.
 */
data class PlaybackConfigEntry(
        val isSquareRatio: Boolean,

        val landscape: CenterConfigEntry,

        val portrait: CenterConfigEntry
)
