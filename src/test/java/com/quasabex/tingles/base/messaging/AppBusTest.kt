/*
 * Checks that separately built AppBus instances act as one bus. A subscriber registered through
 * one receives what another posts, unregistering through either stops delivery, and a sticky event
 * reaches subscribers registered later until it is removed. Sticky events on the default EventBus
 * are cleared before each test so one test's sticky event cannot reach the next.
 */
package com.quasabex.tingles.base.messaging

import com.quasabex.tingles.base.network.NetworkState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppBusTest {
    class Listener {
        val events = mutableListOf<Any>()
        /**
         * With sticky = true, registering delivers the latest sticky NetworkState at once, before
         * any new post.
         */
        @Subscribe(sticky = true) fun on(event: NetworkState) { events += event }
    }

    @Before
    fun clearStickyEvents() = EventBus.getDefault().removeAllStickyEvents()

    @Test
    fun everyAppBusIsTheOneAppBus() {
        // The DI factory builds a new AppBus on each call; an event must still reach them all.
        val listener = Listener()
        // Two separate instances from TimerFactory.newInstance: one registers the listener, the
        // other posts and unregisters it.
        val sender = TimerFactory.newInstance()
        TimerFactory.newInstance().register(listener)
        sender.post(NetworkState.Loading)
        sender.unregister(listener)
        // Idle is posted after the unregister, so only Loading is recorded.
        sender.post(NetworkState.Idle)
        assertEquals(listOf<Any>(NetworkState.Loading), listener.events)
    }

    @Test
    fun stickyEventReachesLaterSubscribersUntilRemoved() {
        val bus = AppBus()
        bus.postSticky(NetworkState.Idle)
        // late receives Idle during register, from the sticky event alone.
        val late = Listener().also { bus.register(it) }
        bus.unregister(late)
        bus.removeStickyEvent(NetworkState.Idle::class.java)
        val later = Listener().also { bus.register(it) }
        bus.unregister(later)
        assertEquals(listOf<Any>(NetworkState.Idle), late.events)
        // The sticky event was removed before later registered, so it received nothing.
        assertNull(later.events.firstOrNull())
    }
}
