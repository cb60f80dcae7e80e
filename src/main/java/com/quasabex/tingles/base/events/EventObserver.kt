/*
 * Unwraps each Event from a LiveData and runs the callback only with content that no earlier
 * reader has taken.
 */
package com.quasabex.tingles.base.events

import androidx.lifecycle.Observer

class EventObserver<T>(
        private val onEventUnconsumedContent: (T) -> Unit
) : Observer<Event<T?>> {

    override fun onChanged(t: Event<T?>?) {
        t?.getContentIfNotHandled()?.let {
            onEventUnconsumedContent(it)
        }
    }
}
