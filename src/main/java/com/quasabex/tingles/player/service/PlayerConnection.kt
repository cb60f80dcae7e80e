/*
 * Connects to PlayerService through a MediaBrowserCompat so UI code can send playback commands and
 * observe the current video and playback state. connect() starts the browser; once onConnected
 * runs, a MediaControllerCompat is built, ControllerCallback pushes playback states into a relay,
 * and the service's playlist stream feeds the video relay. Transport commands go through the
 * controller and are skipped while it is null, but view and control attachment talk directly to
 * the service instance published in PlayerService.relay. disconnect() disposes the playlist
 * subscription, unregisters the controller callback and closes the browser.
 */
package com.quasabex.tingles.player.service

import android.content.ComponentName
import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quasabex.tingles.base.analytics2.Orientation
import com.quasabex.tingles.base.analytics2.PlayerView2
import com.quasabex.tingles.base.analytics2.Screen
import com.quasabex.tingles.base.events.Event
import com.quasabex.tingles.base.messaging.Logger
import com.quasabex.tingles.base.utils.rx.NullableVal
import com.quasabex.tingles.base.utils.rx.currentValue
import com.quasabex.tingles.data.model.VideoData
import com.quasabex.tingles.player.playback.playVideo
import com.quasabex.tingles.player.views.PlayerControls
import com.google.android.exoplayer2.ui.PlayerView
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class PlayerConnection @Inject constructor(
    context: Context,
    private val playlistCache: PlaybackQueue
) {

    private val mediaBrowser: MediaBrowserCompat
    var controller: MediaControllerCompat? = null
    private var controllerCallback: MediaControllerCompat.Callback? = null
    private var subscription: Disposable? = null

    /**
     * Tracks the browser connection rather than playback: true after onConnected, false after
     * suspension, failure or session destruction.
     */
    val playingRelay = BehaviorRelay.createDefault(false)!!
    val serviceRelay = PlayerService.relay
    private val browserCallback = BrowserConnectionCallback(context)

    init {
        val componentName = ComponentName(context, PlayerService::class.java)
        mediaBrowser = MediaBrowserCompat(
            context,
            componentName,
            browserCallback,
            null
        )
    }

    /**
     * Starts empty, so currentVideo is null until the service playlist emits.
     */
    private val videoRelay = BehaviorRelay.createDefault(NullableVal.empty<VideoData>())
    private val playbackStateRelay =
        BehaviorRelay.createDefault(NullableVal.empty<PlaybackStateCompat>())

    val videos: Observable<NullableVal<VideoData>> = videoRelay
    val playbackStates: Observable<NullableVal<PlaybackStateCompat>> = playbackStateRelay

    /**
     * Receives a fresh one-shot Event on every playVideo call, whether or not playback was
     * restarted.
     */
    private val mutableEvents = MutableLiveData<Event<Unit>>()
    val events: LiveData<Event<Unit>>
        get() = mutableEvents

    private val transportControls: MediaControllerCompat.TransportControls?
        get() = controller?.transportControls

    val currentVideo: VideoData?
        get() = videoRelay.currentValue()

    val playbackState: PlaybackStateCompat?
        get() = playbackStateRelay.currentValue()

    /**
     * Null while PlayerService has not published itself, in which case release, attach and detach
     * calls do nothing to the service.
     */
    val service: PlayerService?
        get() = PlayerService.relay.currentValue()

    /**
     * Stops playback and empties the queue but leaves the browser connected; disconnect is
     * separate.
     */
    fun release() {
        service?.stopPlayback()
        playlistCache.clear()
    }

    fun togglePlayPause() {
        val pbs = controller?.playbackState
        // Reads the controller's live state instead of the relay. BUFFERING counts as playing only
        // with the ACTION_PLAY_WHEN_READY custom action, so BUFFERING without it, PAUSED or no
        // controller all fall through to playOrResume.
        if (pbs != null && ((pbs.state == PlaybackStateCompat.STATE_BUFFERING && pbs.customActions.any {
                it.action == "ACTION_PLAY_WHEN_READY"
            }) || pbs.state == PlaybackStateCompat.STATE_PLAYING)) {
            pause()
        } else {
            playOrResume()
        }
    }

    fun connect() {
        // The isConnected check skips repeat calls, and any exception from connecting is logged
        // instead of propagated.
        if (!mediaBrowser.isConnected) try {
            mediaBrowser.connect()
        } catch (e: Exception) {
            Logger.error("Failed to connect to MediaBrowser.", e)
        }
    }

    fun attachControls(
        playerControls: PlayerControls
    ) {
        service?.attachPlayerControls(playerControls)
    }

    fun attachView(
        playerView: PlayerView,
        observerPlayerSize: Observable<PlayerView2>,
        observeOrientation: Observable<Orientation>
    ) {
        service?.attachPlayerView(playerView, observerPlayerSize, observeOrientation)
    }

    fun disconnect() {
        // The subscription is disposed first so no playlist update reaches the relay while the
        // controller and browser are being torn down.
        subscription?.dispose()
        controllerCallback?.let { controller?.unregisterCallback(it) }
        mediaBrowser.disconnect()
    }

    fun detachView(view: PlayerView?) {
        service?.detachPlayerView(view)
    }

    fun pause() {
        transportControls?.pause()
    }

    fun playOrResume() {
        val playbackState = playbackStateRelay.currentValue()
        // An active session state (buffering, playing, paused) is resumed with play(); any other
        // state, including none, replays the last known video through playVideo, and nothing
        // happens if no video has been seen.
        if (playbackState?.state == PlaybackStateCompat.STATE_BUFFERING ||
            playbackState?.state == PlaybackStateCompat.STATE_PLAYING ||
            playbackState?.state == PlaybackStateCompat.STATE_PAUSED
        ) {
            transportControls?.play()
        } else {
            videoRelay.currentValue()?.let { playVideo(it) }
        }
    }

    fun playVideo(
        video: VideoData,
        playlist: List<VideoData>? = null,
        position: Long = -1L,
        source: Screen = Screen.PlayerScreen
    ) {
        // Same uuid with a null or active state means the video is already loaded: the playlist is
        // only appended and position and source are ignored, so calling this for a paused video
        // leaves it paused.
        if (videoRelay.currentValue()?.uuid == video.uuid) {
            val pbs = playbackStateRelay.currentValue()
            if (pbs == null || pbs.state == PlaybackStateCompat.STATE_BUFFERING || pbs.state == PlaybackStateCompat.STATE_PLAYING || pbs.state == PlaybackStateCompat.STATE_PAUSED) {
                playlist?.let { playlistCache.appendToQueue(it) }
                mutableEvents.value = Event(Unit)
                return
            }
        }
        // The queue is updated before the transport command, and this runs even when no controller
        // exists yet.
        playlistCache.playVideo(video, playlist)
        transportControls?.playVideo(video, position, source)
        mutableEvents.value = Event(Unit)
    }

    private inner class BrowserConnectionCallback(
        private val context: Context
    ) :
        MediaBrowserCompat.ConnectionCallback() {

        override fun onConnected() {

            // Get a MediaController for the MediaSession.
            val mediaController = MediaControllerCompat(context, mediaBrowser.sessionToken)

            // Registering the callback does not replay the current state, so the state is pushed
            // into the relay by hand below.
            controllerCallback = ControllerCallback()
            mediaController.registerCallback(controllerCallback!!)
            controller = mediaController
            controllerCallback?.onMetadataChanged(controller?.metadata)

            // Subscribe to the service's playlist and feed its updates back into the video relay.
            subscription = service?.observePlaylist()
                ?.subscribe {
                    videoRelay.accept(it)
                }

            controllerCallback?.onPlaybackStateChanged(controller?.playbackState)
            playingRelay.accept(true)

        }

        /**
         * Only the playlist subscription stops; the controller and its callback stay registered.
         */
        override fun onConnectionSuspended() {
            playingRelay.accept(false)
            subscription?.dispose()
        }

        override fun onConnectionFailed() {
            playingRelay.accept(false)
            subscription?.dispose()
        }
    }

    private inner class ControllerCallback : MediaControllerCompat.Callback() {

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            // A null state is wrapped so the relay holds an empty value rather than skipping the
            // update.
            playbackStateRelay.accept(NullableVal(state))
        }

        /**
         * A destroyed session is handled exactly like a failed connection.
         */
        override fun onSessionDestroyed() {
            // Called when the session has been released by the server side.
            browserCallback.onConnectionFailed()
        }
    }

}
