/*
 * Exposes PlayerViewState's isPlaying value as a Kotlin property reference object, so it can be
 * passed wherever a KProperty1 is accepted.
 */
package com.quasabex.tingles.main.player

import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KDeclarationContainer

internal object IsPlayingProperty : PropertyReference1() {
    override fun get(receiver: Any?): Any? {
        return (receiver as PlayerViewState).isPlaying
    }

    override val name: String
        get() = "isPlaying"

    override fun getOwner(): KDeclarationContainer {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PlayerViewState::class.java)
    }

    override fun getSignature(): String {
        // In this descriptor, Z marks a boolean return.
        return "isPlaying()Z"
    }
}
