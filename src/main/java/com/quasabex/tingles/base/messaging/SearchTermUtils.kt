package com.quasabex.tingles.base.messaging

object SearchTermUtils {
    /** Terms that differ only in case or surrounding blanks search the same. */
    fun areEquivalent(first: String?, second: String?): Boolean =
        first.orEmpty().trim().equals(second.orEmpty().trim(), ignoreCase = true)
}
