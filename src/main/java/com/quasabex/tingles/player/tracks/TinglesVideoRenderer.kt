package com.quasabex.tingles.player.tracks

import android.content.Context
import android.os.Handler
import com.google.android.exoplayer2.drm.l_2
import com.google.android.exoplayer2.drm.p_2
import com.google.android.exoplayer2.mediacodec.f_2
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer
import com.google.android.exoplayer2.video.s

/**
 * All arguments go straight to MediaCodecVideoRenderer in the same order. Callers must put
 * enableDecoderFallback before playClearSamplesWithoutKeys.
 */
internal class TinglesVideoRenderer(
    context: Context,
    mediaCodecSelector: f_2,
    allowedJoiningTimeMs: Long,
    drmSessionManager: l_2<p_2>?,
    enableDecoderFallback: Boolean,
    playClearSamplesWithoutKeys: Boolean,
    eventHandler: Handler?,
    eventListener: s?,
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
     * Returns true for every name, so the base class result for e1 is never used.
     */
    override fun e1(name: String): Boolean {
        return true
    }
}
