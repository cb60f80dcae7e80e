package com.quasabex.common.epoxy

import android.content.Context
import android.content.res.Configuration
import com.airbnb.epoxy.EpoxyModel

/**
 * Gives an item 1/columns of a grid row: [phoneColumns] on phones, [tabletColumns] on tablets in
 * portrait and [tabletLandscapeColumns] on tablets in landscape.
 */
class GridSpanSizeOverride(
    private val context: Context,
    private val phoneColumns: Int,
    private val tabletColumns: Int,
    private val tabletLandscapeColumns: Int
) : EpoxyModel.SpanSizeOverrideCallback {

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        val configuration = context.resources.configuration
        val columns = when {
            configuration.smallestScreenWidthDp < 600 -> phoneColumns
            configuration.orientation == Configuration.ORIENTATION_LANDSCAPE -> tabletLandscapeColumns
            else -> tabletColumns
        }
        return (totalSpanCount / columns).coerceAtLeast(1)
    }
}
