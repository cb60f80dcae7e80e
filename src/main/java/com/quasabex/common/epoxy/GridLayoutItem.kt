package com.quasabex.common.epoxy

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.Carousel

/**
 * A grid of models in one row of a page: a vertical, unsnapped [Carousel] over a grid of
 * [SPAN_COUNT] spans, which rows of 2, 3, 4 or 6 items share (see [GridSpanSizeOverride]).
 */
class GridLayoutItem(context: Context) : Carousel(context) {

    override fun createLayoutManager(): LayoutManager = GridLayoutManager(context, SPAN_COUNT)

    override fun getSnapHelperFactory(): SnapHelperFactory? = null

    /**
     * Implemented by models shown in a grid; the grid takes its padding from them.
     */
    interface Item {
        fun getSpanConfig(): SpanConfig

        val padding: Carousel.Padding
            get() = getSpanConfig().padding
    }

    class SpanConfig(val padding: Carousel.Padding) {
        companion object {
            /** Left, top, right and bottom padding and the spacing between items, in dp. */
            fun create(left: Int, top: Int, right: Int, bottom: Int, itemSpacing: Int) =
                SpanConfig(Carousel.Padding.dp(left, top, right, bottom, itemSpacing))
        }
    }

    companion object {
        const val SPAN_COUNT = 12
    }
}
