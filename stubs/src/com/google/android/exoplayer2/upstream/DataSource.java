// Stand-in for ExoPlayer's DataSource; the stand-in sources read no media, so no data source is opened.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
  interface Factory {}
}
