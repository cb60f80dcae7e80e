/*
 * Returns the pair's second element; callers must filter out null seconds first, or it throws.
 */
package com.quasabex.tingles.base.utils.rx

import io.reactivex.functions.Function

internal object SecondUnwrapper : Function<Pair<Boolean, Any?>, Any> {
    override fun apply(it: Pair<Boolean, Any?>): Any {
        return it.second!!
    }
}
