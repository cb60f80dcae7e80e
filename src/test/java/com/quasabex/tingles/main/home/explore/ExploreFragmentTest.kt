/*
 * Opens the explore tab and moves its ViewPager2 through series, genres and artists. It checks
 * that each page shows a known entry and that scrolling the artist list fetches more.
 */
package com.quasabex.tingles.main.home.explore

import androidx.viewpager2.widget.ViewPager2
import com.quasabex.tingles.AppRule
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.has
import com.quasabex.tingles.main.openTab
import com.quasabex.tingles.main.scrollUntil
import com.quasabex.tingles.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExploreFragmentTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun tabsShowSeriesGenresAndArtistsAndTheArtistListLoadsItsSecondPage() {
        val activity = app.launchMain().get()
        val screen = activity.window.decorView
        activity.openTab(R.id.nav_explore)
        waitUntil("series") { screen.has("Originals season 1") }

        val pager = activity.findViewById<ViewPager2>(R.id.viewpager)
        // Page indices follow the tab order: 0 is series, 1 is genres and 2 is artists.
        pager.currentItem = 1
        waitUntil("genres") { screen.has("Deep sleep") }
        pager.currentItem = 2
        // six artists a page: the twelfth comes with the second page
        screen.scrollUntil("Willow Whispers", "Cozy Theo")
    }
}
