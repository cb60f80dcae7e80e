// Stand-in for ExoPlayer's CompositeMediaSource: a source made of child sources that it prepares and releases.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.upstream.TransferListener;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class CompositeMediaSource<T> extends BaseMediaSource {
  private final HashMap<T, MediaSource> childSources = new HashMap<>();
  private final HashMap<T, MediaSourceCaller> childCallers = new HashMap<>();
  private TransferListener mediaTransferListener;

  protected CompositeMediaSource() {}

  @Override
  protected void prepareSourceInternal(TransferListener mediaTransferListener) {
    this.mediaTransferListener = mediaTransferListener;
  }

  @Override
  public void maybeThrowSourceInfoRefreshError() throws IOException {
    for (MediaSource childSource : childSources.values()) {
      childSource.maybeThrowSourceInfoRefreshError();
    }
  }

  @Override
  protected void releaseSourceInternal() {
    for (Map.Entry<T, MediaSource> child : childSources.entrySet()) {
      child.getValue().releaseSource(childCallers.get(child.getKey()));
    }
    childSources.clear();
    childCallers.clear();
  }

  protected abstract void onChildSourceInfoRefreshed(T id, MediaSource mediaSource, Timeline timeline);

  /**
   * A repeated id here replaces the earlier child without releasing it; ExoPlayer's version
   * rejects a repeated id with an IllegalArgumentException.
   */
  protected final void prepareChildSource(T id, MediaSource mediaSource) {
    MediaSourceCaller caller = (source, timeline) -> onChildSourceInfoRefreshed(id, source, timeline);
    childSources.put(id, mediaSource);
    childCallers.put(id, caller);
    mediaSource.prepareSource(caller, mediaTransferListener);
  }

  protected MediaPeriodId getMediaPeriodIdForChildMediaPeriodId(T id, MediaPeriodId mediaPeriodId) {
    return mediaPeriodId;
  }
}
