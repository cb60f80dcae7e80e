/*
 * Orders elements by their TriggerCategory value; every element must be a TriggerCategory, or the
 * cast throws.
 */
package com.quasabex.tingles.base.repositories

import com.quasabex.tingles.base.preferences.TriggerCategory

class AsmrPreferenceComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return compareValues((first as TriggerCategory).value, (second as TriggerCategory).value)
    }
}
