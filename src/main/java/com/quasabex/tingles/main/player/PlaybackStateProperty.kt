/*
 * Exposes PlayerViewState's playbackState as a Kotlin property reference object, so it can be used
 * wherever a KProperty1 is expected.
 */
package com.quasabex.tingles.main.player

import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KDeclarationContainer

internal object PlaybackStateProperty : PropertyReference1() {
    override fun get(receiver: Any?): Any? {
        // The unchecked cast throws ClassCastException for a receiver of any other type.
        return (receiver as PlayerViewState).playbackState
    }

    override val name: String
        get() = "playbackState"

    override fun getOwner(): KDeclarationContainer {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PlayerViewState::class.java)
    }

    override fun getSignature(): String {
        return "getPlaybackState()Landroid/support/v4/media/session/PlaybackStateCompat;"
    }
}
