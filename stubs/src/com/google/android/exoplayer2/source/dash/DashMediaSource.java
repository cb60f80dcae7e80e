// Stand-in for ExoPlayer's DashMediaSource: one item whose length the manifest or the manifest address gives; no
// manifest or segment is loaded.
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSourceFactory;
import com.google.android.exoplayer2.source.SinglePeriodTimeline;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

public final class DashMediaSource extends BaseMediaSource {
  public static final class Factory implements MediaSourceFactory {
    private Object tag;

    /**
     * The factories are ignored in this stub.
     */
    public Factory(DataSource.Factory dataSourceFactory) {}

    public Factory(DashChunkSource.Factory chunkSourceFactory, DataSource.Factory manifestDataSourceFactory) {}

    public Factory setTag(Object tag) {
      this.tag = tag;
      return this;
    }

    @Override
    public DashMediaSource createMediaSource(Uri manifestUri) {
      // No manifest is loaded here: the length comes from the address's duration parameter, where
      // ExoPlayer's source fetches and parses the manifest.
      return new DashMediaSource(durationUsOf(manifestUri), tag);
    }

    public DashMediaSource createMediaSource(DashManifest manifest) {
      long durationMs = manifest.durationMs == C.TIME_UNSET ? DEFAULT_DURATION_MS : manifest.durationMs;
      return new DashMediaSource(C.msToUs(durationMs), tag);
    }
  }

  private final long durationUs;
  private final Object tag;

  private DashMediaSource(long durationUs, Object tag) {
    this.durationUs = durationUs;
    this.tag = tag;
  }

  @Override
  protected void prepareSourceInternal(TransferListener mediaTransferListener) {
    refreshSourceInfo(new SinglePeriodTimeline(durationUs, true, tag));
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
