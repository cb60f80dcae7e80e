/*
 * Passes only pairs carrying a non-null second element, dropping the placeholder emissions.
 */
package com.quasabex.tingles.base.utils.rx

import io.reactivex.functions.Predicate

internal object HasSecondFilterAlt : Predicate<Pair<Boolean, *>> {
    override fun test(it: Pair<Boolean, *>): Boolean {
        return it.second != null
    }
}
