package com.quasabex.tingles.base.events

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
open class Event<out T>(private val content: T) {

    private var hasBeenHandled = false

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        // Only the first call returns the content; every later call returns null.
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only an exact Event class matches, so a subclass instance never equals an Event even
        // with the same content.
        if (Event::class.java != other?.javaClass) return false

        other as Event<*>

        if (content != other.content) return false
        // A consumed event stops equaling an unconsumed one that holds the same content.
        if (hasBeenHandled != other.hasBeenHandled) return false

        return true
    }

    override fun hashCode(): Int {
        return (content?.hashCode() ?: 0) * 31 + hasBeenHandled.hashCode()
    }
}
