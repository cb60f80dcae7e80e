/*
 * Returns the relay's latest wrapped value, or null when none was emitted or it wraps null.
 */
package com.quasabex.tingles.base.utils.rx

import com.jakewharton.rxrelay2.BehaviorRelay

fun <T> BehaviorRelay<NullableVal<T>>.currentValue(): T? {
    return value?.value
}
