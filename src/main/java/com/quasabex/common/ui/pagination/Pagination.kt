/*
 * Attaches a scroll listener that calls dataLoader.loadNextPage near the end of the list, and
 * returns it so callers can remove it.
 */
package com.quasabex.common.ui.pagination

import androidx.recyclerview.widget.RecyclerView

/**
 * Add a custom onPaginationListener into RecyclerView
 */
fun RecyclerView.addOnPaginationListener(dataLoader: PaginationListener) : PaginationListener.PaginationScrollListener {
    // The layout manager must be set first, or the !! throws.
    val scrollListener = PaginationListener.PaginationScrollListener(this.layoutManager!!, dataLoader)
    addOnScrollListener(scrollListener)
    return scrollListener
}
