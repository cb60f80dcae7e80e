// Stand-in for ExoPlayer's BaseMediaSource: keeps the callers of a source and passes them its Timeline.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.upstream.TransferListener;
import java.io.IOException;
import java.util.ArrayList;

public abstract class BaseMediaSource implements MediaSource {
  /** Length of a media item whose address does not give one (the stand-in reads no media). */
  protected static final long DEFAULT_DURATION_MS = 60_000;

  private final ArrayList<MediaSourceCaller> callers = new ArrayList<>();
  private Timeline timeline;

  @Override
  public final void prepareSource(MediaSourceCaller caller, TransferListener mediaTransferListener) {
    callers.add(caller);
    if (callers.size() == 1) {
      prepareSourceInternal(mediaTransferListener);
    } else if (timeline != null) {
      caller.onSourceInfoRefreshed(this, timeline);
    }
  }

  @Override
  public void maybeThrowSourceInfoRefreshError() throws IOException {}

  @Override
  public final void releaseSource(MediaSourceCaller caller) {
    callers.remove(caller);
    if (callers.isEmpty()) {
      timeline = null;
      releaseSourceInternal();
    }
  }

  protected abstract void prepareSourceInternal(TransferListener mediaTransferListener);

  protected abstract void releaseSourceInternal();

  protected final void refreshSourceInfo(Timeline timeline) {
    this.timeline = timeline;
    for (MediaSourceCaller caller : new ArrayList<>(callers)) {
      caller.onSourceInfoRefreshed(this, timeline);
    }
  }

  /** The media's length: the address's {@code duration} query parameter in seconds, else DEFAULT_DURATION_MS. */
  protected static long durationUsOf(Uri uri) {
    String seconds = uri == null || uri.isOpaque() ? null : uri.getQueryParameter("duration");
    try {
      if (seconds != null) {
        return (long) (Double.parseDouble(seconds) * C.MICROS_PER_SECOND);
      }
    } catch (NumberFormatException e) {
      // Falls back to the default below.
    }
    return C.msToUs(DEFAULT_DURATION_MS);
  }
}
