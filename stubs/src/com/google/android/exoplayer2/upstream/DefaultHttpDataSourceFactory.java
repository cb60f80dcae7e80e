// Stand-in for ExoPlayer's DefaultHttpDataSourceFactory: keeps the user agent it is given.
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSourceFactory implements HttpDataSource.Factory {
  public final String userAgent;

  public DefaultHttpDataSourceFactory(String userAgent) {
    this(userAgent, null);
  }

  public DefaultHttpDataSourceFactory(String userAgent, TransferListener listener) {
    this.userAgent = userAgent;
  }
}
