/*
 * A view-model that turns the streams of a player connection into one view state and passes user
 * actions to the bound player service and to the download and like repositories. Three
 * subscriptions made at construction keep the state current: the playing flag and playback state,
 * the current video with its download and liked status, and the media controller. Subscriptions
 * for a single video sit in a second disposable that is cleared on each new video, so only the
 * latest video's repositories update the state. The loop mode and timer have no stream and are
 * polled. One-shot signals go out through single live events.
 */
package com.quasabex.tingles.main.player

import android.content.Context
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.LiveData
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.quasabex.common.ui.DisposableViewModel
import com.quasabex.tingles.base.analytics2.Screen
import com.quasabex.tingles.base.events.SingleLiveEvent
import com.quasabex.tingles.base.messaging.Toasts
import com.quasabex.tingles.base.repositories.LikedVideosRepository
import com.quasabex.tingles.base.utils.rx.NullableVal
import com.quasabex.tingles.base.utils.rx.plusAssign
import com.quasabex.tingles.data.model.VideoData
import com.quasabex.tingles.main.R
import com.quasabex.tingles.player.repositories.DownloadedVideosRepositoryImpl
import com.quasabex.tingles.player.service.LoopState
import com.quasabex.tingles.player.service.PlaybackTimer
import com.quasabex.tingles.player.service.PlayerConnection
import com.quasabex.tingles.player.service.PlayerService
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiPredicate
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

