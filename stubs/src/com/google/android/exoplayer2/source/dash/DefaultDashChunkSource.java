// Stand-in for ExoPlayer's DefaultDashChunkSource; the stand-in loads no chunks.
package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.upstream.DataSource;

public final class DefaultDashChunkSource implements DashChunkSource {
  public static final class Factory implements DashChunkSource.Factory {
    public Factory(DataSource.Factory dataSourceFactory) {}
  }

  private DefaultDashChunkSource() {}
}
