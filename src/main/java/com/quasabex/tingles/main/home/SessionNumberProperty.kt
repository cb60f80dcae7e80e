/*
 * Kotlin property reference to MainViewState.sessionNumber, whose get casts the receiver and reads
 * the value while name, owner and signature describe it for reflection; INSTANCE is the single
 * shared reference.
 */
package com.quasabex.tingles.main.home

import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KProperty1

// Property reference to MainViewState.sessionNumber.
internal class SessionNumberProperty : PropertyReference1() {

    override fun get(receiver: Any?): Any? {
        return (receiver as MainViewState).sessionNumber
    }

    override val name: String
        get() = "sessionNumber"

    override fun getOwner(): KDeclarationContainer {
        return MainViewState::class
    }

    /**
     * The boxed Integer return type in the descriptor means the getter exposes a nullable Int.
     */
    override fun getSignature(): String {
        return "getSessionNumber()Ljava/lang/Integer;"
    }

    companion object {
        @JvmField
        val INSTANCE: KProperty1<*, *> = SessionNumberProperty()
    }
}
