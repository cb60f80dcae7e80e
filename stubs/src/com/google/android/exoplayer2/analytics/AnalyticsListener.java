// Stand-in for ExoPlayer's AnalyticsListener: the player's state changes and errors, with the time they happened.
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.ExoPlaybackException;

public interface AnalyticsListener {
  final class EventTime {
    public final long realtimeMs;
    public final int windowIndex;
    public final long currentPlaybackPositionMs;

    public EventTime(long realtimeMs, int windowIndex, long currentPlaybackPositionMs) {
      this.realtimeMs = realtimeMs;
      this.windowIndex = windowIndex;
      this.currentPlaybackPositionMs = currentPlaybackPositionMs;
    }
  }

  default void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {}

  default void onPlayerError(EventTime eventTime, ExoPlaybackException error) {}
}
