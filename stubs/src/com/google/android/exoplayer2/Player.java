// Stand-in for ExoPlayer's Player interface: the members the app and the other stand-ins call.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoListener;

public interface Player {
  int STATE_IDLE = 1;
  int STATE_BUFFERING = 2;
  int STATE_READY = 3;
  int STATE_ENDED = 4;

  int DISCONTINUITY_REASON_PERIOD_TRANSITION = 0;
  int DISCONTINUITY_REASON_SEEK = 1;

  int TIMELINE_CHANGE_REASON_PREPARED = 0;
  int TIMELINE_CHANGE_REASON_RESET = 1;
  int TIMELINE_CHANGE_REASON_DYNAMIC = 2;

  /** Receives the player's changes; every method does nothing unless overridden. */
  interface EventListener {
    default void onTimelineChanged(Timeline timeline, int reason) {}

    default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {}

    default void onLoadingChanged(boolean isLoading) {}

    default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}

    default void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {}

    default void onIsPlayingChanged(boolean isPlaying) {}

    default void onRepeatModeChanged(int repeatMode) {}

    default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}

    default void onPlayerError(ExoPlaybackException error) {}

    default void onPositionDiscontinuity(int reason) {}
  }

  interface VideoComponent {
    void addVideoListener(VideoListener listener);

    void removeVideoListener(VideoListener listener);
  }

  VideoComponent getVideoComponent();

  void addListener(EventListener listener);

  void removeListener(EventListener listener);

  int getPlaybackState();

  ExoPlaybackException getPlaybackError();

  void setPlayWhenReady(boolean playWhenReady);

  boolean getPlayWhenReady();

  boolean isPlaying();

  void seekTo(long positionMs);

  void seekTo(int windowIndex, long positionMs);

  void stop();

  void stop(boolean reset);

  void release();

  Timeline getCurrentTimeline();

  int getCurrentWindowIndex();

  long getDuration();

  long getCurrentPosition();

  long getBufferedPosition();

  boolean isCurrentWindowSeekable();

  boolean isPlayingAd();
}
