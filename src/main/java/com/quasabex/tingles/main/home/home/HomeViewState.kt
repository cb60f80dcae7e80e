/*
 * Holds the paginated home feed plus the cached top-artist parameter and the elapsedRealtime stamp
 * of the last page-zero history lookup.
 */
package com.quasabex.tingles.main.home.home

import com.quasabex.common.ui.pagination.LoadingState
import com.quasabex.common.ui.pagination.PaginatedViewState
import com.quasabex.tingles.data.model.ModuleData

/**
 * The defaults describe an unloaded screen: nextPage 0 makes the first loadNextPage request page
 * zero.
 */
data class HomeViewState(
    override val items: List<ModuleData<Any>> = emptyList(),
    override val currentPage: Int? = null,
    override val nextPage: Int? = 0,
    override val loadingState: LoadingState = LoadingState.INITIAL_LOADING,
    val topArtistsQueryParms: String? = null,
    val lastFullRefreshAt: Long = 0
) : PaginatedViewState<HomeViewState, ModuleData<Any>>() {

    override fun copyPaginatedViewState(
        items: List<ModuleData<Any>>,
        loadingState: LoadingState,
        currentPage: Int?,
        nextPage: Int?
    ) = copy(items = items, currentPage = currentPage, nextPage = nextPage, loadingState = loadingState)

}
