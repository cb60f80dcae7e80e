/*
 * Immutable MvRx state for the playlist screen: the playlist itself plus the paging fields that
 * the shared paginated base reads and rewrites.
 */
package com.quasabex.tingles.main.playlist

import com.quasabex.common.ui.pagination.LoadingState
import com.quasabex.common.ui.pagination.PaginatedViewState
import com.quasabex.tingles.data.model.ModuleData
import com.quasabex.tingles.data.model.PlaylistData

data class PlaylistViewState(
    val playlist: PlaylistData,
    override val items: List<ModuleData<Any>> = listOf(),
    override val currentPage: Int? = null,
    override val nextPage: Int? = 0,
    override val loadingState: LoadingState = LoadingState.INITIAL_LOADING
) : PaginatedViewState<PlaylistViewState, ModuleData<Any>>() {

    // Builds the initial state from the fragment arguments
    constructor(args: PlaylistFragment.Arguments) : this(args.playlist)

    /**
     * Lets the generic paging code produce a new state while the playlist stays fixed;
     * loadingState is passed last to match the order of the primary constructor.
     */
    override fun copyPaginatedViewState(
        items: List<ModuleData<Any>>,
        loadingState: LoadingState,
        currentPage: Int?,
        nextPage: Int?
    ) = PlaylistViewState(
        playlist,
        items,
        currentPage,
        nextPage,
        loadingState
    )
}
