package com.quasabex.tingles.base.utils.rx

import g.e.b.b

/**
 * A null result means the held NullableVal had no value.
 */
fun <T> b<NullableVal<T>>.currentValue(): T? {
    return u0().value
}
