/*
 * Kotlin property reference to MainViewState.premiumStatus. get casts the receiver and reads the
 * value, while name, owner and JVM signature describe the property for reflection. The shared
 * INSTANCE means callers never need to allocate a new reference.
 */
package com.quasabex.tingles.main.home

import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KProperty1

// Property reference to MainViewState.premiumStatus.
internal class PremiumStatusProperty : PropertyReference1() {

    /**
     * A receiver that is not a MainViewState fails the cast instead of returning a value.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as MainViewState).premiumStatus
    }

    override val name: String
        get() = "premiumStatus"

    override fun getOwner(): KDeclarationContainer {
        return MainViewState::class
    }

    /**
     * The descriptor names a no-argument getter returning SubscriptionStatus and has to match the
     * real getter for reflection to resolve it.
     */
    override fun getSignature(): String {
        return "getPremiumStatus()Lcom/quasabex/tingles/base/analytics2/SubscriptionStatus;"
    }

    companion object {
        @JvmField
        val INSTANCE: KProperty1<*, *> = PremiumStatusProperty()
    }
}
