// Stand-in for ExoPlayer's VideoListener. The stand-in player decodes nothing, so it never reports a size or a frame.
package com.google.android.exoplayer2.video;

public interface VideoListener {
  default void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {}

  default void onSurfaceSizeChanged(int width, int height) {}

  default void onRenderedFirstFrame() {}
}
