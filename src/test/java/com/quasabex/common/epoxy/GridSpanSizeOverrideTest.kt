/*
 * Asks GridSpanSizeOverride for the span of item 0 in a grid of GridLayoutItem.SPAN_COUNT columns,
 * once with the default qualifiers and once in an sw600dp landscape configuration, and checks the
 * two different sizes.
 */
package com.quasabex.common.epoxy

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GridSpanSizeOverrideTest {

    private fun spanSize() = GridSpanSizeOverride(RuntimeEnvironment.getApplication(), 2, 3, 4)
        .getSpanSize(GridLayoutItem.SPAN_COUNT, 0, 10)

    @Test
    fun phonesShowTwoColumns() = assertEquals(6, spanSize())

    /**
     * Robolectric applies these qualifiers to this test only, so the same `spanSize()` call sees a
     * wide landscape screen.
     */
    @Test
    @Config(qualifiers = "sw600dp-land")
    fun tabletsInLandscapeShowFourColumns() = assertEquals(3, spanSize())
}
