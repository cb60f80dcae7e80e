/*
 * Returns to the history view by clearing the term and results; paging fields and loading state
 * stay unchanged.
 */
package com.quasabex.tingles.main.search

object ShowSearchHistoryState : (SearchViewState) -> SearchViewState {
    override fun invoke(state: SearchViewState): SearchViewState {
        return state.copy(
            searchTerm = null,
            showSearchHistory = true,
            items = emptyList()
        )
    }
}
