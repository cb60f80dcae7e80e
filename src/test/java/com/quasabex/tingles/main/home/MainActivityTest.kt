package com.quasabex.tingles.main.home

import androidx.recyclerview.widget.RecyclerView
import com.quasabex.tingles.AppRule
import com.quasabex.tingles.main.R
import com.quasabex.tingles.data.persistent.preferences.UserPreferences
import com.quasabex.tingles.onboarding.WelcomeActivity
import com.quasabex.tingles.visibleText
import com.quasabex.tingles.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
        val screen = activity.window.decorView
        waitUntil("home feed") { "Genres" in visibleText(screen) }

        activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_nav)
            .selectedItemId = R.id.nav_explore
        waitUntil("explore tab") { visibleText(screen).take(4) == listOf("Explore", "Series", "Genres", "Artists") }
    }

    @Test
    fun userWhoHasNotSeenTheWelcomeIsSentThere() {
        UserPreferences.welcomeSeen = false
        val activity = app.launchMain().get()
        assertTrue(activity.isFinishing)
        assertEquals(WelcomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
