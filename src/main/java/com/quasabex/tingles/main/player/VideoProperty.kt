/*
 * Exposes PlayerViewState's video as a Kotlin property reference object, so it can be used
 * wherever a KProperty1 is expected.
 */
package com.quasabex.tingles.main.player

import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KDeclarationContainer

internal object VideoProperty : PropertyReference1() {
    override fun get(receiver: Any?): Any? {
        return (receiver as PlayerViewState).video
    }

    override val name: String
        get() = "video"

    override fun getOwner(): KDeclarationContainer {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PlayerViewState::class.java)
    }

    override fun getSignature(): String {
        // This is a JVM descriptor for a no-argument getter that returns VideoData.
        return "getVideo()Lcom/quasabex/tingles/data/model/VideoData;"
    }
}
