package com.quasabex.tingles.player.tracks

import android.content.Context
import android.os.Handler
import com.google.android.exoplayer2.drm.l_2
import com.google.android.exoplayer2.drm.p_2
import com.google.android.exoplayer2.mediacodec.f_2
import com.google.android.exoplayer2.r0
import com.google.android.exoplayer2.video.s
import com.google.android.exoplayer2.z

class TinglesRenderersFactory(
    context: Context
) : z(context) {

    /**
     * Only the custom video renderer is added here. The given mediaCodecSelector and
     * enableDecoderFallback are not used: f_2.a and false are passed instead.
     */
    override fun h(
        context: Context,
        extensionRendererMode: Int,
        mediaCodecSelector: f_2,
        drmSessionManager: l_2<p_2>?,
        playClearSamplesWithoutKeys: Boolean,
        enableDecoderFallback: Boolean,
        eventHandler: Handler,
        eventListener: s,
        allowedVideoJoiningTimeMs: Long,
        out: ArrayList<r0>
    ) {
        // Arguments are positional in TinglesVideoRenderer's order. That order puts decoder
        // fallback before playClearSamplesWithoutKeys, which is the reverse of this method's
        // parameters.
        out.add(
            TinglesVideoRenderer(
                context,
                f_2.a,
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
