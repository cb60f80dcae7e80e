/*
 * Wraps each upstream item in NullableVal so that startWith can seed an empty placeholder.
 */
package com.quasabex.tingles.base.utils.rx

import io.reactivex.functions.Function

internal object NullableWrapper : Function<Any?, NullableVal<Any>> {
    override fun apply(it: Any): NullableVal<Any> {
        return NullableVal(it as Any?)
    }
}
