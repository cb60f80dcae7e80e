package com.quasabex.tingles.base.helpers

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * Header backgrounds: the colours run from the top of the view to its bottom.
 */
object GradientHelper {
    fun createGradient(colors: IntArray): Drawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
}
