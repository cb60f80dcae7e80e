/*
 * Returns the wrapped value; a null value throws, so NonNullFilter must run first.
 */
package com.quasabex.tingles.base.utils.rx

import io.reactivex.functions.Function

internal object ValueUnwrapper: Function<NullableVal<*>, Any> {
    override fun apply(it: NullableVal<*>): Any {
        return it.value!!
    }
}
