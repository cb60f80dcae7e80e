/*
 * Exercises the tabs of the your-videos section: liked, recent and downloaded videos. Each test
 * plays videos by delivering a video deep link to the running main screen, acts in the expanded
 * player, then switches to the section with yourVideos and reads the current page. The lateinit
 * controller is set at the top of each test. The getters look their views up anew on every read,
 * so they follow the controller's current activity.
 */
package com.quasabex.tingles.main.home.your_videos

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.quasabex.tingles.AppRule
import com.quasabex.tingles.main.scrollUntil
import com.quasabex.tingles.main.tap
import com.quasabex.tingles.main.textView
import com.quasabex.tingles.player.service.SessionTransportControls
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.home.MainActivity
import com.quasabex.tingles.player.download.VideoDownloadService
import com.quasabex.tingles.purchase.premiumproducts.PremiumProductsActivity
import com.quasabex.tingles.drawFramesUntil
import com.quasabex.tingles.idle
import com.quasabex.tingles.visibleText
import com.quasabex.tingles.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class YourVideosTest {

    @get:Rule
    val app = AppRule()

    private lateinit var main: ActivityController<MainActivity>
    private val screen get() = main.get().window.decorView
    private val player get() = main.get().findViewById<View>(R.id.player_container)
    private val page get() = main.get().findViewById<View>(R.id.viewpager)

    /** Opens tingles://video/[uuid] in the main screen, waits for the expanded player to show [title], not yet liked. */
    private fun play(uuid: String, title: String) {
        main.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("tingles://video/$uuid")))
        // Waiting for "Like" rather than "Liked" confirms the video is not yet liked, so the
        // test's own tap decides its state.
        drawFramesUntil(screen, "player shows $title") { visibleText(player).let { title in it && "Like" in it } }
    }

    /** Opens the options of the row showing [title] and returns the popup's list. */
    private fun optionsOf(title: String): ListView {
        // The loop climbs from the title's text view through its parents until a view holds a
        // more_button, and that view is taken as the row; the !! fails when no view shows the
        // title.
        var row: View = page.textView(title)!!
        while (row.findViewById<View>(R.id.more_button) == null) row = row.parent as View
        row.findViewById<View>(R.id.more_button).performClick()
        idle()
        // The options open as a popup window, which the application shadow records as its latest
        // one.
        val content = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // The popup's content is either the list itself or a group whose first child is the list.
        return content as? ListView ?: (content as ViewGroup).getChildAt(0) as ListView
    }

    private fun yourVideos(tab: Int) {
        main.get().findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.nav_your_videos
        // Waits for the tabs, which appear only once the section is shown after the menu
        // selection.
        waitUntil("your videos") { main.get().findViewById<TabLayout>(R.id.tabs) != null }
        // Tab 0 lists liked videos, 1 lists recents and 2 lists downloads, as the tests below use
        // them.
        main.get().findViewById<TabLayout>(R.id.tabs).getTabAt(tab)!!.select()
    }

    @Test
    fun likingAVideoListsItAndUnlikingRemovesIt() {
        main = app.launchMain()
        play("vi-01", "Whispered bedtime story")
        player.tap("Like")
        yourVideos(0)
        waitUntil("liked row") { "Willow Whispers • 11 min" in visibleText(page) }

        val options = optionsOf("Whispered bedtime story")
        assertEquals("Remove from liked videos", options.adapter.getItem(0).toString())
        // The item is clicked at position 0 with no item view, so the option has to act on the
        // position alone.
        options.performItemClick(null, 0, 0)
        waitUntil("liked list empty") { "Videos you like will appear here" in visibleText(page) }
        // This is checked after the placeholder appears, so the row is gone and not merely still
        // loading.
        assertFalse("Willow Whispers • 11 min" in visibleText(page))
    }

    /**
     * The Config below registers SessionTransportControls as a Robolectric shadow for this test
     * only.
     */
    @Test
    @Config(shadows = [SessionTransportControls::class])
    fun aPlayedVideoShowsInRecents() {
        main = app.launchMain()
        play("vi-02", "Whispered tarot reading")
        yourVideos(1)
        waitUntil("recent row") { "Willow Whispers • 13 min" in visibleText(page) }
    }

    @Test
    fun aFreeUsersFourthLikedVideoIsLockedAndOpensThePremiumProducts() {
        main = app.launchMain()
        for ((uuid, title) in listOf("vi-01" to "Whispered bedtime story", "vi-02" to "Whispered tarot reading",
                "vi-03" to "Fast tapping on wood", "vi-05" to "Lullaby humming for sleep")) {
            play(uuid, title)
            player.tap("Like")
            // Waiting for "Liked" before playing the next video makes sure each like has been
            // taken before the player moves on.
            waitUntil("liked $title") { "Liked" in visibleText(player) }
        }
        yourVideos(0)
        page.scrollUntil("Lullaby humming for sleep", "Whispered bedtime story")
        waitUntil("four liked rows") { "Whispered bedtime story" in visibleText(page) }

        // The video liked first is the one tapped; for a free user the tap opens the premium
        // products screen instead of playing.
        page.tap("Whispered bedtime story")
        assertEquals(PremiumProductsActivity::class.java.name, shadowOf(main.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun aDownloadedVideoShowsItsState() {
        main = app.launchMain()
        play("vi-03", "Fast tapping on wood")
        player.tap("Download")
        var request: Intent? = null
        // Takes started services from the application shadow until one targets
        // VideoDownloadService. generateSequence ends at the first null, and any other services
        // met on the way are dropped.
        waitUntil("download requested") {
            request = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }
                .firstOrNull { it.component?.className == VideoDownloadService::class.java.name }
            request != null
        }
        // Robolectric does not run started services, so the test builds the service with the
        // captured intent and calls onStartCommand with flags 0 and start id 1.
        Robolectric.buildService(VideoDownloadService::class.java, request).create().startCommand(0, 1)
        yourVideos(2)
        waitUntil("downloaded row") { page.textView("Tapping Tom • 14 min") != null &&
            main.get().findViewById<View>(R.id.download_state_icon).isShown }
        val icon = main.get().findViewById<android.widget.ImageView>(R.id.download_state_icon).drawable
        // createdFromResId shows which drawable resource the icon was created from, here the small
        // successful-download icon.
        assertEquals(R.drawable.ic_download_successful_small, shadowOf(icon).createdFromResId)
    }
}
