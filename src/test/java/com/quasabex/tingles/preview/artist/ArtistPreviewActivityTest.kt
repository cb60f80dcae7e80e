/*
 * Robolectric tests of the artist preview screen, each built from the intent that the main
 * screen's navigator makes for one sample artist. The first test checks that the artist's name
 * shows. It also checks that the profile button starts MainActivity with that artist and finishes
 * the preview. The second test passes true to the navigator and expects no profile button.
 */
package com.quasabex.tingles.preview.artist

import android.view.View
import com.quasabex.tingles.AppRule
import com.quasabex.tingles.R
import com.quasabex.tingles.data.model.ArtistData
import com.quasabex.tingles.main.home.MainActivity
import com.quasabex.tingles.visibleText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ArtistPreviewActivityTest {

    @get:Rule
    val app = AppRule()

    private val artist = ArtistData("ar-01", "Willow Whispers", "http://127.0.0.1:8089/img/ar-01.png",
        "http://127.0.0.1:8089/media/ar-01/preview.mpd", null, null, null)

    @Test
    fun previewShowsTheArtistAndOpensTheirProfile() {
        val navigator = app.launchMain().get().navigator
        // MainActivity is launched only for its navigator; the preview is then built straight from
        // the returned intent.
        val preview = Robolectric.buildActivity(ArtistPreviewActivity::class.java, navigator.showArtistPreview(artist)).setup().get()
        assertTrue("Willow Whispers" in visibleText(preview.window.decorView))

        preview.findViewById<View>(R.id.open_profile_button)!!.performClick()
        val profile = shadowOf(preview).nextStartedActivity
        assertEquals(MainActivity::class.java.name, profile.component!!.className)
        // Only the uuid of the artist read back from the extra is compared.
        assertEquals("ar-01", profile.getParcelableExtra<ArtistData>("extra.artist")!!.uuid)
        assertTrue(preview.isFinishing)
    }

    @Test
    fun fromTheProfileThePreviewHidesItsProfileButton() {
        val navigator = app.launchMain().get().navigator
        val preview = Robolectric.buildActivity(ArtistPreviewActivity::class.java, navigator.showArtistPreview(artist, true)).setup().get()
        assertEquals(View.GONE, preview.findViewById<View>(R.id.open_profile_button)!!.visibility)
    }
}
