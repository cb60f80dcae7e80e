/*
 * Orders elements by their ContentCategory value; every element must be a ContentCategory, or the
 * cast throws at runtime.
 */
package com.quasabex.tingles.base.repositories

import com.quasabex.tingles.base.preferences.ContentCategory

class ContentInterestComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return compareValues((first as ContentCategory).value, (second as ContentCategory).value)
    }
}
