/*
 * Declares how a control view is wired to playback: a Player together with its session controller,
 * a control dispatcher and a playback preparer.
 */
package com.quasabex.tingles.player.views

import android.support.v4.media.session.MediaControllerCompat
import com.google.android.exoplayer2.ControlDispatcher
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player

interface PlayerControls {
    fun setPlayer(player: Player, mediaController: MediaControllerCompat)

    fun setControlDispatcher(controlDispatcher: ControlDispatcher)

    fun setPlaybackPreparer(preparer: PlaybackPreparer)
}
