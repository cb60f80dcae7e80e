/*
 * Immutable MvRx state for the player screen, holding playback flags, the current video, its
 * download, the like status and a media controller; every field has a default, so it builds with
 * no arguments.
 */
package com.quasabex.tingles.main.player

import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.airbnb.mvrx.MvRxState
import com.quasabex.tingles.data.model.VideoData
import com.quasabex.tingles.data.download.Download

data class PlayerViewState(
    val isPlaying: Boolean = false,
    val playbackState: PlaybackStateCompat? = null,
    val video: VideoData? = null,
    val download: Download? = null,
    val isLiked: Boolean? = null,
    val mediaController: MediaControllerCompat? = null
) : MvRxState
