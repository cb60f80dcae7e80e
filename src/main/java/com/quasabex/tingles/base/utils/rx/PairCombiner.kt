/*
 * Joins the timer flag with the unwrapped latest value, giving null as the second element while no
 * value has arrived.
 */
package com.quasabex.tingles.base.utils.rx

import io.reactivex.functions.BiFunction

internal object PairCombiner : BiFunction<Boolean, NullableVal<*>, Pair<Boolean, Any?>> {
    override fun apply(first: Boolean, observableResult: NullableVal<*>): Pair<Boolean, Any?> {
        return first to observableResult.value
    }
}
