/*
 * Tests the player in the main screen: playing from the home feed, the mini player's pause and
 * play buttons, the sleep timer, collapsing with back, and downloads through VideoDownloadService.
 * Every test calls playFromHome first. It sets activity, which the player and state getters read,
 * and returns only once playback is reported as playing and the motion layout is fully expanded.
 * Main-looper time is advanced with idleFor to make timers run out. Download tests capture the
 * intent the app started the service with and run the service by hand.
 */
package com.quasabex.tingles.main.player

import android.content.Intent
import android.os.Looper
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.RecyclerView
import com.quasabex.tingles.AppRule
import com.quasabex.tingles.drawFramesUntil
import com.quasabex.tingles.idle
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.home.MainActivity
import com.quasabex.tingles.player.download.VideoDownloadService
import com.quasabex.tingles.player.service.SessionTransportControls
import com.quasabex.tingles.visibleText
import com.quasabex.tingles.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The Config below applies the SessionTransportControls shadow to every test in the class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SessionTransportControls::class])
class PlayerFragmentTest {

    @get:Rule
    val app = AppRule()

    private lateinit var activity: MainActivity
    private val player get() = activity.findViewById<View>(R.id.player_container)
    /**
     * This stays null until the connection has a playback state, so comparisons with a state
     * constant are false until then.
     */
    private val state get() = activity.playerConnection.playbackState?.state

    @Test
    fun videoFromTheHomeFeedPlaysInThePlayer() {
        playFromHome("Whispered bedtime story")
        assertTrue("Whispered bedtime story" in visibleText(player))
        assertEquals("Willow Whispers", player.findViewById<TextView>(R.id.artist_name).text)
    }

    @Test
    fun miniPlayerPausesAndResumesThroughTheMediaSession() {
        playFromHome("Whispered bedtime story")
        player.findViewById<View>(R.id.pause_button).performClick()
        waitUntil("paused") { state == PlaybackStateCompat.STATE_PAUSED }
        // exo_play is the full player's play control; the test waits until it is shown and laid
        // out with a width before resuming from the mini player.
        val play = player.findViewById<View>(R.id.exo_play)
        drawFramesUntil(activity.window.decorView, "the full player's play button") { play.isShown && play.width > 0 }
        player.findViewById<View>(R.id.play_button).performClick()
        waitUntil("playing again") { state == PlaybackStateCompat.STATE_PLAYING }
    }

