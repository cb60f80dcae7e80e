package com.quasabex.tingles.data.persistent.room.entities

/**
 * The primary constructor defaults playedAt to 0 and never checks id against video.uuid; duration
 * is Int, unlike VideoEntry's Long.
 */
data class VideoPlaybackHistoryEntry(
        /**
         * The uuid of the played video.
         */
        val id: String,

        val playlistUuid: String?,

        /**
         * Timestamp in milliseconds.
         */
        val playedAt: Long = 0L,

        val video: VideoEntry,

        val duration: Int = 0
){
    /**
     * Takes the id from the given video; playedAt defaults to the current time and duration to 0.
     */
    constructor(video: VideoEntry, playlistUuid: String?, playedAt: Long = System.currentTimeMillis()) : this(video.uuid, playlistUuid, playedAt, video)
}
