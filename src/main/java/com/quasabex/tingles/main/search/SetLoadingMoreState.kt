/*
 * Marks a later page as loading with LOAD_MORE, leaving items and paging fields unchanged.
 */
package com.quasabex.tingles.main.search

import com.quasabex.common.ui.pagination.LoadingState

object SetLoadingMoreState : (SearchViewState) -> SearchViewState {
    override fun invoke(state: SearchViewState): SearchViewState {
        return state.copy(loadingState = LoadingState.LOAD_MORE)
    }
}
