/*
 * Keeps only NullableVal items holding a value, so mapNotNull drops null mapping results.
 */
package com.quasabex.tingles.base.utils.rx

import io.reactivex.functions.Predicate

internal object NonNullFilter : Predicate<NullableVal<*>> {
    override fun test(it: NullableVal<*>): Boolean {
        return it.hasValue
    }
}
