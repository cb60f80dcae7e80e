package com.quasabex.tingles

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import androidx.media.MediaBrowserServiceCompat
import com.quasabex.tingles.data.persistent.preferences.UserPreferences
import com.quasabex.tingles.player.service.PlayerService
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import com.quasabex.stubs.content.ContentServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README, "Start"), not a test: like a phone's launcher it has the application
 * of the manifest created on the content stand-in server and opens the launcher activity, or the
 * one named by -Dactivity (with -Ddata as the intent's data, e.g. a tingles:// link). It writes
 * the screen to target/screen.png and prints the screen's visible text. The normal test run
 * leaves it out (pom.xml); run it with: mvn -B test -Dtest=StartApp [-Dactivity=...] [-Ddata=...]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // As on a device, binding to the player service reaches the app's own PlayerService.
        val player = Robolectric.buildService(PlayerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayerService::class.java),
            player.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)))
        // -Dreturning: a user who has been through the welcome before.
        if (System.getProperty("returning") != null) UserPreferences.welcomeSeen = true
        val intent = System.getProperty("activity").orEmpty().let { name ->
            if (name.isNotEmpty()) Intent(Intent.ACTION_VIEW).setClassName(app, name)
            else Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName).let {
                val launcher = app.packageManager.queryIntentActivities(it, 0).first().activityInfo
                it.setClassName(launcher.packageName, launcher.name)
            }
        }
        System.getProperty("data").orEmpty().takeIf { it.isNotEmpty() }?.let { intent.data = Uri.parse(it) }

        var activity = start(intent)
        // An activity that finishes at once and opens another (a fresh install's welcome) hands on to it.
        while (activity.isFinishing) activity = start(shadowOf(activity).nextStartedActivity ?: break)
        val activityClass = activity.javaClass

        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val png = File("target/screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        println("Started ${app.javaClass.name}, showing ${activityClass.name}${intent.data?.let { " ($it)" } ?: ""}")
        println("Screen: ${png.absolutePath}")
        println("Visible text:")
        visibleText(screen).forEach { println("  $it") }
    }

    private fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        // Gives the content server's answers time to arrive and show.
        repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        return activity
    }

    companion object {
        private val server = ContentServer()

        @BeforeClass @JvmStatic
        fun startServer() {
            server.start()
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }
}
