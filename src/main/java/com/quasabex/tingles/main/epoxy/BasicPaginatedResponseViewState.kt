/*
 * Holds the paged list state for module items; the shared pagination base builds each new state by
 * calling copyPaginatedViewState on the current one.
 */
package com.quasabex.tingles.main.epoxy

import com.quasabex.common.ui.pagination.LoadingState
import com.quasabex.common.ui.pagination.PaginatedViewState
import com.quasabex.tingles.data.model.ModuleData

data class BasicPaginatedResponseViewState(
    override val items: List<ModuleData<Any>> = emptyList(),
    override val currentPage: Int? = null,
    override val nextPage: Int? = 0,
    override val loadingState: LoadingState = LoadingState.INITIAL_LOADING
): PaginatedViewState<BasicPaginatedResponseViewState, ModuleData<Any>>() {
    /**
     * The base class passes every replacement value. All four constructor properties go to copy,
     * so the old instance only decides the result's type, and none of its values survive.
     */
    override fun copyPaginatedViewState(
        items: List<ModuleData<Any>>,
        loadingState: LoadingState,
        currentPage: Int?,
        nextPage: Int?
    ): BasicPaginatedResponseViewState {
        return this.copy(
            items = items,
            loadingState = loadingState,
            currentPage = currentPage,
            nextPage = nextPage
        )
    }
}
