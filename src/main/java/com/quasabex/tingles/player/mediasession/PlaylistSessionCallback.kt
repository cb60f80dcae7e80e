package com.quasabex.tingles.player.mediasession

import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.quasabex.tingles.base.utils.rx.NullableVal
import com.quasabex.tingles.data.model.VideoData
import com.quasabex.tingles.player.playback.playVideo
import com.quasabex.tingles.player.service.PlaybackQueue
import com.google.android.exoplayer2.ControlDispatcher
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import io.reactivex.functions.Predicate
import java.util.ArrayDeque

/**
 * Queue navigation for the media session: publishes the current timeline item as the queue and skips to the
 * next or previous video of [playlistCache].
 */
internal class PlaylistSessionCallback constructor(
        /** The media session whose queue is published. */
        private val mediaSession: MediaSessionCompat,
        /** The local controller for [mediaSession], used to start the next or previous video. */
        private val mediaController: MediaControllerCompat,
        /** Source of the next and previous videos. */
        private val playlistCache: PlaybackQueue
) : MediaSessionConnector.QueueNavigator {

    /** Reused holder for [Timeline] lookups. */
    private val timelineWindow = Timeline.Window()

    /** @return [MediaDescriptionCompat] of an item in the [Timeline] at [windowIndex]. */
    private fun getQueueItemDescription(player: Player, windowIndex: Int): MediaDescriptionCompat {
        // The cast throws if the looked-up value is not a MediaDescriptionCompat.
        return player.currentTimeline.getWindow(windowIndex, timelineWindow).tag as MediaDescriptionCompat
    }

    /** Call to update the queue. Only the item at window index 0 is published. */
    private fun publishQueue(player: Player?) {
        // A null player publishes nothing and leaves the previous queue in place.
        if (player == null) {
            return
        }

        val timeline = player.currentTimeline
        if (timeline.isEmpty) {
            mediaSession.setQueue(emptyList())
        } else {
            // Only window 0 is published, with queue id 0, however many windows the timeline has.
            val queue = ArrayDeque<MediaSessionCompat.QueueItem>()
            queue.add(MediaSessionCompat.QueueItem(getQueueItemDescription(player, 0), 0L))
            mediaSession.setQueue(ArrayList(queue))
        }
    }

    override fun onTimelineChanged(player: Player) {
        publishQueue(player)
    }

    /**
     * Selecting a queue item does nothing; the published queue never holds more than one item.
     */
    override fun onSkipToQueueItem(player: Player, controlDispatcher: ControlDispatcher, windowIndex: Long) {
        // Not implemented.
    }

    override fun onSkipToNext(player: Player, controlDispatcher: ControlDispatcher) {
        // EnqueueFilter passes only values that are present, which the !! below relies on.
        playlistCache.next().filter(EnqueueFilter).subscribe { nullableVideo ->
            val video = nullableVideo.value!!
            val transportControls = mediaController.transportControls
            transportControls.playVideo(video)
        }
    }

    override fun onSkipToPrevious(player: Player, controlDispatcher: ControlDispatcher) {
        // ResumeFilter passes only values that are present, which the !! below relies on.
        playlistCache.previous().filter(ResumeFilter).subscribe { nullableVideo ->
            val video = nullableVideo.value!!
            val transportControls = mediaController.transportControls
            transportControls.playVideo(video)
        }
    }

    override fun getSupportedQueueNavigatorActions(player: Player): Long {
        val hasPrevious = playlistCache.hasPrevious()
        val hasNext = playlistCache.hasNext()

        // Previous and next are offered independently; with neither available the mask stays 0.
        var actions: Long = 0
        if (hasPrevious) {
            actions = actions or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
        }
        if (hasNext) {
            actions = actions or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
        }
        return actions
    }

    override fun getActiveQueueItemId(player: Player?): Long = 0L

    override fun onCurrentWindowIndexChanged(player: Player) {
        publishQueue(player)
    }

    override fun onCommand(player: Player, controlDispatcher: ControlDispatcher, command: String, extras: Bundle?, cb: ResultReceiver?): Boolean = false

    /**
     * EnqueueFilter and ResumeFilter apply the same test.
     */
    private object EnqueueFilter : Predicate<NullableVal<VideoData>> {
        override fun test(it: NullableVal<VideoData>) = it.hasValue
    }

    private object ResumeFilter : Predicate<NullableVal<VideoData>> {
        override fun test(it: NullableVal<VideoData>) = it.hasValue
    }
}
