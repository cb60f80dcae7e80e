package com.quasabex.tingles.main.home

import android.content.Intent
import android.net.Uri
import androidx.navigation.Navigation
import com.quasabex.tingles.AppRule
import com.quasabex.tingles.idle
import com.quasabex.tingles.main.R
import com.quasabex.tingles.purchase.promo.PromoCodeRedeemActivity
import com.quasabex.tingles.visibleText
import com.quasabex.tingles.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    @get:Rule
    val app = AppRule()

    private fun launch(link: String) = app.launchMain(Intent(Intent.ACTION_VIEW, Uri.parse(link))).get()

    /**
     * findNavController searches the given view and its parents, so the player container serves as
     * a starting point.
     */
    private fun MainActivity.destination() =
        Navigation.findNavController(findViewById(R.id.player_container)).currentDestination?.id

    @Test
    fun artistLinkOpensTheArtistProfile() {
        val activity = launch("tingles://artist/ar-01")
        waitUntil("artist profile") { activity.destination() == R.id.artist_profile_fragment }
        waitUntil("artist name") { "Willow Whispers" in visibleText(activity.window.decorView) }
    }

    @Test
    fun playlistLinkOpensThePlaylist() {
        val activity = launch("tingles://playlist/pl-01")
        waitUntil("playlist") { activity.destination() == R.id.playlist_fragment }
        waitUntil("playlist title") { "Deep sleep" in visibleText(activity.window.decorView) }
    }

    @Test
    fun videoLinkPlaysTheVideo() {
        val activity = launch("tingles://video/vi-01")
        waitUntil("video playing") { activity.playerConnection.videos.blockingFirst().value?.uuid == "vi-01" }
        waitUntil("video title") { "Whispered bedtime story" in visibleText(activity.window.decorView) }
    }

    @Test
    fun promoLinkOpensTheRedeemScreenWithItsCode() {
        val activity = launch("tingles://promo/TINGLES2021")
        var started: Intent? = null
        // nextStartedActivity removes each intent as it is read, so the first non-null one is
        // kept.
        waitUntil("redeem screen") { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(PromoCodeRedeemActivity::class.java.name, started!!.component!!.className)
        // The code is handed over in the "extra.string.promo_code" extra.
        assertEquals("TINGLES2021", started!!.getStringExtra("extra.string.promo_code"))
    }

    @Test
    fun promoLinkWithAnExpiredCodeKeepsItsErrorOpen() {
        val activity = launch("tingles://promo/SUMMER2019")
        var started: Intent? = null
        waitUntil("redeem screen") { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        // Builds the redeem screen from the captured intent, as the system would on that start.
        Robolectric.buildActivity(PromoCodeRedeemActivity::class.java, started).setup()
        // The dialog must be both showing and contain "Code expired".
        waitUntil("error") { ShadowDialog.getLatestDialog()?.let { it.isShowing && "Code expired" in visibleText(it.window!!.decorView) } == true }
        // Ten rounds of idling and 20 ms sleeps, about 200 ms in all, give any delayed dismissal
        // the chance to run before the check.
        repeat(10) { idle(); Thread.sleep(20) }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun openLinkStaysOnHomeWithoutTheLinkServer() {
        val activity = launch("tingles://open")
        waitUntil("home feed") { "Tingles originals" in visibleText(activity.window.decorView) }
        assertEquals(R.id.home_fragment, activity.destination())
        // Null means the open link started no other activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
