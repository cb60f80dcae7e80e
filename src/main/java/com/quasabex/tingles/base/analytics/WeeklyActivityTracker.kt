package com.quasabex.tingles.base.analytics

import com.chibatching.kotpref.bulk
import com.quasabex.tingles.base.messaging.AppBus
import com.quasabex.tingles.data.persistent.preferences.TrackingPreferences
import org.greenrobot.eventbus.Subscribe
import java.util.concurrent.TimeUnit
import kotlin.math.min
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Tracks various weekly user retention analytics.
 *
 * @property appBus App-wide bus for posting tracking events.
 */
@Singleton
class WeeklyActivityTracker @Inject constructor(private val appBus: AppBus) {

    /**
     * Registers on construction so SessionStarted events reach on() with no extra setup.
     */
    init {
        appBus.register(this)
    }

    // A helper guard to only fire once in-between sessions.
    private var scheduled: Boolean = false

    /**
     * Returns the number of sessions recorded in the last
     * 7 days, at most 7.
     */
    private fun countSessionsLastWeek(): Int {
        val lastWeek = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7)
        // Capped at 7. For example, 9 timestamps within the window report 7.
        return min(TrackingPreferences.recentDatesFellAsleep
                .map { it.toLong() }.filter { lastWeek < it }.size, 7)

    }

    /** Was this user installed in the last 7 days. */
    private fun wasActiveLastWeek(): Boolean
            = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7) < TrackingPreferences.installDate

    /** Resets everything. */
    fun resetCounters() {
        // Only the weekly counters are zeroed; the TimesFellAsleep total is left alone.
        appBus.post(TrackingPropertyEvent(TrackingProperty.TimesFellAsleepW1, 0))
        appBus.post(TrackingPropertyEvent(TrackingProperty.TimesFellAsleepWRolling, 0))
    }

    private fun onReset() {
        scheduled = false
        appBus.post(TrackingPropertyEvent(TrackingProperty.TimesFellAsleepWRolling, countSessionsLastWeek()))
    }

    /** Records a user falling asleep. */
    fun recordSession() {
        // Counts at most one sleep per session. onReset clears the guard when SessionStarted
        // arrives.
        if (scheduled) return
        else scheduled = true

        val lastWeek = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7)
        // Timestamps are stored as millisecond strings. Entries older than 7 days are dropped
        // before appending, so the list only holds the last week.
        val newActivityList = TrackingPreferences.recentDatesFellAsleep
                .filter { lastWeek < it.toLong() }.toMutableList()

        newActivityList.add(System.currentTimeMillis().toString())
        TrackingPreferences.bulk {
            recentDatesFellAsleep.clear()
            recentDatesFellAsleep.addAll(newActivityList)
        }

        // Sending generic events
        appBus.post(AnalyticsEvent.FellAsleep())
        appBus.post(IncrementTrackingPropertyEvent(TrackingProperty.TimesFellAsleep, 1.0))

        val sessionCount = countSessionsLastWeek()
        appBus.post(TrackingPropertyEvent(TrackingProperty.TimesFellAsleepWRolling, sessionCount))

        // W1 only changes while the install is under 7 days old, so it keeps the first-week count
        // afterwards.
        if (wasActiveLastWeek()) {
            appBus.post(TrackingPropertyEvent(TrackingProperty.TimesFellAsleepW1, sessionCount))
        }
    }

    @Subscribe
    fun on(event: AnalyticsEvent) {
        when (event) {
            is AnalyticsEvent.SessionStarted -> onReset()
            else -> Unit
        }
    }
}
