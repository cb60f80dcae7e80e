// Stand-in for ExoPlayer's AudioAttributes: the content type and usage a player is given.
package com.google.android.exoplayer2.audio;

/**
 * ExoPlayer's AudioAttributes also carries flags, which this stub leaves out.
 */
public final class AudioAttributes {
  public final int contentType;
  public final int usage;

  private AudioAttributes(int contentType, int usage) {
    this.contentType = contentType;
    this.usage = usage;
  }

  public static final class Builder {
    private int contentType;
    private int usage = android.media.AudioAttributes.USAGE_MEDIA;

    public Builder setContentType(int contentType) {
      this.contentType = contentType;
      return this;
    }

    public Builder setUsage(int usage) {
      this.usage = usage;
      return this;
    }

    public AudioAttributes build() {
      return new AudioAttributes(contentType, usage);
    }
  }
}
