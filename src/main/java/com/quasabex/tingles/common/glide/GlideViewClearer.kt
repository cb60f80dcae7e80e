package com.quasabex.tingles.common.glide

import android.view.View
import com.bumptech.glide.Glide

/**
 * Cancels a view's image load and frees its bitmap when the view is recycled. Goes through the
 * application's request manager, so it also works once the view's activity is destroyed.
 */
object GlideViewClearer {
    @JvmStatic
    fun clear(view: View) {
        Glide.with(view.context.applicationContext).clear(view)
    }
}
