/*
 * Pauses the connected player while an artist preview is on screen, and signals the screen once
 * playback is active again. The init block connects to the player and chains Rx streams. A true
 * from playingRelay calls syncPlaybackState, which pauses a playing or buffering player and sets
 * resumeOnConnect. The chain then waits for a state that is neither playing nor
 * paused-for-preview. After that, it fires events whenever a state is either one. On tablets only,
 * onCleared resumes the player if resumeOnConnect was set.
 */
package com.quasabex.tingles.preview.artist

import android.content.Context
import android.support.v4.media.session.PlaybackStateCompat
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.quasabex.common.ui.DisposableViewModel
import com.quasabex.tingles.base.messaging.DimensionUtils
import com.quasabex.tingles.base.events.SingleLiveEvent
import com.quasabex.tingles.player.service.PlayerConnection
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

/**
 * initialState is passed in per instance through the assisted factory; context and
 * playerConnection are injected.
 */
class ArtistPreviewViewModel @AssistedInject constructor(
    @Assisted initialState: ArtistPreviewViewState,
    private val context: Context,
    private val playerConnection: PlayerConnection
) : DisposableViewModel<ArtistPreviewViewState>(initialState) {
    @AssistedInject.Factory
    interface ArtistPreviewViewModelFactory {
        fun create(initialState: ArtistPreviewViewState): ArtistPreviewViewModel
    }

    /**
     * MvRx builds the view model here, using the assisted factory held by the hosting activity,
     * which must be an ArtistPreviewActivity.
     */
    companion object : MvRxViewModelFactory<ArtistPreviewViewModel, ArtistPreviewViewState> {
        override fun create(viewModelContext: ViewModelContext, state: ArtistPreviewViewState): ArtistPreviewViewModel {
            val activity = viewModelContext.activity<ArtistPreviewActivity>()
            val viewModelFactory = activity.artistPreviewViewModelFactory

            return viewModelFactory.create(state)
        }
    }

    /**
     * Fires with a null payload; observers only react to the fact that it fired.
     */
    val events = SingleLiveEvent<Void>()
    /**
     * Set only when syncPlaybackState pauses the player and never reset, so one pause is enough
     * for onCleared to resume.
     */
    private var resumeOnConnect: Boolean = false

    init {
        playerConnection.connect()

        playerConnection.playingRelay
            .filter { it }
            .doOnNext {
                syncPlaybackState()
            }
            .flatMap {
                playerConnection.playbackStates
            }
            .filter {
                val playbackState = it.value
                playbackState != null && !(playbackState.isPausedForPreview || playbackState.isPlaying)
            }
            .switchMap {
                playerConnection.playbackStates
            }
            .subscribe {
                val pausedForPreview = it.value?.isPausedForPreview ?: false
                val playing = it.value?.isPlaying ?: false
                if (pausedForPreview || playing) {
                    events.value = null
                }
            }
            .disposed()
    }

    /**
     * Does nothing when no video is loaded or the state is unknown, leaving resumeOnConnect
     * unchanged.
     */
    private fun syncPlaybackState() {
        if (playerConnection.currentVideo == null) return
        val playbackState = playerConnection.playbackState ?: return
        val pausedForPreview = playbackState.isPausedForPreview
        val playing = playbackState.isPlaying

        if (pausedForPreview || playing) {
            playerConnection.pause()
            // remembered so that playback is resumed when the view model is cleared
            resumeOnConnect = true
        }
    }

    /**
     * Checks currentVideo again because the video may have been unloaded since the pause.
     */
    private fun resumePlaybackIfPaused() {
        if (resumeOnConnect && playerConnection.currentVideo != null) {
            playerConnection.playOrResume()
        }
    }

    override fun onCleared() {
        // On non-tablets the player stays paused after the preview closes.
        if (DimensionUtils.isTablet(context)) {
            resumePlaybackIfPaused()
        }
        super.onCleared()
    }
}

// buffering while the player is set to start playing once ready
private val PlaybackStateCompat.isPausedForPreview: Boolean
    get() = state == PlaybackStateCompat.STATE_BUFFERING &&
        customActions.any { it.action == "ACTION_PLAY_WHEN_READY" }

/**
 * Only STATE_PLAYING counts, so plain buffering without the play-when-ready action is neither
 * playing nor paused-for-preview.
 */
private val PlaybackStateCompat.isPlaying: Boolean
    get() = state == PlaybackStateCompat.STATE_PLAYING
