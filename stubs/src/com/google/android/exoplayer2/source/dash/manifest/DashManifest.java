// Stand-in for ExoPlayer's DashManifest: here only the presentation's length.
package com.google.android.exoplayer2.source.dash.manifest;

public class DashManifest {
  public final long durationMs;

  public DashManifest(long durationMs) {
    this.durationMs = durationMs;
  }
}
