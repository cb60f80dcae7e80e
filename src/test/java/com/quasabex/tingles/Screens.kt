package com.quasabex.tingles

import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import androidx.media.MediaBrowserServiceCompat
import androidx.work.impl.WorkManagerImpl
import com.quasabex.stubs.content.ContentServer
import com.quasabex.tingles.data.persistent.preferences.UserPreferences
import com.quasabex.tingles.main.home.MainActivity
import com.quasabex.tingles.player.service.PlayerService
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The app as a returning user meets it: the content stand-in server runs, the welcome is seen, and
 * binding to the player service reaches the app's own PlayerService, as the system would hand it.
 */
class AppRule : ExternalResource() {
    val server = ContentServer()
    lateinit var playerService: PlayerService
    private val launched = mutableListOf<ActivityController<MainActivity>>()

    override fun before() {
        server.start()
        UserPreferences.welcomeSeen = true
        val app = RuntimeEnvironment.getApplication()
        // Robolectric creates manifest providers only on demand; on a device this one runs at start.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "${app.packageName}.lifecycle-process")
        playerService = Robolectric.buildService(PlayerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayerService::class.java),
            playerService.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)))
    }

    override fun after() {
        server.stop()
        // Each test creates the application again; WorkManager keeps its one instance per JVM.
        WorkManagerImpl.setDelegate(null)
        // The process lifecycle outlives the test's application: leaving the screens stops it.
        launched.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    fun launchMain(intent: Intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { launched += it; idle() }
}

/** Runs the main looper until [done] holds, giving the io threads (network, Room) time; fails after 30 s (a machine busy with other test JVMs can be slow). */
fun waitUntil(what: String = "condition", done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (true) {
        idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(20)
    }
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Like [waitUntil], but runs the looper a frame at a time and draws [screen] each frame as a display would: Robolectric
 * draws no window, and a MotionLayout (the player's expand and collapse) moves only as it is drawn.
 */
fun drawFramesUntil(screen: View, what: String = "condition", done: () -> Boolean) {
    val frame = Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888))
    waitUntil(what) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        screen.draw(frame)
        done()
    }
}

/** The texts of the shown TextViews under [view], in layout order. */
fun visibleText(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleText(view.getChildAt(it)) }
    else -> emptyList()
}
