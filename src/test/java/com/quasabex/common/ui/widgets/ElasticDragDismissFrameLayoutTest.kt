/*
 * Inflates the artist preview layout as an ElasticDragDismissFrameLayout and attaches a
 * WindowColorFader for a set-up activity. It then feeds nested-scroll callbacks directly: a drag
 * of 200 leaves the activity open, and a later drag of 260 finishes it. The layout is 1000 high,
 * so a quarter of it is 250, which lies between the two drags.
 */
package com.quasabex.common.ui.widgets

import android.app.Activity
import android.view.LayoutInflater
import com.quasabex.tingles.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ElasticDragDismissFrameLayoutTest {
    @Test
    fun dragPastAQuarterOfThePreviewClosesIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = LayoutInflater.from(activity).inflate(R.layout.activity_artist_preview, null) as ElasticDragDismissFrameLayout
        // Nothing lays this view out in a window, so its bounds are set by hand. The dismiss
        // distance is measured against this size.
        layout.layout(0, 0, 1000, 1000)
        layout.addListener(ElasticDragDismissFrameLayout.WindowColorFader(activity))

        // A negative unconsumed dy is scroll left over beyond the content's top, which the layout
        // takes as a pull to dismiss.
        layout.onNestedScroll(layout, 0, 0, 0, -200)
        // Stopping the nested scroll ends the drag, and that is where the close-or-stay decision
        // shows up in `isFinishing`.
        layout.onStopNestedScroll(layout)
        assertFalse(activity.isFinishing)

        // This drag starts again after the stop above; the activity finishes only with this larger
        // pull.
        layout.onNestedScroll(layout, 0, 0, 0, -260)
        layout.onStopNestedScroll(layout)
        assertTrue(activity.isFinishing)
    }
}
