/*
 * Opens the Tapping genre from explore's genres page and checks the playlist screen that it leads
 * to. It then checks that play random starts one of that playlist's videos.
 */
package com.quasabex.tingles.main.playlist

import com.quasabex.tingles.AppRule
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.currentScreen
import com.quasabex.tingles.main.has
import com.quasabex.tingles.main.home.MainActivity
import com.quasabex.tingles.main.openExplorePage
import com.quasabex.tingles.main.tap
import com.quasabex.tingles.visibleText
import com.quasabex.tingles.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaylistFragmentTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun aGenreOpenedFromExploreShowsItsDetailsAndVideos() {
        val activity = openTappingFromExplore()
        val screen = activity.window.decorView
        // All three must hold in one check: the current screen is a PlaylistFragment, its
        // description shows, and a video row is present.
        waitUntil("playlist") { activity.currentScreen is PlaylistFragment && "Every kind of tapping." in visibleText(screen) && screen.has("Fast tapping on wood") }
    }

    @Test
    fun playRandomPlaysOneOfThePlaylistsVideos() {
        val activity = openTappingFromExplore()
        val screen = activity.window.decorView
        screen.tap("Play random")
        // These are the genre's videos; which one plays is random, so any of them showing in the
        // player passes.
        val videos = listOf("Fast tapping on wood", "Glass tapping for tingles", "Liquid tapping in glass jars", "Paper crinkles and page turning")
        waitUntil("a video of the playlist playing") { visibleText(activity.findViewById(R.id.player_container)).any { it in videos } }
    }

    /** Launches the main screen and taps the Tapping genre on explore's genres page. */
    private fun openTappingFromExplore(): MainActivity {
        val activity = app.launchMain().get()
        // Page 1 is explore's genres page.
        activity.openExplorePage(1)
        activity.window.decorView.tap("Tapping")
        return activity
    }
}
