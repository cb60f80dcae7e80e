package com.quasabex.common.epoxy

import android.content.Context
import android.view.View
import com.airbnb.epoxy.Carousel

/**
 * An Epoxy [Carousel] whose items can be given a fixed width in pixels; 0 leaves their width as
 * the carousel sets it.
 */
open class TinglesCarousel(context: Context) : Carousel(context) {

    private var itemWidth = 0

    fun setItemWidth(itemWidth: Int) {
        this.itemWidth = itemWidth
    }

    override fun onChildAttachedToWindow(child: View) {
        super.onChildAttachedToWindow(child)
        if (itemWidth > 0) {
            child.layoutParams.width = itemWidth
        }
    }
}
