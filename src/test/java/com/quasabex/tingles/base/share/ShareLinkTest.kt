/*
 * Checks the share flow end to end. A video deep link opens MainActivity playing that video. The
 * player's share button then starts a chooser whose text is a link DeepLinkResolver accepts as an
 * open link. Launching that link after another video has started must bring the shared video back.
 * Each wait polls the player connection's current video uuid.
 */
package com.quasabex.tingles.base.share

import android.content.Intent
import android.net.Uri
import android.view.View
import com.quasabex.tingles.AppRule
import com.quasabex.tingles.base.services.DeepLinkResolver
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.home.MainActivity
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
class ShareLinkTest {

    @get:Rule
    val app = AppRule()

    private fun launch(link: String) = app.launchMain(Intent(Intent.ACTION_VIEW, Uri.parse(link))).get()

    /**
     * Takes the current value of the player's video stream; it is null when no video is loaded.
     */
    private fun MainActivity.playing() = playerConnection.videos.blockingFirst().value?.uuid

    @Test
    fun sharedVideoLinkOpensThatVideo() {
        val activity = launch("tingles://video/vi-02")
        val player = activity.findViewById<View>(R.id.player_container)
        waitUntil("video in the player") { activity.playing() == "vi-02" && "Whispered tarot reading" in visibleText(player) }
        player.findViewById<View>(R.id.share_button).performClick()
        var chooser: Intent? = null
        // nextStartedActivity removes each intent as it is read, so the first non-null one is kept
        // in chooser rather than read twice.
        waitUntil("share dialog") { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        // The link sits as EXTRA_TEXT inside the chooser's wrapped EXTRA_INTENT; each !! fails the
        // test if a step is missing.
        val link = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The link is passed as the assertion message, so a failure shows which link was rejected.
        assertTrue(link, DeepLinkResolver.isOpenLink(Uri.parse(link)))

        // Another video plays before the link is opened, so the link itself must bring the shared one back.
        val other = launch("tingles://video/vi-01")
        waitUntil("other video") { other.playing() == "vi-01" }
        val opened = launch(link)
        waitUntil("shared video from the link") { opened.playing() == "vi-02" }
    }
}
