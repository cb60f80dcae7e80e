/*
 * Resets paging to page 0, empties the results and sets INITIAL_LOADING, so the next load starts
 * as a fresh first page.
 */
package com.quasabex.tingles.main.search

import com.quasabex.common.ui.pagination.LoadingState

object ResetToInitialLoadingState : (SearchViewState) -> SearchViewState {
    override fun invoke(state: SearchViewState): SearchViewState {
        return state.copy(
            nextPage = 0,
            items = emptyList(),
            loadingState = LoadingState.INITIAL_LOADING
        )
    }
}