    @Test
    fun sleepTimerPausesPlaybackWhenItRunsOut() {
        playFromHome("Lullaby humming for sleep") // 18 minutes long
        player.findViewById<View>(R.id.sleep_timer_button).performClick()
        waitUntil("sleep timer dialog") { ShadowDialog.getLatestDialog() != null }
        click(ShadowDialog.getLatestDialog().window!!.decorView, "15 minutes")
        waitUntil("timer label") { player.findViewById<TextView>(R.id.sleep_timer_text).text == "15 min left" }
        // Fourteen minutes in, the 15-minute timer has not fired and the 18-minute video has not
        // ended, so playback must still be on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(14))
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state)
        // The fifteenth minute runs the timer out, and the pause cannot come from the video's end,
        // which is three minutes later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        waitUntil("paused by the timer") { state == PlaybackStateCompat.STATE_PAUSED }
    }

    @Test
    fun choosingStopPlayingCancelsARunningSleepTimer() {
        playFromHome("Lullaby humming for sleep") // 18 minutes long
        player.findViewById<View>(R.id.sleep_timer_button).performClick()
        waitUntil("sleep timer dialog") { ShadowDialog.getLatestDialog() != null }
        val timerDialog = ShadowDialog.getLatestDialog()
        click(timerDialog.window!!.decorView, "15 minutes")
        player.findViewById<View>(R.id.loop_button).performClick()
        // The comparison is by identity, so the wait ends once a dialog other than the timer's is
        // the latest one.
        waitUntil("loop dialog") { ShadowDialog.getLatestDialog() !== timerDialog }
        click(ShadowDialog.getLatestDialog().window!!.decorView, "Stop playing")
        // Sixteen minutes passes the 15-minute timer yet stays short of the 18-minute video, so
        // still playing shows the timer was cancelled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(16))
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state)
    }

    @Test
    fun backCollapsesTheExpandedPlayerAndTheNextBackLeaves() {
        playFromHome("Whispered bedtime story")
        val motion = player.findViewById<MotionLayout>(R.id.player_motion_layout)
        activity.onBackPressed()
        // Collapsed means the collapsed state with progress 0; the first back only collapses the
        // player, and the activity stays.
        drawFramesUntil(activity.window.decorView, "collapsed") { motion.currentState == R.id.collapsed && motion.progress == 0f }
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun downloadCompletesIntoAFileAndRemovingItDeletesIt() {
        playFromHome("Whispered bedtime story")
        // The download is expected at this path under the app's files directory, named by the
        // video's uuid.
        val file = File(RuntimeEnvironment.getApplication().filesDir, "downloaded_vids/vi-01")
        val text = player.findViewById<TextView>(R.id.download_state_text)
        player.findViewById<View>(R.id.download_button).performClick()
        // Start id 1 is what stopSelfId is compared against below.
        val service = Robolectric.buildService(VideoDownloadService::class.java, nextService()).create().startCommand(0, 1).get()
        // Idle again, the service stops itself.
        waitUntil("downloaded") { text.text == "Downloaded" && shadowOf(service).stopSelfId == 1 }
        assertEquals(4096L, file.length())

        // With the video downloaded, the same button now opens a dialog to delete it.
        player.findViewById<View>(R.id.download_button).performClick()
        waitUntil("delete dialog") { ShadowDialog.getLatestDialog() != null }
        click(ShadowDialog.getLatestDialog().window!!.decorView, "Delete")
        // A stopped service is created anew for the removal; started in the foreground, it must show its notification.
        val remover = Robolectric.buildService(VideoDownloadService::class.java, nextService()).create().startCommand(0, 2).get()
        // A non-zero id means the service has posted a foreground notification.
        assertNotEquals(0, shadowOf(remover).lastForegroundNotificationId)
        // stopSelfId 2 matches this second start, so the remover stopped itself after its own
        // command.
        waitUntil("removed") { text.text == "Download" && !file.exists() && shadowOf(remover).stopSelfId == 2 }
    }

    @Test
    fun downloadThatCannotReachTheServerShowsRetry() {
        playFromHome("Whispered bedtime story")
        // The server is stopped only after playback has started, so only the download request
        // fails.
        app.server.stop()
        player.findViewById<View>(R.id.download_button).performClick()
        Robolectric.buildService(VideoDownloadService::class.java, nextService()).create().startCommand(0, 1)
        waitUntil("failed") { player.findViewById<TextView>(R.id.download_state_text).text == "Retry" }
        // A failed download leaves no file behind.
        assertFalse(File(RuntimeEnvironment.getApplication().filesDir, "downloaded_vids/vi-01").exists())
    }

    /** The intent the app started the download service with, which the system would hand to that service. */
    private fun nextService(): Intent {
        var intent: Intent? = null
        waitUntil("download service started") {
            intent = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }
                .firstOrNull { it.component?.className == VideoDownloadService::class.java.name }
            intent != null
        }
        // Each call takes the next matching intent and drops any other started services it passes
        // over.
        return intent!!
    }

    /** Launches the main screen, scrolls the home feed to the video titled [title], taps it and waits for playback and the expanded player. */
    private fun playFromHome(title: String) {
        activity = app.launchMain().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        var position = 0
        waitUntil(title) {
            // Each check scrolls one position further, clamped to the last item; with no adapter
            // the count is taken as 1, so the scroll stays at 0. For 10 items, the checks scroll
            // to 0, 1, … 9 and then stay at 9.
            list.scrollToPosition(minOf(position++, (list.adapter?.itemCount ?: 1) - 1))
            idle()
            find(list, title) != null
        }
        click(list, title)
        // The tap must have started playback before the player is checked.
        waitUntil("playing") { state == PlaybackStateCompat.STATE_PLAYING }
        val motion = player.findViewById<MotionLayout>(R.id.player_motion_layout)
        drawFramesUntil(activity.window.decorView, "expanded") { motion.currentState == R.id.expanded && motion.progress == 1f }
    }

    private fun click(root: View, text: String) {
        var view: View = find(root, text)!!
        // Climbs from the matching text to the nearest ancestor with a click listener, so a row or
        // button that wraps a label can be clicked by its text.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        // idle lets the work posted by the click run.
        idle()
    }

    /**
     * Searches depth first in child order and returns the first text view whose text equals text
     * exactly, or null.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
