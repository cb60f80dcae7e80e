/*
 * Drives the main screen under Robolectric through AppRule, which gives each test a launchMain
 * controller and a content server that the feed loads from. Each test launches the activity and
 * then waits on what is visibly drawn. The tests cover the home feed and the explore tab, the
 * error placeholder and its retry, the subscription countdown banner, and the redirect of a user
 * who has not seen the welcome. Anything that shapes the launch, such as the server, the purchaser
 * state or the welcome flag, is set before launchMain is called.
 */
package com.quasabex.tingles.main.home

import android.view.View
import com.quasabex.stubs.content.ContentServer
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.quasabex.tingles.AppRule
import com.quasabex.tingles.TinglesApplication
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.has
import com.quasabex.tingles.data.persistent.preferences.UserPreferences
import com.quasabex.tingles.onboarding.WelcomeActivity
import com.quasabex.tingles.visibleText
import com.quasabex.tingles.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.PeriodType
import com.revenuecat.purchases.PurchaserInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.Store
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun launcherShowsTheHomeFeedAndSwitchesTabs() {
        val activity = app.launchMain().get()
        // get() on the controller gives the activity, and it must already be RESUMED before any of
        // its views are read.
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        // The application and the screen are injected from the one graph: one repository for both.
        assertSame((activity.application as TinglesApplication).monetizationRepository, activity.monetizationRepository)
        val screen = activity.window.decorView
        // The feed's first modules: the originals with their videos, then, a scroll on, the genres.
        waitUntil("home feed") { visibleText(screen).containsAll(listOf("Tingles originals", "Whispered bedtime story")) }
        val feed = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Each time the check finds no "Genres", it scrolls the list by half its height, so
        // repeated checks walk down the feed until that module comes into view.
        waitUntil("genres") { screen.has("Genres").also { if (!it) feed.scrollBy(0, feed.height / 2) } }

        activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_nav)
            .selectedItemId = R.id.nav_explore
        // Only the first five visible texts are compared, in order: the tab's heading, the search
        // field's hint and the three page titles.
        waitUntil("explore tab") { visibleText(screen).take(5) == listOf("Explore", "Search artists, videos, triggers", "Series", "Genres", "Artists") }
    }

    @Test
    fun feedThatCannotLoadShowsTryAgainWhichReloadsIt() {
        // Stopping the server before launch makes the first feed load fail, so the screen falls
        // back to its placeholder.
        app.server.stop()
        val activity = app.launchMain().get()
        val screen = activity.window.decorView
        waitUntil("error placeholder") { "Try again" in visibleText(screen) }

        // A new server is started only after the placeholder shows, so the retry has something to
        // answer it; the finally block stops it even when the wait fails.
        val server = ContentServer().start()
        try {
            activity.findViewById<View>(R.id.button_empty).performClick()
            waitUntil("home feed") { "Tingles originals" in visibleText(screen) }
        } finally {
            server.stop()
        }
    }

    @Test
    fun subscriptionThatWillNotRenewShowsItsCountdownUntilDismissed() {
        // The extra hour keeps more than three whole days remaining while the screen builds its
        // banner, so the text still reads 3 days.
        val inThreeDays = Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(3) + TimeUnit.HOURS.toMillis(1))
        // The purchaser state must be set before launchMain because the banner is derived from it
        // when the screen starts.
        Purchases.sharedInstance.setPurchaserInfoForTesting(PurchaserInfo(EntitlementInfos(mapOf("premium" to
            EntitlementInfo("premium", true, false, PeriodType.NORMAL, inThreeDays, Store.PLAY_STORE, "premium_yearly")))))
        val activity = app.launchMain().get()
        val screen = activity.window.decorView
        waitUntil("countdown") { "Your subscription expires in 3 days." in visibleText(screen) }

        activity.findViewById<View>(R.id.dismiss_banner_button).performClick()
        // After the dismiss click, the countdown container is no longer shown.
        assertFalse(activity.findViewById<View>(R.id.trial_countdown_timer_container).isShown)
    }

    @Test
    fun userWhoHasNotSeenTheWelcomeIsSentThere() {
        UserPreferences.welcomeSeen = false
        val activity = app.launchMain().get()
        // nextStartedActivity hands back the intent the activity started, which must target the
        // welcome screen.
        assertTrue(activity.isFinishing)
        assertEquals(WelcomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
