/*
 * Holds the paging state for a generic browse screen, where moreUrl and title come from the
 * fragment arguments and the list fields start empty. copyPaginatedViewState returns a copy with
 * only items, loadingState, currentPage and nextPage replaced, so moreUrl and title stay fixed
 * across every page load.
 */
package com.quasabex.tingles.main.generic

import com.quasabex.common.ui.pagination.LoadingState
import com.quasabex.common.ui.pagination.PaginatedViewState
import com.quasabex.tingles.data.model.ModuleData

data class GenericBrowseViewState(
    val moreUrl: String,
    val title: String?,

    override val currentPage: Int? = null,
    override val nextPage: Int? = 0,
    override val items: List<ModuleData<Any>> = listOf(),
    override val loadingState: LoadingState = LoadingState.INITIAL_LOADING
) :
    PaginatedViewState<GenericBrowseViewState, ModuleData<Any>>() {
    /**
     * Builds the initial state from the fragment arguments, leaving every paging field at its
     * default.
     */
    constructor(args: GenericBrowseFragment.Arguments) : this(moreUrl = args.moreUrl, title = args.title)

    override fun copyPaginatedViewState(
        items: List<ModuleData<Any>>,
        loadingState: LoadingState,
        currentPage: Int?,
        nextPage: Int?
    ): GenericBrowseViewState {

        return copy(
            items = items,
            loadingState = loadingState,
            currentPage = currentPage,
            nextPage = nextPage
        )
    }
}
