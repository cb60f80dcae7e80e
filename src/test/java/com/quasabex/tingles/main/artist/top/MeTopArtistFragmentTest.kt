/*
 * Checks that the home screen's "Your top artists" row reflects local playback history, and that
 * its See all link opens MeTopArtistFragment listing that artist. A playback row for a Rainy Rosa
 * video is written before launch, so the history already holds her when the home screen loads.
 */
package com.quasabex.tingles.main.artist.top

import com.quasabex.tingles.AppRule
import com.quasabex.tingles.data.DatabaseModule
import com.quasabex.tingles.data.persistent.room.entities.ArtistEntry
import com.quasabex.tingles.data.persistent.room.entities.CenterConfigEntry
import com.quasabex.tingles.data.persistent.room.entities.PlaybackConfigEntry
import com.quasabex.tingles.data.persistent.room.entities.VideoEntry
import com.quasabex.tingles.data.persistent.room.entities.VideoPlaybackHistoryEntry
import com.quasabex.tingles.main.currentScreen
import com.quasabex.tingles.main.scrollUntil
import com.quasabex.tingles.main.tap
import com.quasabex.tingles.visibleText
import com.quasabex.tingles.waitUntil
import io.reactivex.schedulers.Schedulers
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MeTopArtistFragmentTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun topArtistsLinkListsTheMostPlayedArtists() {
        val center = CenterConfigEntry(0.5f, 0.5f, 1f)
        val video = VideoEntry("vi-11", "Rain on a tent", "", 600, false,
            ArtistEntry("ar-06", "Rainy Rosa", "", "", null, null), PlaybackConfigEntry(false, center, center))
        // Room refuses the main thread, so the insert runs on the io scheduler, and blockingAwait
        // makes sure the row exists before the app launches.
        DatabaseModule().provideDatabase(RuntimeEnvironment.getApplication()).videoPlaybackDao()
            .insert(VideoPlaybackHistoryEntry("vi-11", null, System.currentTimeMillis(), video, 600))
            .subscribeOn(Schedulers.io()).blockingAwait()

        val activity = app.launchMain().get()
        val screen = activity.window.decorView
        waitUntil("top artists") { "Your top artists" in visibleText(screen) }
        // Scrolls the horizontal row that shows Rainy Rosa until See all comes on screen.
        screen.scrollUntil("Rainy Rosa", "See all", horizontal = true)
        // tap climbs from the text to the nearest clickable parent.
        screen.tap("See all")
        // Both conditions must hold: the top-artist screen is showing and it lists the seeded
        // artist.
        waitUntil("top artist list") { activity.currentScreen is MeTopArtistFragment && "Rainy Rosa" in visibleText(screen) }
    }
}
