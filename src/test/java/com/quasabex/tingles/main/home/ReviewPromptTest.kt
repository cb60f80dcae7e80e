/*
 * Checks that the review dialog is shown once to a listener who qualifies. The qualifying history
 * is seeded before launch: an install date in preferences and a playback history row written
 * straight into the Room database. Sessions are simulated by stopping the screen, advancing the
 * main looper's clock and bringing the screen back, and the shown dialogs are counted after each
 * return.
 */
package com.quasabex.tingles.main.home

import android.os.Looper
import com.quasabex.tingles.AppRule
import com.quasabex.tingles.data.DatabaseModule
import com.quasabex.tingles.data.mapper.ArtistToEntityMapper
import com.quasabex.tingles.data.mapper.VideoToEntityMapper
import com.quasabex.tingles.data.model.ArtistData
import com.quasabex.tingles.data.model.CenterConfig
import com.quasabex.tingles.data.model.PlaybackConfig
import com.quasabex.tingles.data.model.VideoData
import com.quasabex.tingles.data.persistent.preferences.TrackingPreferences
import com.quasabex.tingles.data.persistent.room.entities.VideoPlaybackHistoryEntry
import com.quasabex.tingles.idle
import com.quasabex.tingles.visibleText
import com.quasabex.tingles.waitUntil
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ReviewPromptTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun anActiveListenerIsAskedForAReviewOnce() {
        // Installed five days ago, more than 300 s played today.
        TrackingPreferences.installDate = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(5)
        // One center is reused for both positions of the playback config.
        val center = CenterConfig(0.5f, 0.5f, 1f)
        val video = VideoData("vi-01", null, "Whispered bedtime story", "https://img/v.png", 697, false, false,
            ArtistData("ar-01", "Willow Whispers", "https://img/a.png", "https://v/a.mpd", null, null, null),
            null, null, null, PlaybackConfig(false, center, center))
        val entry = VideoToEntityMapper(ArtistToEntityMapper()).map(video)
        // The row is written with blockingAwait on the io scheduler, so it is stored before
        // launchMain and is already there when the screen reads the history.
        DatabaseModule().provideDatabase(RuntimeEnvironment.getApplication()).videoPlaybackDao()
            .insert(VideoPlaybackHistoryEntry("vi-01", null, System.currentTimeMillis(), entry, 400)).subscribeOn(Schedulers.io()).blockingAwait()

        // This launch is session 1.
        val main = app.launchMain()
        // A new session (2, 3, 4) starts each time the app comes back after more than half an hour away.
        fun comeBackLater() {
            main.pause().stop()
            // Thirty-one minutes passes the half-hour gap, so the return counts as a new session.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31))
            main.restart().resume()
            // Fifty rounds of idling with 20 ms sleeps, about one second in all, give background
            // work time to post its results to the main thread.
            repeat(50) { idle(); Thread.sleep(20) }
        }
        comeBackLater() // session 2: fewer than three sessions
        // No dialog may have been shown yet.
        assertEquals(0, ShadowDialog.getShownDialogs().size)

        comeBackLater() // session 3
        waitUntil("review prompt") { ShadowDialog.getShownDialogs().size == 1 }
        // The dialog's first visible text is its title.
        assertEquals("Enjoying Tingles?", visibleText(ShadowDialog.getLatestDialog().window!!.decorView).first())

        comeBackLater() // session 4: asked less than three days ago
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }
}
