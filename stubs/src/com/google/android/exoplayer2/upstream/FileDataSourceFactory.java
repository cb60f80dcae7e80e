// Stand-in for ExoPlayer's FileDataSourceFactory (local files).
package com.google.android.exoplayer2.upstream;

public final class FileDataSourceFactory implements DataSource.Factory {}
