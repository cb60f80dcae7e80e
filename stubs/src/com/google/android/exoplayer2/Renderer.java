// Stand-in for ExoPlayer's Renderer: here only its track type; the stand-in player renders nothing.
package com.google.android.exoplayer2;

public interface Renderer {
  int getTrackType();
}
