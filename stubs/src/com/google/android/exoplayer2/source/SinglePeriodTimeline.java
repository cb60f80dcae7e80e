// Stand-in for ExoPlayer's SinglePeriodTimeline: a timeline of one media item.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Timeline;

public final class SinglePeriodTimeline extends Timeline {
  private final long durationUs;
  private final boolean isSeekable;
  private final Object tag;

  public SinglePeriodTimeline(long durationUs, boolean isSeekable, Object tag) {
    this.durationUs = durationUs;
    this.isSeekable = isSeekable;
    this.tag = tag;
  }

  @Override
  public int getWindowCount() {
    return 1;
  }

  @Override
  public Window getWindow(int windowIndex, Window window) {
    if (windowIndex != 0) {
      throw new IndexOutOfBoundsException(String.valueOf(windowIndex));
    }
    return window.set(tag, durationUs, isSeekable);
  }
}
