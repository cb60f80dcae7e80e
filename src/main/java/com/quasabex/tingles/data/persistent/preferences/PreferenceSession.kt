/*
 * Process-wide in-memory flag and string set; getItems hands out the live set itself, and reset
 * turns the flag off and empties it.
 */
package com.quasabex.tingles.data.persistent.preferences

object PreferenceSession {
    private val items = mutableSetOf<String>()
    private var enabled = false

    fun getItems(): Set<String> = items
    fun isEnabled(): Boolean = enabled

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    fun reset() {
        enabled = false
        items.clear()
    }
}
