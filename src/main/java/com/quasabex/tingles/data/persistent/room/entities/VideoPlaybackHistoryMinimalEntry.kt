/*
 * Flat playback history record of uuids and duration; playedAt defaults to 0 and playlistUuid is
 * nullable.
 */
package com.quasabex.tingles.data.persistent.room.entities

data class VideoPlaybackHistoryMinimalEntry(
        val playedAt: Long = 0L,

        val videoUuid: String,

        val playlistUuid: String?,

        val artistUuid: String,

        val duration: Int
)
