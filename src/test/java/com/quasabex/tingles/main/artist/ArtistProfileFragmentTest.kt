/*
 * UI tests for the artist profile opened from explore's artists page. The profile must become the
 * current screen and show a known video after scrolling. Play random must put one of the artist's
 * two known videos in the player. Both tests start through openTappingTomFromExplore, which
 * scrolls the artists list from its first entry to Tapping Tom and taps it.
 */
package com.quasabex.tingles.main.artist

import com.quasabex.tingles.AppRule
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.currentScreen
import com.quasabex.tingles.main.home.MainActivity
import com.quasabex.tingles.main.openExplorePage
import com.quasabex.tingles.main.scrollUntil
import com.quasabex.tingles.main.tap
import com.quasabex.tingles.visibleText
import com.quasabex.tingles.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ArtistProfileFragmentTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun anArtistOpenedFromExploreShowsTheProfileAndVideos() {
        val activity = openTappingTomFromExplore()
        val screen = activity.window.decorView
        waitUntil("profile") { activity.currentScreen is ArtistProfileFragment }
        // Finds the list that shows the artist description, then scrolls it half a screen at a
        // time until the video title appears.
        screen.scrollUntil("Wood, glass and plastic tapping at every speed.", "Glass tapping for tingles")
    }

    @Test
    fun playRandomPlaysOneOfTheArtistsVideos() {
        val activity = openTappingTomFromExplore()
        activity.window.decorView.tap("Play random")
        waitUntil("a video of the artist playing") {
            // Either title counts, because the choice of video is random.
            visibleText(activity.findViewById(R.id.player_container)).any { it == "Fast tapping on wood" || it == "Glass tapping for tingles" }
        }
    }

    /** Launches the main screen and taps Tapping Tom, the second row of explore's artists page. */
    private fun openTappingTomFromExplore(): MainActivity {
        val activity = app.launchMain().get()
        activity.openExplorePage(2)
        // "Willow Whispers" is the entry that identifies the artists list to scroll.
        activity.window.decorView.scrollUntil("Willow Whispers", "Tapping Tom")
        activity.window.decorView.tap("Tapping Tom")
        return activity
    }
}
