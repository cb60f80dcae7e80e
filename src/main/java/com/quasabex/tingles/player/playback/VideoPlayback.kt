package com.quasabex.tingles.player.playback

import android.os.Bundle
import android.support.v4.media.session.MediaControllerCompat
import com.quasabex.tingles.base.analytics2.Screen
import com.quasabex.tingles.data.model.VideoData

/**
 * Plays a [VideoData] on these transport controls, passing [seekPosition] along with it.
 *
 * The [screen] from which the video is played is reported for analytics. It defaults to [Screen.PlayerScreen].
 */
fun MediaControllerCompat.TransportControls.playVideo(video: VideoData,
                                                     seekPosition: Long = -1,
                                                     screen: Screen = Screen.PlayerScreen) {
    val extras = Bundle()
    // These keys must match those read in VideoSessionCallback.onPrepareFromMediaId, which drops
    // the request if the video or screen is missing.
    extras.putParcelable("extra.parcelable.video", video)
    // Always written, so the default -1 arrives as is.
    extras.putLong("extra.parcelable.seek_position", seekPosition)
    extras.putParcelable("extra.parcelable.screen", screen)
    playFromMediaId(video.uuid, extras)
}
