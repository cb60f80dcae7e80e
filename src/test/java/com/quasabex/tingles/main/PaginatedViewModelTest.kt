/*
 * Checks paging of the explore artists page's view model. The first page gives 6 artists, and
 * loadNextPage appends a second page for 12, after which no next page is left. One more
 * loadNextPage adds nothing. The view model comes from the fragment's factory with a fresh empty
 * state, and the wait for 6 shows that it loads its first page on its own.
 */
package com.quasabex.tingles.main

import com.airbnb.mvrx.withState
import com.quasabex.tingles.AppRule
import com.quasabex.tingles.main.epoxy.BasicPaginatedResponseViewState
import com.quasabex.tingles.main.home.explore.ExploreFragment
import com.quasabex.tingles.main.home.explore.artist.ExploreListFragment
import com.quasabex.tingles.idle
import com.quasabex.tingles.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaginatedViewModelTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun pagesAppendUntilTheServerGivesNoNextPageThenLoadingStops() {
        val activity = app.launchMain().get()
        activity.openExplorePage(2)
        waitUntil("artists tab") {
            (activity.currentScreen as ExploreFragment).childFragmentManager.fragments.any { it is ExploreListFragment }
        }
        val fragment = (activity.currentScreen as ExploreFragment).childFragmentManager.fragments
            .filterIsInstance<ExploreListFragment>().single()
        val viewModel = fragment.exploreViewModelFactory.create(BasicPaginatedResponseViewState())
        // Sums items across all the sections in state, since each loaded page adds its own
        // section.
        fun artists() = withState(viewModel) { state -> state.items.sumOf { it.items.size } }
        waitUntil("first page") { artists() == 6 }

        viewModel.loadNextPage()
        waitUntil("second page") { artists() == 12 }
        // After the second page, currentPage is 1 and nextPage is null, because the server gave no
        // further token.
        withState(viewModel) { assertEquals(1 to null, it.currentPage to it.nextPage) }

        viewModel.loadNextPage()
        // There is no change to poll for, so a fixed wait followed by idle gives any stray load
        // time to land before the count is checked.
        Thread.sleep(300)
        idle()
        assertEquals(12, artists())
    }
}
