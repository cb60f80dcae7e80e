package com.quasabex.tingles.base.messaging

import android.content.Context
import android.content.res.Resources
import kotlin.math.roundToInt

object DimensionUtils {
    /** Uses the system display density, so it needs no context. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    /** A screen whose shorter side is at least 600dp. */
    @JvmStatic
    fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600
}

fun dpToPx(dp: Int): Int = DimensionUtils.dpToPx(dp)
