// Stand-in for ExoPlayer's DefaultRenderersFactory: builds the video renderers (subclasses may replace them).
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import java.util.ArrayList;

public class DefaultRenderersFactory implements RenderersFactory {
  public static final int EXTENSION_RENDERER_MODE_OFF = 0;
  public static final long DEFAULT_ALLOWED_VIDEO_JOINING_TIME_MS = 5000;
  protected static final int MAX_DROPPED_VIDEO_FRAME_COUNT_TO_NOTIFY = 50;

  private final Context context;

  public DefaultRenderersFactory(Context context) {
    this.context = context;
  }

  /**
   * Builds only video renderers, with no DRM session manager; ExoPlayer's factory also builds
   * audio, text, metadata and other renderers and takes their outputs as arguments.
   */
  @Override
  public Renderer[] createRenderers(Handler eventHandler, VideoRendererEventListener videoRendererEventListener) {
    ArrayList<Renderer> renderers = new ArrayList<>();
    buildVideoRenderers(context, EXTENSION_RENDERER_MODE_OFF, MediaCodecSelector.DEFAULT, null, false, false,
        eventHandler, videoRendererEventListener, DEFAULT_ALLOWED_VIDEO_JOINING_TIME_MS, renderers);
    return renderers.toArray(new Renderer[0]);
  }

  protected void buildVideoRenderers(Context context, int extensionRendererMode, MediaCodecSelector mediaCodecSelector,
      DrmSessionManager<FrameworkMediaCrypto> drmSessionManager, boolean playClearSamplesWithoutKeys,
      boolean enableDecoderFallback, Handler eventHandler, VideoRendererEventListener eventListener,
      long allowedVideoJoiningTimeMs, ArrayList<Renderer> out) {
    out.add(new MediaCodecVideoRenderer(context, mediaCodecSelector, allowedVideoJoiningTimeMs, drmSessionManager,
        playClearSamplesWithoutKeys, enableDecoderFallback, eventHandler, eventListener,
        MAX_DROPPED_VIDEO_FRAME_COUNT_TO_NOTIFY));
  }
}
