// Stand-in for ExoPlayer's Timeline: the windows (media items) a source holds, each with its tag and duration.
package com.google.android.exoplayer2;

/**
 * Windows only in this stub; ExoPlayer's Timeline also has periods, read through getPeriodCount
 * and getPeriod.
 */
public abstract class Timeline {
  public static final Timeline EMPTY = new Timeline() {
    @Override
    public int getWindowCount() {
      return 0;
    }

    @Override
    public Window getWindow(int windowIndex, Window window) {
      throw new IndexOutOfBoundsException();
    }
  };

  public static final class Window {
    public Object tag;
    public long durationUs = C.TIME_UNSET;
    public boolean isSeekable;

    public Window set(Object tag, long durationUs, boolean isSeekable) {
      this.tag = tag;
      this.durationUs = durationUs;
      this.isSeekable = isSeekable;
      return this;
    }

    public long getDurationMs() {
      return C.usToMs(durationUs);
    }
  }

  public final boolean isEmpty() {
    return getWindowCount() == 0;
  }

  public abstract int getWindowCount();

  public abstract Window getWindow(int windowIndex, Window window);
}
