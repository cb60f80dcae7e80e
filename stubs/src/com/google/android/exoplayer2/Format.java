// Stand-in for ExoPlayer's Format: the description of one track.
package com.google.android.exoplayer2;

public final class Format {
  public final String id;
  public final String containerMimeType;
  public final String sampleMimeType;
  public final int width;
  public final int height;
  public final float frameRate;

  public Format(String id, String containerMimeType, String sampleMimeType, int width, int height, float frameRate) {
    this.id = id;
    this.containerMimeType = containerMimeType;
    this.sampleMimeType = sampleMimeType;
    this.width = width;
    this.height = height;
    this.frameRate = frameRate;
  }
}
