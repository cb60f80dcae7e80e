// Stand-in for ExoPlayer's DashChunkSource; the stand-in loads no chunks.
package com.google.android.exoplayer2.source.dash;

public interface DashChunkSource {
  interface Factory {}
}
