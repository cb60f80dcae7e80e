/*
 * Shows playback progress in a ProgressBar driven by a MediaControllerCompat rather than by the
 * player directly. setMediaController registers a callback and replays the current metadata and
 * state into it. Metadata sets max to the track duration, and each state change or timer tick
 * copies the position into progress. While playback is active, updateProgress reposts itself every
 * 500 ms; the chain ends once the state stops qualifying, the view detaches, or the controller is
 * released.
 */
package com.quasabex.tingles.player.views

import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.AttributeSet
import android.widget.ProgressBar

class SimplePlayerProgressBar : ProgressBar {

    private val progressUpdater = ProgressRunnable()
    private val callback = MediaCallback()

    private var mediaController: MediaControllerCompat? = null

    private inner class ProgressRunnable : Runnable {
        override fun run() {
            updateProgress()
        }
    }

    private inner class MediaCallback : MediaControllerCompat.Callback() {
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            super.onMetadataChanged(metadata)

            // Duration and position are both in milliseconds, so max and progress share units;
            // missing metadata leaves a max of 0.
            max = metadata?.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)?.toInt() ?: 0
            updateProgress()
        }

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            super.onPlaybackStateChanged(state)
            state?.also { updateProgress() }
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private fun updateProgress() {
        val controller = mediaController ?: return
        controller.playbackState?.let { state ->
            progress = state.position.toInt()

            // Clearing any pending tick first keeps a single polling chain, even when a callback
            // and the timer both call in.
            removeCallbacks(progressUpdater)
            // Keep polling while playing or while buffering with a pending play request
            if (state.state == PlaybackStateCompat.STATE_BUFFERING &&
                state.customActions.any { it.action == "ACTION_PLAY_WHEN_READY" } ||
                state.state == PlaybackStateCompat.STATE_PLAYING
            ) {
                postDelayed(progressUpdater, 500)
            }
        }
    }

    /**
     * Pending ticks are not removed here; the next one finds no controller and stops without
     * reposting.
     */
    fun releaseController() {
        mediaController?.unregisterCallback(callback)
        mediaController = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        removeCallbacks(progressUpdater)
    }

    fun setMediaController(mediaController: MediaControllerCompat?) {
        if (mediaController != null) {
            this.mediaController = mediaController

            mediaController.registerCallback(callback)
            callback.onMetadataChanged(mediaController.metadata)
            callback.onPlaybackStateChanged(mediaController.playbackState)
            updateProgress()
        } else {
            releaseController()
        }
    }

}
