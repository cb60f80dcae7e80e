/*
 * Carries a possibly-null value through RxJava streams, which reject null items; hasValue is true
 * only when the value is non-null.
 */
package com.quasabex.tingles.base.utils.rx

data class NullableVal<T>(val value: T?) {
    val hasValue: Boolean
        get() = value != null

    companion object Factory {
        inline fun <T> empty(): NullableVal<T> = NullableVal(null)

        fun <T> of(value: T) = NullableVal(value)
    }
}
