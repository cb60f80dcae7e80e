// Stand-in for ExoPlayer's RenderersFactory: builds the renderers a player reports.
package com.google.android.exoplayer2;

import android.os.Handler;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public interface RenderersFactory {
  Renderer[] createRenderers(Handler eventHandler, VideoRendererEventListener videoRendererEventListener);
}
