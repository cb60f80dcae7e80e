// Stand-in for ExoPlayer's ProgressiveMediaSource (a plain media file): one item whose length the address gives.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

public final class ProgressiveMediaSource extends BaseMediaSource {
  public static final class Factory implements MediaSourceFactory {
    private Object tag;

    /**
     * Both factories are ignored; nothing is read.
     */
    public Factory(DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory) {}

    public Factory setTag(Object tag) {
      this.tag = tag;
      return this;
    }

    @Override
    public ProgressiveMediaSource createMediaSource(Uri uri) {
      return new ProgressiveMediaSource(uri, tag);
    }
  }

  private final Uri uri;
  private final Object tag;

  private ProgressiveMediaSource(Uri uri, Object tag) {
    this.uri = uri;
    this.tag = tag;
  }

  @Override
  protected void prepareSourceInternal(TransferListener mediaTransferListener) {
    // Known and seekable at once here; ExoPlayer's source starts with an unknown length and learns
    // it by reading the media.
    refreshSourceInfo(new SinglePeriodTimeline(durationUsOf(uri), true, tag));
  }

  @Override
  protected void releaseSourceInternal() {}

  @Override
  public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
    return new MediaPeriod() {};
  }

  @Override
  public void releasePeriod(MediaPeriod mediaPeriod) {}
}
