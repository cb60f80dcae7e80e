/*
 * Holds a video together with when viewing began and a starting timestamp.
 */
package com.quasabex.tingles.player.service

import com.quasabex.tingles.data.model.VideoData

data class VideoTimeTracking(
        val video: VideoData,
        val startedViewingAt: Long,
        val startTimestamp: Double
)
