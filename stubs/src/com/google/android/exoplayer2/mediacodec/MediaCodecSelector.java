// Stand-in for ExoPlayer's MediaCodecSelector; no codec is chosen since nothing is decoded.
package com.google.android.exoplayer2.mediacodec;

public interface MediaCodecSelector {
  MediaCodecSelector DEFAULT = new MediaCodecSelector() {};
}
