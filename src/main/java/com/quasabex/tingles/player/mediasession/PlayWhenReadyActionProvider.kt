package com.quasabex.tingles.player.mediasession

import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import com.quasabex.tingles.player.R
import com.google.android.exoplayer2.ControlDispatcher
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector

/**
 * Supplies the "Play when ready" custom action to the media session.
 *
 * The action is only offered while the player's flag checked in [getCustomAction] is set; triggering it does nothing.
 */
internal class PlayWhenReadyActionProvider : MediaSessionConnector.CustomActionProvider {

    override fun getCustomAction(player: Player): PlaybackStateCompat.CustomAction? {
        // A null result means no action is offered for this player state.
        return if (player.playWhenReady) {
            PlaybackStateCompat.CustomAction.Builder("ACTION_PLAY_WHEN_READY", "Play when ready", R.drawable.exo_icon_play).build()
        } else {
            null
        }
    }

    /**
     * Empty body: pressing the action leaves the player and its play-when-ready state unchanged.
     */
    override fun onCustomAction(player: Player, controlDispatcher: ControlDispatcher, action: String, extras: Bundle?) {
        // Nothing to do.
    }
}
