/*
 * Kotlin property reference to MainViewState.subscriptionExpiresInDays. get casts the receiver to
 * MainViewState and returns the value, while name, owner and signature let reflection identify the
 * property; INSTANCE is the one shared reference.
 */
package com.quasabex.tingles.main.home

import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KProperty1

// Property reference to MainViewState.subscriptionExpiresInDays.
internal class SubscriptionExpiresInDaysProperty : PropertyReference1() {

    override fun get(receiver: Any?): Any? {
        return (receiver as MainViewState).subscriptionExpiresInDays
    }

    override val name: String
        get() = "subscriptionExpiresInDays"

    override fun getOwner(): KDeclarationContainer {
        return MainViewState::class
    }

    override fun getSignature(): String {
        // The boxed Integer in the descriptor means the getter returns a nullable Int, and it must
        // match the real getter for reflection to resolve it.
        return "getSubscriptionExpiresInDays()Ljava/lang/Integer;"
    }

    companion object {
        @JvmField
        val INSTANCE: KProperty1<*, *> = SubscriptionExpiresInDaysProperty()
    }
}
