package com.quasabex.common.ui.widgets

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Calls onLoadMore once the last visible item comes within visibleThreshold of the end, then waits
 * for the item count to grow before calling again.
 */
abstract class EndlessScrollListener(
    private val layoutManager: RecyclerView.LayoutManager
) : RecyclerView.OnScrollListener() {

    private var visibleThreshold = 5 // The minimum amount of items to have below your current scroll position before loading more.
    private var currentPage = 0
    private var previousTotal = 0 // The total number of items in the dataset after the last load
    private var loading = true // True if we are still waiting for the last set of data to load.
    private val startingPage = 0 // Sets the starting page index

    /**
     * Grids count items per row, so 5 rows of a 3-span grid gives a threshold of 15.
     */
    init {
        layoutManager.let {
            when (it) {
                is GridLayoutManager -> visibleThreshold *= it.spanCount
                is StaggeredGridLayoutManager -> visibleThreshold *= it.spanCount
            }
        }
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount

        // Other layout managers report 0, so they load only while the list holds fewer items than
        // the threshold.
        val lastVisibleItemPosition =
            when (layoutManager) {
                is StaggeredGridLayoutManager -> findMaxPosition((layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(null))
                is GridLayoutManager -> (layoutManager as GridLayoutManager).findLastVisibleItemPosition()
                is LinearLayoutManager -> (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                else -> 0
            }

        // If the total item count dropped, assume the list is invalidated and should be reset back to initial state
        if (totalItemCount < previousTotal) {
            // A shrunken list restarts at page 0; an empty one waits for items before loading
            // again.
            currentPage = startingPage
            previousTotal = totalItemCount

            if (totalItemCount == 0) {
                loading = true
            }
        }

        // If it’s still loading, we check to see if the dataset count has changed, if so we conclude it has finished loading and update the total item count.
        if (loading && totalItemCount > previousTotal) {
            // Any growth in the count is taken as the end of the last load.
            loading = false
            previousTotal = totalItemCount
        }

        // If it isn't currently loading, we check to see if we have breached the visibleThreshold and need to reload more data and then updates the page number to fetch the next page of data.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            // Example: last visible 40, threshold 5, total 44 gives 45 > 44, so the page
            // increments and a load starts.
            currentPage++
            onLoadMore(currentPage, totalItemCount, view)
            loading = true
        }
    }

    fun findMaxPosition(lastVisibleItemPositions: IntArray): Int {
        // An empty array yields 0.
        var max = 0
        for (i in lastVisibleItemPositions.indices) {
            if (i == 0) {
                max = lastVisibleItemPositions[i]
            } else if (lastVisibleItemPositions[i] > max) {
                max = lastVisibleItemPositions[i]
            }
        }
        return max
    }

    /**
     * Reset list to initial state (page count and total items), will call onLoadMore if list is scrolled at the end
     */
    fun reset() {
        currentPage = startingPage
        previousTotal = 0
        loading = true
    }

    /**
     * Defines the process for actually loading more data based on page
     */
    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)
}
