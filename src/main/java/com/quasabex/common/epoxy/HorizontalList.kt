package com.quasabex.common.epoxy

import android.content.Context

/**
 * The horizontal row of a module; its last item tells how it is sized.
 */
class HorizontalList(context: Context) : TinglesCarousel(context) {

    /**
     * Implemented by models shown in a [HorizontalList]. 0 keeps the carousel's own sizing.
     */
    interface Item {
        fun numViewsToShowOnScreen(isTablet: Boolean): Float = 0f

        fun itemWidth(isTablet: Boolean): Int = 0
    }
}
