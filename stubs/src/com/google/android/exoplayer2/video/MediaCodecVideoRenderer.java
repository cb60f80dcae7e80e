// Stand-in for ExoPlayer's MediaCodecVideoRenderer: a video renderer that decodes nothing.
package com.google.android.exoplayer2.video;

import android.content.Context;
import android.os.Handler;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;

public class MediaCodecVideoRenderer implements Renderer {
  public MediaCodecVideoRenderer(Context context, MediaCodecSelector mediaCodecSelector, long allowedJoiningTimeMs,
      DrmSessionManager<FrameworkMediaCrypto> drmSessionManager, boolean playClearSamplesWithoutKeys,
      boolean enableDecoderFallback, Handler eventHandler, VideoRendererEventListener eventListener,
      int maxDroppedFramesToNotify) {}

  @Override
  public int getTrackType() {
    return C.TRACK_TYPE_VIDEO;
  }

  /** Whether the named codec needs its output surface re-set by releasing it; no codec is ever opened here. */
  protected boolean codecNeedsSetOutputSurfaceWorkaround(String name) {
    return false;
  }
}
