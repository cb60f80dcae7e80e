/*
 * Represents a playback timer as either a countdown of fixed length or an autoplay-next mode, and
 * gives each a short label through describe.
 */
package com.quasabex.tingles.player.service

import android.os.SystemClock
import java.util.concurrent.TimeUnit
import kotlin.math.max

sealed class PlaybackTimer {
    class DurationTimer(val durationMs: Long) : PlaybackTimer() {
        /**
         * The end is fixed at construction on the monotonic elapsed-realtime clock, so the
         * countdown starts when the object is made; remainingMs stops at zero once the end passes.
         */
        private val endTimeMs = SystemClock.elapsedRealtime() + durationMs
        val remainingMs: Long get() = max(endTimeMs - SystemClock.elapsedRealtime(), 0)

        /**
         * Equality and the hash use only durationMs, so two timers of the same length created at
         * different times are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DurationTimer) return false

            if (durationMs != other.durationMs) return false

            return true
        }

        override fun hashCode(): Int {
            return durationMs.hashCode()
        }

        override fun toString(): String {
            return "Enabled(durationMs=$durationMs)"
        }
    }

    object AutoplayNext : PlaybackTimer()

    /**
     * Minutes are truncated: 90000 ms gives "1 minutes".
     */
    fun describe() = when(this) {
        is DurationTimer -> "${TimeUnit.MILLISECONDS.toMinutes(durationMs).toInt()} minutes"
        is AutoplayNext -> "Autoplay Next"
    }
}
