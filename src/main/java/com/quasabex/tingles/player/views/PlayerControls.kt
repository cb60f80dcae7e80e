package com.quasabex.tingles.player.views

import android.support.v4.media.session.MediaControllerCompat
import com.google.android.exoplayer2.m0
import com.google.android.exoplayer2.o0
import com.google.android.exoplayer2.v

/**
 * Contract for control views that need both the player and its media controller.
 */
interface PlayerControls {
    fun setPlayer(player: o0, mediaController: MediaControllerCompat)

    fun setControlDispatcher(controlDispatcher: v)

    fun setPlaybackPreparer(preparer: m0)
}
