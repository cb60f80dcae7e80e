/*
 * True only for 0, the single tick that Observable.timer emits.
 */
package com.quasabex.tingles.base.utils.rx

import io.reactivex.functions.Function

internal object ZeroCheck : Function<Long, Boolean> {
    override fun apply(it: Long): Boolean {
        return it == 0L
    }
}
