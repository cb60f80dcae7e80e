// Stand-in for ExoPlayer's EventLogger: writes the player's state changes and errors to the log.
package com.google.android.exoplayer2.util;

import android.util.Log;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

public class EventLogger implements AnalyticsListener {
  private final String tag;

  /**
   * The track selector is ignored here; the library's logger reads track selections from it.
   */
  public EventLogger(MappingTrackSelector trackSelector, String tag) {
    this.tag = tag;
  }

  @Override
  public void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {
    Log.d(tag, "state [" + eventTime.currentPlaybackPositionMs + "ms, " + playWhenReady + ", " + playbackState + "]");
  }

  @Override
  public void onPlayerError(EventTime eventTime, ExoPlaybackException error) {
    Log.e(tag, "playerFailed [" + eventTime.currentPlaybackPositionMs + "ms]", error);
  }
}
