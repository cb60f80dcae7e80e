/*
 * Tests search opened from the explore tab: live results while typing, the history shown for an
 * empty query, its limit of five, a repeated term moving to the top, and removing an entry.
 * History is checked both on screen and directly in Room through searchHistoryDao, read on the io
 * scheduler by the io helper.
 */
package com.quasabex.tingles.main.search

import android.view.View
import androidx.appcompat.widget.SearchView
import com.quasabex.tingles.AppRule
import com.quasabex.tingles.data.DatabaseModule
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.has
import com.quasabex.tingles.main.openTab
import com.quasabex.tingles.main.textView
import com.quasabex.tingles.visibleText
import com.quasabex.tingles.waitUntil
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {

    @get:Rule
    val app = AppRule()

    /** Opens search from the explore tab's search field; gives the screen and the search box. */
    private fun openSearch(): Pair<View, SearchView> {
        val activity = app.launchMain().get()
        activity.openTab(R.id.nav_explore)
        waitUntil("explore") { activity.findViewById<View>(R.id.search_field)?.isShown == true }
        activity.findViewById<View>(R.id.search_field).performClick()
        waitUntil("search") { activity.findViewById<SearchView>(R.id.search_view)?.isShown == true }
        return activity.window.decorView to activity.findViewById(R.id.search_view)
    }

    @Test
    fun typedQueryShowsMatchingResultsAndIsStoredInHistory() {
        val (screen, search) = openSearch()
        // With submit false, the results come from typing alone, and no term is stored.
        search.setQuery("rain", false)
        waitUntil("results") { screen.has("Rainy Rosa") }

        // pressing search stores the term; an empty query shows the history
        search.setQuery("rain", true)
        search.setQuery("", false)
        waitUntil("history") { "rain" in visibleText(screen) && !screen.has("Rainy Rosa") }
    }

    @Test
    fun historyKeepsTheNewestFiveARepeatedTermOnTopAndRemovesOne() {
        val (screen, search) = openSearch()
        val history = DatabaseModule().provideDatabase(RuntimeEnvironment.getApplication()).searchHistoryDao()
        // Seven submissions with "tapping" twice give six distinct terms for five places.
        for (term in listOf("rain", "tapping", "brushing", "whisper", "glass", "fabric", "tapping")) {
            search.setQuery(term, true)
            // The first row of getAll is the newest term; waiting for it to match makes each store
            // land before the next submission.
            waitUntil("$term stored") { io { history.getAll().blockingFirst() }.firstOrNull()?.term == term }
        }
        search.setQuery("", false)
        // Newest first: the repeated "tapping" moves to the top, and "rain", the oldest of the six
        // terms, falls out.
        val terms = listOf("tapping", "fabric", "glass", "whisper", "brushing")
        waitUntil("history") { visibleText(screen).containsAll(terms) }
        // Filtering the screen's text keeps its order, so this checks both the order and that
        // "rain" no longer shows.
        assertEquals(terms, visibleText(screen).filter { it in terms + "rain" })

        (screen.textView("glass")!!.parent as View).findViewById<View>(R.id.image).performClick()
        // Clicking the image in the "glass" row's parent removes that entry; "fabric" still
        // showing proves only that one went.
        waitUntil("removed") { "glass" !in visibleText(screen) && "fabric" in visibleText(screen) }
    }

    /** Room refuses the main thread, as the app's callers do. */
    private fun <T : Any> io(block: () -> T): T = Single.fromCallable(block).subscribeOn(Schedulers.io()).blockingGet()
}
