/*
 * Immutable search screen state: the query, saved history and whether it is shown, plus the paging
 * fields PaginatedViewState requires. Defaults are no term, history shown, nextPage 0 and
 * INITIAL_LOADING, so the first loadNextPage requests page 0.
 */
package com.quasabex.tingles.main.search

import com.quasabex.common.ui.pagination.LoadingState
import com.quasabex.common.ui.pagination.PaginatedViewState
import com.quasabex.tingles.data.model.ModuleData
import com.quasabex.tingles.data.search.SearchHistoryData

data class SearchViewState(
    val searchTerm: String? = null,
    val searchHistoryItems : List<SearchHistoryData>? = null,
    val showSearchHistory: Boolean = true,
    override val currentPage: Int? = null,
    override val nextPage: Int? = 0,
    override val items: List<ModuleData<Any>> = emptyList(),
    override val loadingState: LoadingState = LoadingState.INITIAL_LOADING
) : PaginatedViewState<SearchViewState, ModuleData<Any>>() {

    /**
     * Lets shared pagination code replace the four paging fields while the term and history fields
     * stay as they are.
     */
    override fun copyPaginatedViewState(
        items: List<ModuleData<Any>>,
        loadingState: LoadingState,
        currentPage: Int?,
        nextPage: Int?
    ): SearchViewState {
        return copy(
            currentPage = currentPage,
            nextPage = nextPage,
            items = items,
            loadingState = loadingState
        )
    }
}