class PlayerViewModel @AssistedInject constructor(
  @Assisted initialState: PlayerViewState,
  val playerConnection: PlayerConnection,
  private val downloadsRepository: DownloadedVideosRepositoryImpl,
  private val likedVideosRepository: LikedVideosRepository,
  private val context: Context
) : DisposableViewModel<PlayerViewState>(initialState) {

  private val events = SingleLiveEvent<PlayerEvent>()

  private val dismissRequests = SingleLiveEvent<Void>()
  private val resetRequests = SingleLiveEvent<Void>()
  /**
   * Fired when playback reaches the error state, and exposed to observers as playRequests.
   */
  private val completions = SingleLiveEvent<Void>()

  /**
   * Holds only the current video's subscriptions. It is kept apart from the construction-time
   * subscriptions because it is emptied on every video change, while those must live as long as
   * the model.
   */
  private val disposables2 = CompositeDisposable()

  init {
    (
      playerConnection.playbackStates
        .distinctUntilChanged(PlaybackStateMapper)
        .subscribe {
          // States are made distinct by their state code alone, so an error fires once until the
          // code changes. For example, PLAYING followed by PLAYING with a new position is dropped
          // and triggers no state update.
          it.value?.let { playbackState ->
            if (playbackState.state == PlaybackStateCompat.STATE_ERROR) {
              completions.call()
            }
          }

          setState {
            // Buffering counts as playing only when the state carries the "ACTION_PLAY_WHEN_READY"
            // custom action. A null playback state gives false.
            copy(
              isPlaying = it.value?.state == PlaybackStateCompat.STATE_PLAYING ||
                (
                  it.value?.state == PlaybackStateCompat.STATE_BUFFERING &&
                    it.value?.customActions?.any { it.action == "ACTION_PLAY_WHEN_READY" } ?: false
                  ),
              playbackState = it.value
            )
          }
        }
    ).disposed()

    (
      playerConnection.videos
        .distinctUntilChanged()
        .subscribe {
          setState {
            copy(video = it.value)
          }

          // Dropping the previous video's subscriptions first stops late download or like
          // emissions for that video from overwriting the state of the new one.
          disposables2.clear()

          val vid = it.value
          if (vid != null) {
            disposables2 += downloadsRepository.getDownloadForVideo(vid)
              .subscribe {
                setState {
                  copy(download = it.value)
                }
              }

            disposables2 += likedVideosRepository.observeVideoLiked(vid.uuid)
              .subscribe {
                setState {
                  copy(isLiked = it)
                }
              }
          }
        }
    ).disposed()

    (
      playerConnection.playingRelay
        .distinctUntilChanged()
        .subscribe {
          // The relay's value itself is ignored. Each distinct change only re-reads the
          // connection's current controller.
          setState {
            copy(mediaController = playerConnection.controller)
          }
        }
    ).disposed()
  }

  fun disconnectPlayer() {
    playerConnection.release()
  }

  @AssistedInject.Factory
  interface ViewModelFactory {
    fun create(initialState: PlayerViewState): PlayerViewModel
  }

  companion object : MvRxViewModelFactory<PlayerViewModel, PlayerViewState> {

    override fun create(viewModelContext: ViewModelContext, state: PlayerViewState): PlayerViewModel? {
      // Works only in a fragment context whose fragment is a PlayerFragment. Any other context
      // fails with a ClassCastException.
      val fragment = (viewModelContext as FragmentViewModelContext).fragment as PlayerFragment
      return fragment.viewModelFactory.create(state)
    }
  }

  fun saveVideoToScreen(screen: Screen) {
    withState {
      if (it.video != null) {
        downloadsRepository.deleteDownload(it.video, screen)
      }
    }
  }

  val eventsLiveData: LiveData<PlayerEvent>
    get() = events

  val playRequests: LiveData<Void>
    get() = completions

  val resetRequestsLiveData: LiveData<Void>
    get() = resetRequests

  val dismissRequestsLiveData: LiveData<Void>
    get() = dismissRequests

  private fun currentPlayerService(): PlayerService? {
    // Unwraps twice, first the relay's current value and then its nullable wrapper. The result is
    // null while no service is bound.
    return playerConnection.serviceRelay.value?.value
  }

  fun getLoopStateStream(): Observable<LoopState> {
    // The service offers no stream for this value, so it is polled every 500 ms, starting at once.
    // Repeat (autoplay off) is reported while no service is bound.
    return Observable.interval(0, 500, TimeUnit.MILLISECONDS)
      .map {
        currentPlayerService()?.playbackModeSetting ?: LoopState.Repeat
      }
      .distinctUntilChanged()
  }

  // Running duration timers never count as equal, so each tick is emitted.
  private object PlayerStateComparator : BiPredicate<PlaybackTimer, PlaybackTimer> {
    /**
     * Other timers are compared with equals, so a repeated AutoplayNext is emitted only once.
     */
    override fun test(old: PlaybackTimer, new: PlaybackTimer): Boolean {
      if (old is PlaybackTimer.DurationTimer && new is PlaybackTimer.DurationTimer) {
        return false
      }
      return old == new
    }
  }

  fun getPlayerStateStream(): Observable<PlaybackTimer> {
    return Observable.interval(0, 500, TimeUnit.MILLISECONDS)
      .map {
        // Polled every 500 ms starting at once. AutoplayNext is reported while no service is
        // bound.
        currentPlayerService()?.sleepTimer ?: PlaybackTimer.AutoplayNext
      }
      .distinctUntilChanged(PlayerStateComparator)
  }

  fun setLoopState(state: LoopState) {
    // Does nothing while no service is bound, and the change reaches the UI only through the next
    // poll of the loop-state stream.
    currentPlayerService()?.let {
      it.playbackModeSetting = state
    }
  }

  fun seekTo(timeMs: Long) {
    currentPlayerService()?.let {
      // Gives the service a duration timer of timeMs. Like the other service calls here, it is
      // skipped silently without a bound service.
      it.setSleepTimer(PlaybackTimer.DurationTimer(timeMs))
    }
  }

  fun clearPlayback() {
    currentPlayerService()?.let {
      // Puts the service's timer back to AutoplayNext, the same value the timer stream reports
      // when no service is bound.
      it.setSleepTimer(PlaybackTimer.AutoplayNext)
    }
  }

  fun handleDownloadClick() {
    withState { state ->
      if (state.video == null) {
        return@withState
      }
      // state codes 4 and 5 (or no download at all) start a new download
      if (state.download == null || state.download.state == 5 || state.download.state == 4) {
        // Downloads started from here are always attributed to the player screen.
        downloadsRepository.startDownload(state.video, Screen.PlayerScreen)
      } else {
        // Any state code other than those listed leaves the click without effect. withState runs
        // off the main thread, so the events are posted.
        when (state.download.state) {
          0, 7, 2 -> {
            events.postValue(PlayerEvent.StartDownloadEvent(state.video))
          }
          3 -> {
            events.postValue(PlayerEvent.DownloadEvent(state.video))
          }
        }
      }
    }
  }

  fun likeVideoFromScreen(screen: Screen) {
    withState {
      if (it.video != null) {

        // The result is observed on the main thread because a toast is shown there. Only a result
        // of true shows the toast, so an unlike shows nothing.
        likedVideosRepository.toggleLike(it.video, screen)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe { liked: Boolean ->
            if (liked) {
              Toasts.show(context, R.string.player_liked_successful)
            }
          }
      }
    }
  }

  sealed class PlayerEvent(private val videoData: VideoData) {
    class StartDownloadEvent(video: VideoData) : PlayerEvent(video)
    class DownloadEvent(video: VideoData) : PlayerEvent(video)
  }

  private object PlaybackStateMapper : Function<NullableVal<PlaybackStateCompat>, Int> {
    override fun apply(state: NullableVal<PlaybackStateCompat>): Int {
      // A missing state maps to STATE_NONE, so consecutive null values count as equal and are
      // dropped.
      return state.value?.state ?: PlaybackStateCompat.STATE_NONE
    }
  }

  override fun onCleared() {
    // Per-video subscriptions are not owned by the base class, so they are cleared here before its
    // own cleanup.
    disposables2.clear()
    super.onCleared()
  }

  fun emitResetRequest() {
    // Void has no instances, so null is the only value that can be set. setValue must be called on
    // the main thread.
    resetRequests.value = null
  }

  fun pausePlayback() {
    // Delegates to a toggle, so calling this while paused resumes playback.
    playerConnection.togglePlayPause()
  }

  fun emitDismissRequest() {
    dismissRequests.value = null
  }
}
