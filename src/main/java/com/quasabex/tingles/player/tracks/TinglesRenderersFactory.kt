/*
 * Supplies ExoPlayer with TinglesVideoRenderer in place of the default video renderer, while every
 * other renderer type comes from DefaultRenderersFactory unchanged. The player calls
 * buildVideoRenderers while assembling its renderers, and whatever is added to out becomes its
 * video renderer list.
 */
package com.quasabex.tingles.player.tracks

import android.content.Context
import android.os.Handler
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.exoplayer2.DefaultRenderersFactory

class TinglesRenderersFactory(
    context: Context
) : DefaultRenderersFactory(context) {

    /**
     * Only the custom video renderer is added here. The given mediaCodecSelector and
     * enableDecoderFallback are not used: MediaCodecSelector.DEFAULT and false are passed instead.
     */
    override fun buildVideoRenderers(
        context: Context,
        extensionRendererMode: Int,
        mediaCodecSelector: MediaCodecSelector,
        drmSessionManager: DrmSessionManager<FrameworkMediaCrypto>?,
        playClearSamplesWithoutKeys: Boolean,
        enableDecoderFallback: Boolean,
        eventHandler: Handler,
        eventListener: VideoRendererEventListener,
        allowedVideoJoiningTimeMs: Long,
        out: ArrayList<Renderer>
    ) {
        // allowedVideoJoiningTimeMs, drmSessionManager, eventHandler and eventListener pass
        // through unchanged; playClearSamplesWithoutKeys is replaced by true,
        // extensionRendererMode is not read, and 50 fills the maxDroppedFrames parameter.
        out.add(
            TinglesVideoRenderer(
                context,
                MediaCodecSelector.DEFAULT,
                allowedVideoJoiningTimeMs,
                drmSessionManager,
                false,
                true,
                eventHandler,
                eventListener,
                50
            )
        )
    }
}
