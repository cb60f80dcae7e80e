/*
 * Adapts EndlessScrollListener's onLoadMore to a plain loadNextPage callback; the page number and
 * item count it receives are ignored, so the loader must track paging itself.
 */
package com.quasabex.common.ui.pagination

import androidx.recyclerview.widget.RecyclerView
import com.quasabex.common.ui.widgets.EndlessScrollListener

interface PaginationListener {
    fun loadNextPage()

    class PaginationScrollListener(
        layoutManager: RecyclerView.LayoutManager,
        private val dataLoader: PaginationListener
    ) : EndlessScrollListener(layoutManager) {
        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
            dataLoader.loadNextPage()
        }
    }

}
