package com.quasabex.tingles.main.epoxy

import com.quasabex.tingles.data.model.VideoData

/**
 * Provides a [VideoData] object
 */
interface PlaylistProvider {
    /**
     * Callers receive a non-null VideoData.
     */
    fun getPlaylist(): VideoData
}
