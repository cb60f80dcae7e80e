/*
 * Passes pairs with a non-null second element, ending showLoadingOnDelay once a value arrives.
 */
package com.quasabex.tingles.base.utils.rx

import io.reactivex.functions.Predicate

internal object HasSecondFilter : Predicate<Pair<Boolean, *>> {
    override fun test(it: Pair<Boolean, *>): Boolean {
        return it.second != null
    }
}
