/*
 * Subclasses ExoPlayer's MediaCodecVideoRenderer only to force its output-surface workaround.
 * Because of this, when the output surface changes the renderer releases and re-creates its codec
 * instead of switching the surface in place.
 */
package com.quasabex.tingles.player.tracks

import android.content.Context
import android.os.Handler
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer
import com.google.android.exoplayer2.video.VideoRendererEventListener

/**
 * Every constructor argument goes to MediaCodecVideoRenderer in the same order, unchanged.
 */
internal class TinglesVideoRenderer(
    context: Context,
    mediaCodecSelector: MediaCodecSelector,
    allowedJoiningTimeMs: Long,
    drmSessionManager: DrmSessionManager<FrameworkMediaCrypto>?,
    enableDecoderFallback: Boolean,
    playClearSamplesWithoutKeys: Boolean,
    eventHandler: Handler?,
    eventListener: VideoRendererEventListener?,
    maxDroppedFrames: Int
) : MediaCodecVideoRenderer(
    context,
    mediaCodecSelector,
    allowedJoiningTimeMs,
    drmSessionManager,
    enableDecoderFallback,
    playClearSamplesWithoutKeys,
    eventHandler,
    eventListener,
    maxDroppedFrames) {

    /**
     * Returns true for every name, so the base class result for codecNeedsSetOutputSurfaceWorkaround is never used.
     */
    override fun codecNeedsSetOutputSurfaceWorkaround(name: String): Boolean {
        return true
    }
}
