/*
 * Base MvRx state for paged lists. hasMore is true while nextPage is non-null. Subclasses
 * implement copyPaginatedViewState, whose defaults keep current values, so that it returns their
 * own concrete type.
 */
package com.quasabex.common.ui.pagination

import com.airbnb.mvrx.MvRxState

abstract class PaginatedViewState<Self, T> : MvRxState {
    abstract val items: List<T>
    abstract val loadingState: LoadingState
    abstract val currentPage: Int?
    abstract val nextPage: Int?

    fun hasMore() = nextPage != null

    abstract fun copyPaginatedViewState(
        items: List<T> = this.items,
        loadingState: LoadingState = this.loadingState,
        currentPage: Int? = this.currentPage,
        nextPage: Int? = this.nextPage
    ): Self
}
