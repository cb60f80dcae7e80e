// Stand-in for ExoPlayer's constants (ExoPlayer is not served by the registry); only the constants the app uses.
package com.google.android.exoplayer2;

public final class C {
  public static final long MICROS_PER_SECOND = 1000000L;
  public static final long TIME_UNSET = Long.MIN_VALUE + 1;
  public static final int INDEX_UNSET = -1;

  public static final int TYPE_DASH = 0;
  public static final int TYPE_SS = 1;
  public static final int TYPE_HLS = 2;
  public static final int TYPE_OTHER = 3;

  public static final int CONTENT_TYPE_MUSIC = android.media.AudioAttributes.CONTENT_TYPE_MUSIC;
  public static final int USAGE_MEDIA = android.media.AudioAttributes.USAGE_MEDIA;

  public static final int TRACK_TYPE_AUDIO = 1;
  public static final int TRACK_TYPE_VIDEO = 2;

  public static final int PRIORITY_PLAYBACK = 0;
  public static final int PRIORITY_DOWNLOAD = PRIORITY_PLAYBACK - 1000;

  private C() {}

  /**
   * Only TIME_UNSET passes through unchanged; ExoPlayer's version also passes TIME_END_OF_SOURCE
   * through, and this stub does not define that constant.
   */
  public static long usToMs(long timeUs) {
    return timeUs == TIME_UNSET ? TIME_UNSET : timeUs / 1000;
  }

  public static long msToUs(long timeMs) {
    return timeMs == TIME_UNSET ? TIME_UNSET : timeMs * 1000;
  }
}
