/*
 * Checks that GlideHelper.withContext gives a TinglesRequestManager that loads a drawable resource
 * into an ImageView. A RequestListener records success or failure in local variables. The test
 * then pumps the Robolectric main looper in 10 ms steps until a callback fires or ten seconds
 * pass. Glide's singleton is torn down after each test, so later tests get a fresh instance.
 */
package com.quasabex.tingles.common.glide

import android.app.Application
import android.graphics.drawable.Drawable
import android.os.Looper
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.quasabex.tingles.main.R
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GlideHelperTest {

    @After
    fun tearDown() = Glide.tearDown()

    @Test
    fun requestManagerIsTinglesAndLoadsResourceIntoImageView() {
        val context = RuntimeEnvironment.getApplication()
        val imageView = ImageView(context)
        var failure: GlideException? = null
        var ready = false
        // The declared type makes the compiler check that withContext returns
        // TinglesRequestManager.
        val manager: TinglesRequestManager = GlideHelper.withContext(context)
        // A fixed 8 by 8 size means Glide need not wait for the ImageView, which is never laid
        // out, to report a size.
        manager.load(R.drawable.background_gray_circle)
            .override(8, 8)
            .listener(object : RequestListener<Drawable> {
                // Returning false lets Glide go on to apply its normal error handling to the
                // target.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    failure = e; ready = true; return false
                }
                // Returning false lets Glide set the drawable on the ImageView itself, which the
                // last assertion checks.
                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    ready = true; return false
                }
            })
            .into(imageView)

        val deadline = System.currentTimeMillis() + 10_000
        while (!ready && System.currentTimeMillis() < deadline) {
            // Glide hands results back on the main thread, so the paused Robolectric looper must
            // be run for the listener to fire.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // ready stays false only if the ten-second deadline passed without any callback.
        assertTrue(ready)
        assertNull(failure)
        // A drawable on the view proves that into() applied the result, not just that the listener
        // fired.
        assertNotNull(imageView.drawable)
    }
}
