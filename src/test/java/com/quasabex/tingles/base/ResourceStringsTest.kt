package com.quasabex.tingles.base

import com.quasabex.tingles.base.preferences.ContentCategory
import com.quasabex.tingles.base.preferences.SleepGoal
import com.quasabex.tingles.base.preferences.TriggerCategory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourceStringsTest {
    @Test
    fun placeholdersAreFilledInOrder() {
        val resources = RuntimeEnvironment.getApplication().resources
        // The expected texts come from the default-resource strings that Robolectric loads for the
        // application, with each number placed into its placeholder in argument order.
        assertEquals("1 h 5 min", resources.formatSleepTimerHourMinLeft(1, 5))
        assertEquals("Version 3.4.0 (927)", resources.formatSettingsApplicationVersion("3.4.0", 927))
    }

    @Test
    fun storedChoicesParseBackAndUnknownOnesAreDropped() {
        assertEquals(SleepGoal.FUN, SleepGoal.parse(SleepGoal.FUN.value))
        // Each value is parsed on its own: the unknown one becomes null rather than throwing, so
        // the result keeps one entry per input.
        assertEquals(listOf(ContentCategory.ASMR, null), "asmr,unknown".split(",").map { ContentCategory.parse(it) })
        assertEquals(TriggerCategory.EAR_MASSAGE, TriggerCategory.parse(TriggerCategory.EAR_MASSAGE.value))
        // fromValue accepts a null stored value and returns null for it.
        assertNull(SleepGoal.fromValue(null))
    }
}
