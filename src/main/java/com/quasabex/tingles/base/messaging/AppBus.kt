package com.quasabex.tingles.base.messaging

import org.greenrobot.eventbus.EventBus
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's event bus: every AppBus posts to and registers on EventBus's default bus, so all
 * instances share one bus. Subscribers mark their handlers with @Subscribe.
 */
@Singleton
class AppBus @Inject constructor() {
    private val bus: EventBus get() = EventBus.getDefault()

    fun post(event: Any) = bus.post(event)

    /** Kept for later subscribers until removed or replaced by another event of its class. */
    fun postSticky(event: Any) = bus.postSticky(event)

    fun <T> removeStickyEvent(eventType: Class<T>): T? = bus.removeStickyEvent(eventType)

    /** Registering twice is ignored. */
    fun register(subscriber: Any) {
        if (!bus.isRegistered(subscriber)) bus.register(subscriber)
    }

    fun unregister(subscriber: Any) = bus.unregister(subscriber)

    // Other names the callers use for the same calls.
    fun publish(event: Any) = post(event)
    fun send(event: Any) = post(event)
    fun accept(event: Any) = post(event)
    fun publishSticky(event: Any) = postSticky(event)
    fun subscribeToAllEvents(subscriber: Any) = register(subscriber)
    fun unsubscribe(subscriber: Any) = unregister(subscriber)
}
