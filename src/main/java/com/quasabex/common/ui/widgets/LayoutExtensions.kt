/*
 * Extensions on a BaseLoadingListBinding: one turns pull-to-refresh on or off, the other pins the
 * progress bar and the empty container to the top center with a margin.
 */
package com.quasabex.common.ui.widgets

import android.view.Gravity
import android.widget.FrameLayout
import com.quasabex.common.ui.layout.BaseLoadingListBinding
import com.quasabex.tingles.base.messaging.DimensionUtils

fun BaseLoadingListBinding.setSwipeRefreshEnabled(enabled: Boolean) {
    this.swipeRefreshLayout.isEnabled = enabled
}

/**
 * The default margin is 50 dp converted to pixels. Reassigning each view's layoutParams after
 * editing them makes the view request a new layout.
 */
fun BaseLoadingListBinding.setPositionTop(topMargin: Int = DimensionUtils.dpToPx(50)) {
    (progressBar.layoutParams as FrameLayout.LayoutParams).apply {
        this.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        this.topMargin = topMargin
    }.also { progressBar.layoutParams = it }

    (containerEmpty.layoutParams as FrameLayout.LayoutParams).apply {
        this.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        this.topMargin = topMargin
    }.also { containerEmpty.layoutParams = it }
}
