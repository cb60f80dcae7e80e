/*
 * Tests how WeeklyActivityTracker counts nights fallen asleep, watching it through a bus listener.
 * The listener collects tracking-property updates and counts FellAsleep events. The test seeds
 * TrackingPreferences with an install date and two earlier sleep times stored as millisecond
 * strings, then calls recordSession. It checks that repeated calls within one session count once
 * and that entries older than seven days are dropped. It also checks that the rolling weekly
 * figure stops at 7 however many more sessions follow, with a SessionStarted event posted before
 * each one.
 */
package com.quasabex.tingles.base.analytics

import android.app.Application
import com.chibatching.kotpref.Kotpref
import com.quasabex.tingles.base.messaging.AppBus
import com.quasabex.tingles.data.persistent.preferences.TrackingPreferences
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeeklyActivityTrackerTest {
    /**
     * EventBus dispatches by parameter type: the first method gets every TrackingPropertyEvent,
     * and the second sees every AnalyticsEvent but counts only FellAsleep.
     */
    class Listener {
        val properties = mutableListOf<Pair<TrackingProperty<*>, Any?>>()
        var fellAsleep = 0
        @Subscribe fun on(event: TrackingPropertyEvent<*>) { properties += event.property to event.value }
        @Subscribe fun on(event: AnalyticsEvent) { if (event is AnalyticsEvent.FellAsleep) fellAsleep++ }
    }

    private val bus = AppBus()
    private val listener = Listener()
    /**
     * The tracker takes the same bus, and close() unregisters it along with the listener.
     */
    private val tracker = WeeklyActivityTracker(bus)

    @After
    fun close() = listOf(listener, tracker).forEach { bus.unregister(it) }

    @Test
    fun aSleepCountsOncePerSessionAndTheWeekCountsOnlyTheLastSevenDaysUpToSeven() {
        // Kotpref must be initialized before TrackingPreferences is read or written.
        Kotpref.init(RuntimeEnvironment.getApplication())
        val now = System.currentTimeMillis()
        TrackingPreferences.installDate = now - TimeUnit.DAYS.toMillis(2)
        TrackingPreferences.recentDatesFellAsleep.clear()
        TrackingPreferences.recentDatesFellAsleep.add((now - TimeUnit.DAYS.toMillis(8)).toString())
        TrackingPreferences.recentDatesFellAsleep.add((now - TimeUnit.DAYS.toMillis(1)).toString())
        // The listener is registered after seeding, so it records only what recordSession posts.
        bus.register(listener)

        tracker.recordSession()
        // The second call falls in the same session and adds no sleep.
        tracker.recordSession()

        assertEquals(1, listener.fellAsleep)
        // The entry of 8 days ago is dropped; yesterday's and today's are counted.
        assertEquals(2, TrackingPreferences.recentDatesFellAsleep.size)
        // The 8-day-old entry is gone, so yesterday plus today gives 2 for both the rolling and
        // the first-week property, in that order.
        assertEquals(listOf(TrackingProperty.TimesFellAsleepWRolling to 2, TrackingProperty.TimesFellAsleepW1 to 2),
            listener.properties)

        // Six more sessions within the week: the weekly count stops at 7.
        repeat(6) {
            Thread.sleep(2) // each sleep is stored under its own millisecond
            // A new session lets the next recordSession count again: 1 + 6 gives 7 FellAsleep
            // events, and 2 + 6 = 8 stored sleeps report 7 at most.
            bus.post(AnalyticsEvent.SessionStarted())
            tracker.recordSession()
        }
        assertEquals(7, listener.fellAsleep)
        // Only the latest rolling value is checked, which is the capped 7.
        assertEquals(TrackingProperty.TimesFellAsleepWRolling to 7, listener.properties.last { it.first == TrackingProperty.TimesFellAsleepWRolling })
    }
}
