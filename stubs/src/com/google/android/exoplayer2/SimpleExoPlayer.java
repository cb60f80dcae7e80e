// Stand-in for ExoPlayer's SimpleExoPlayer. It decodes and shows nothing, but keeps what a player keeps: the prepared
// source and its timeline (the media items), the current item and position, the duration, play/pause and the
// playback state (IDLE, BUFFERING, READY, ENDED), and tells its listeners of each change. While READY with
// playWhenReady the position moves with SystemClock.uptimeMillis; a Handler on the player's looper moves on to the
// next item, or to ENDED, when an item's duration is reached. Like ExoPlayer, it prepares, polls and releases its
// source on its own playback thread; a source's error is polled for while it prepares.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player, Player.VideoComponent {
  private static final long SOURCE_ERROR_CHECK_INTERVAL_MS = 100;

  public static final class Builder {
    private final Context context;
    private final RenderersFactory renderersFactory;
    private DefaultTrackSelector trackSelector;

    public Builder(Context context) {
      this(context, new DefaultRenderersFactory(context));
    }

    public Builder(Context context, RenderersFactory renderersFactory) {
      this.context = context;
      this.renderersFactory = renderersFactory;
    }

    public Builder setTrackSelector(DefaultTrackSelector trackSelector) {
      this.trackSelector = trackSelector;
      return this;
    }

    public SimpleExoPlayer build() {
      return new SimpleExoPlayer(renderersFactory, trackSelector != null ? trackSelector : new DefaultTrackSelector(context));
    }
  }

  private final Handler handler;
  private final HandlerThread playbackThread = new HandlerThread("ExoPlayer:Playback");
  private final Handler playbackHandler;
  private final Renderer[] renderers;
  private final DefaultTrackSelector trackSelector;
  private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
  private final CopyOnWriteArrayList<AnalyticsListener> analyticsListeners = new CopyOnWriteArrayList<>();
  private final CopyOnWriteArrayList<VideoListener> videoListeners = new CopyOnWriteArrayList<>();
  private final Timeline.Window window = new Timeline.Window();
  private final Runnable itemEndRunnable = this::onItemEnd;
  private final Runnable sourceErrorCheckRunnable = this::checkSourceError;

  private MediaSource mediaSource;
  private MediaSource.MediaSourceCaller sourceCaller;
  private Timeline timeline = Timeline.EMPTY;
  private int windowIndex;
  /** Position in the current item at positionUpdateTimeMs (uptime). */
  private long positionMs;
  private long positionUpdateTimeMs;
  private int playbackState = STATE_IDLE;
  private boolean playWhenReady;
  private ExoPlaybackException playbackError;
  private AudioAttributes audioAttributes;

  protected SimpleExoPlayer(RenderersFactory renderersFactory, DefaultTrackSelector trackSelector) {
    handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    playbackThread.start();
    playbackHandler = new Handler(playbackThread.getLooper());
    // Renderer events go to an empty listener, so added VideoListeners never hear of sizes or
    // rendered frames, unlike ExoPlayer, which forwards them.
    renderers = renderersFactory.createRenderers(handler, new VideoRendererEventListener() {});
    this.trackSelector = trackSelector;
  }

  //region Source and state

  public void prepare(MediaSource mediaSource) {
    prepare(mediaSource, true, true);
  }

  public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
    syncPosition();
    releaseSource();
    playbackError = null;
    if (resetPosition) {
      setPosition(0, 0);
    }
    if (resetState) {
      setTimeline(Timeline.EMPTY, TIMELINE_CHANGE_REASON_RESET);
    }
    this.mediaSource = mediaSource;
    sourceCaller = new MediaSource.MediaSourceCaller() {
      @Override
      public void onSourceInfoRefreshed(MediaSource source, Timeline newTimeline) {
        MediaSource.MediaSourceCaller caller = this;
        // Delivered later on the player's looper, like a real player's playback thread would.
        handler.post(() -> {
          if (sourceCaller == caller) {
            onTimelineRefreshed(newTimeline);
          }
        });
      }
    };
    update(playWhenReady, STATE_BUFFERING);
    MediaSource.MediaSourceCaller caller = sourceCaller;
    playbackHandler.post(() -> mediaSource.prepareSource(caller, null));
    handler.postDelayed(sourceErrorCheckRunnable, SOURCE_ERROR_CHECK_INTERVAL_MS);
  }

  /** Prepares the last source again after an error or a stop. */
  public void retry() {
    if (mediaSource != null && playbackState == STATE_IDLE) {
      prepare(mediaSource, false, false);
    }
  }

  @Override
  public void stop() {
    stop(false);
  }

  @Override
  public void stop(boolean reset) {
    syncPosition();
    releaseSource();
    playbackError = null;
    if (reset) {
      mediaSource = null;
      setPosition(0, 0);
      setTimeline(Timeline.EMPTY, TIMELINE_CHANGE_REASON_RESET);
    }
    update(playWhenReady, STATE_IDLE);
  }

  @Override
  public void release() {
    releaseSource();
    mediaSource = null;
    handler.removeCallbacksAndMessages(null);
    listeners.clear();
    analyticsListeners.clear();
    videoListeners.clear();
    syncPosition();
    playbackState = STATE_IDLE;
    playbackThread.quitSafely();
  }

  @Override
  public int getPlaybackState() {
    return playbackState;
  }

  @Override
  public ExoPlaybackException getPlaybackError() {
    return playbackError;
  }

  @Override
  public void setPlayWhenReady(boolean playWhenReady) {
    update(playWhenReady, playbackState);
  }

  @Override
  public boolean getPlayWhenReady() {
    return playWhenReady;
  }

  @Override
  public boolean isPlaying() {
    return playbackState == STATE_READY && playWhenReady;
  }

  /**
   * Always false, since this stub plays no ads, unlike ExoPlayer, which returns true while an ad
   * plays.
   */
  @Override
  public boolean isPlayingAd() {
    return false;
  }

  //endregion

  //region Timeline and position

  @Override
  public Timeline getCurrentTimeline() {
    return timeline;
  }

  @Override
  public int getCurrentWindowIndex() {
    return windowIndex;
  }

  @Override
  public void seekTo(long positionMs) {
    seekTo(windowIndex, positionMs);
  }

  @Override
  public void seekTo(int windowIndex, long positionMs) {
    // An index out of range throws IndexOutOfBoundsException here, where ExoPlayer throws
    // IllegalSeekPositionException.
    if (windowIndex < 0 || (!timeline.isEmpty() && windowIndex >= timeline.getWindowCount())) {
      throw new IndexOutOfBoundsException("windowIndex " + windowIndex);
    }
    // TIME_UNSET seeks to 0 here, where ExoPlayer seeks to the window's default position.
    setPosition(windowIndex, positionMs == C.TIME_UNSET ? 0 : Math.max(0, positionMs));
    for (EventListener listener : listeners) {
      listener.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
    }
    update(playWhenReady, playbackState == STATE_ENDED ? STATE_READY : playbackState);
  }

  @Override
  public long getDuration() {
    return timeline.isEmpty() ? C.TIME_UNSET : timeline.getWindow(windowIndex, window).getDurationMs();
  }

  @Override
  public long getCurrentPosition() {
    long position = positionMs + (isPlaying() ? SystemClock.uptimeMillis() - positionUpdateTimeMs : 0);
    long duration = getDuration();
    return duration == C.TIME_UNSET ? position : Math.min(position, duration);
  }

  /** Nothing is loaded ahead of the position. */
  @Override
  public long getBufferedPosition() {
    return getCurrentPosition();
  }

  @Override
  public boolean isCurrentWindowSeekable() {
    return !timeline.isEmpty() && timeline.getWindow(windowIndex, window).isSeekable;
  }

  //endregion

  //region Renderers, audio, listeners

  public int getRendererCount() {
    return renderers.length;
  }

  public int getRendererType(int index) {
    return renderers[index].getTrackType();
  }

  /** Keeps the attributes; the stand-in plays no sound, so it takes no audio focus. */
  public void setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus) {
    this.audioAttributes = audioAttributes;
  }

  public AudioAttributes getAudioAttributes() {
    return audioAttributes;
  }

  @Override
  public VideoComponent getVideoComponent() {
    return this;
  }

  @Override
  public void addVideoListener(VideoListener listener) {
    videoListeners.add(listener);
  }

  @Override
  public void removeVideoListener(VideoListener listener) {
    videoListeners.remove(listener);
  }

  /**
   * These listeners hear only of timeline, state, playing, discontinuity and error changes;
   * onTracksChanged and onLoadingChanged are never called, unlike ExoPlayer.
   */
  @Override
  public void addListener(EventListener listener) {
    listeners.add(listener);
  }

  @Override
  public void removeListener(EventListener listener) {
    listeners.remove(listener);
  }

  /**
   * Only onPlayerStateChanged and onPlayerError reach analytics listeners here; ExoPlayer sends
   * them many more events.
   */
  public void addAnalyticsListener(AnalyticsListener listener) {
    analyticsListeners.add(listener);
  }

  public void removeAnalyticsListener(AnalyticsListener listener) {
    analyticsListeners.remove(listener);
  }

  //endregion

  //region Internals

  private void onTimelineRefreshed(Timeline newTimeline) {
    syncPosition();
    if (windowIndex >= newTimeline.getWindowCount()) {
      setPosition(0, 0);
    }
    setTimeline(newTimeline, timeline.isEmpty() ? TIMELINE_CHANGE_REASON_PREPARED : TIMELINE_CHANGE_REASON_DYNAMIC);
    if (playbackState == STATE_BUFFERING && !newTimeline.isEmpty()) {
      handler.removeCallbacks(sourceErrorCheckRunnable);
      // The stand-in sources expose no tracks.
      trackSelector.selectTracks(renderers, TrackGroupArray.EMPTY);
      update(playWhenReady, STATE_READY);
    } else {
      scheduleItemEnd();
    }
  }

  private void checkSourceError() {
    MediaSource source = mediaSource;
    MediaSource.MediaSourceCaller caller = sourceCaller;
    playbackHandler.post(() -> {
      Exception error = null;
      try {
        source.maybeThrowSourceInfoRefreshError();
      } catch (Exception e) {
        error = e;
      }
      Exception e = error;
      handler.post(() -> {
        if (sourceCaller != caller) {
          return;
        }
        if (e == null) {
          handler.postDelayed(sourceErrorCheckRunnable, SOURCE_ERROR_CHECK_INTERVAL_MS);
        } else {
          onSourceError(e);
        }
      });
    });
  }

  private void onSourceError(Exception e) {
    ExoPlaybackException error = e instanceof IOException
        ? ExoPlaybackException.createForSource((IOException) e)
        : ExoPlaybackException.createForUnexpected(e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e));
    syncPosition();
    releaseSource();
    playbackError = error;
    for (EventListener listener : listeners) {
      listener.onPlayerError(error);
    }
    for (AnalyticsListener listener : analyticsListeners) {
      listener.onPlayerError(eventTime(), error);
    }
    update(playWhenReady, STATE_IDLE);
  }

  private void onItemEnd() {
    if (!isPlaying()) {
      return;
    }
    if (windowIndex + 1 < timeline.getWindowCount()) {
      setPosition(windowIndex + 1, 0);
      for (EventListener listener : listeners) {
        listener.onPositionDiscontinuity(DISCONTINUITY_REASON_PERIOD_TRANSITION);
      }
      scheduleItemEnd();
    } else {
      update(playWhenReady, STATE_ENDED);
    }
  }

  /** Applies a new play/pause flag and state: keeps the position, reschedules the item end, tells listeners. */
  private void update(boolean newPlayWhenReady, int newState) {
    boolean wasPlaying = isPlaying();
    boolean changed = newPlayWhenReady != playWhenReady || newState != playbackState;
    syncPosition();
    playWhenReady = newPlayWhenReady;
    playbackState = newState;
    scheduleItemEnd();
    if (changed) {
      for (EventListener listener : listeners) {
        listener.onPlayerStateChanged(playWhenReady, playbackState);
      }
      for (AnalyticsListener listener : analyticsListeners) {
        listener.onPlayerStateChanged(eventTime(), playWhenReady, playbackState);
      }
    }
    if (wasPlaying != isPlaying()) {
      for (EventListener listener : listeners) {
        listener.onIsPlayingChanged(isPlaying());
      }
    }
  }

  private void scheduleItemEnd() {
    handler.removeCallbacks(itemEndRunnable);
    long duration = getDuration();
    if (isPlaying() && duration != C.TIME_UNSET) {
      handler.postDelayed(itemEndRunnable, Math.max(0, duration - getCurrentPosition()));
    }
  }

  private void setTimeline(Timeline newTimeline, int reason) {
    if (newTimeline == timeline) {
      return;
    }
    timeline = newTimeline;
    for (EventListener listener : listeners) {
      listener.onTimelineChanged(timeline, reason);
    }
  }

  private void setPosition(int windowIndex, long positionMs) {
    this.windowIndex = windowIndex;
    this.positionMs = positionMs;
    positionUpdateTimeMs = SystemClock.uptimeMillis();
  }

  private void syncPosition() {
    setPosition(windowIndex, getCurrentPosition());
  }

  private void releaseSource() {
    handler.removeCallbacks(itemEndRunnable);
    handler.removeCallbacks(sourceErrorCheckRunnable);
    if (mediaSource != null && sourceCaller != null) {
      MediaSource source = mediaSource;
      MediaSource.MediaSourceCaller caller = sourceCaller;
      playbackHandler.post(() -> source.releaseSource(caller));
    }
    sourceCaller = null;
    trackSelector.onSelectionCleared();
  }

  private AnalyticsListener.EventTime eventTime() {
    return new AnalyticsListener.EventTime(SystemClock.elapsedRealtime(), windowIndex, getCurrentPosition());
  }

  //endregion
}
