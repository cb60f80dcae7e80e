package com.quasabex.tingles.data.persistent.room.entities

/**
 * The primary constructor defaults likedAt to 0 and never checks that id equals video.uuid.
 */
data class LikedVideoEntry(
        /**
         * The uuid of the liked video.
         */
        val id: String,

        /**
         * Timestamp in milliseconds.
         */
        val likedAt: Long = 0L,

        val video: VideoEntry
){
    /**
     * Takes the id from the given video; likedAt defaults to the current time.
     */
    constructor(video: VideoEntry, likedAt: Long = System.currentTimeMillis()) : this(video.uuid, likedAt, video)
}
