// Stand-in for ExoPlayer's HttpDataSource; nothing is fetched over HTTP by the stand-in player.
package com.google.android.exoplayer2.upstream;

public interface HttpDataSource extends DataSource {
  interface Factory extends DataSource.Factory {}
}
