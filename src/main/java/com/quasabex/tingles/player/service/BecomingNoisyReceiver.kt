/*
 * Pauses playback through a MediaControllerCompat for the given session when the system broadcasts
 * that audio output is becoming noisy. The registered flag makes register and unregister
 * idempotent, so unregistering twice, or without a prior register, never reaches the context.
 */
package com.quasabex.tingles.player.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat

/**
 * Pauses playback when the audio output becomes noisy (headphones unplugged) while registered.
 */
class BecomingNoisyReceiver(private val context: Context, sessionToken: MediaSessionCompat.Token) : BroadcastReceiver() {
    /**
     * Built once from the session token; the pause goes through the session's transport controls.
     */
    private val controller = MediaControllerCompat(context, sessionToken)
    private var registered = false

    fun register() {
        if (!registered) {
            context.registerReceiver(this, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
            registered = true
        }
    }

    fun unregister() {
        if (registered) {
            context.unregisterReceiver(this)
            registered = false
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY) {
            controller.transportControls.pause()
        }
    }
}
