/*
 * Restarts paging from page 0 with REFRESH, keeping the current items visible until new results
 * replace them.
 */
package com.quasabex.tingles.main.search

import com.quasabex.common.ui.pagination.LoadingState

object SetRefreshingState : (SearchViewState) -> SearchViewState {
    override fun invoke(state: SearchViewState): SearchViewState {
        return state.copy(
            nextPage = 0,
            loadingState = LoadingState.REFRESH
        )
    }
}
