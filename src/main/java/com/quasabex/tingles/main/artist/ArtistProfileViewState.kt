/*
 * Immutable state of the artist profile screen, combining the artist header request, the paged
 * modules and the two playback history lists. The history lists stay null until the first history
 * emission, and the view model skips splicing while they are null; nextPage starts at 0, so the
 * first load asks for page 0.
 */
package com.quasabex.tingles.main.artist

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized
import com.quasabex.common.ui.pagination.LoadingState
import com.quasabex.common.ui.pagination.PaginatedViewState
import com.quasabex.tingles.data.model.ArtistData
import com.quasabex.tingles.data.model.ModuleData
import com.quasabex.tingles.data.model.VideoData

data class ArtistProfileViewState(
    val artistUuid: String,
    val artist: Async<ArtistData> = Uninitialized,
    override val items: List<ModuleData<Any>> = emptyList(),
    val recentlyPlayedVideos: List<VideoData>? = null,
    val mostPlayedVideos: List<VideoData>? = null,
    override val currentPage: Int? = null,
    override val nextPage: Int? = 0,
    override val loadingState: LoadingState = LoadingState.INITIAL_LOADING
) : PaginatedViewState<ArtistProfileViewState, ModuleData<Any>>() {
    /**
     * Lets the shared pagination code set its four fields, while copy keeps the artist and history
     * properties as they are.
     */
    override fun copyPaginatedViewState(
        items: List<ModuleData<Any>>,
        loadingState: LoadingState,
        currentPage: Int?,
        nextPage: Int?
    ) = copy(items = items, loadingState = loadingState, currentPage = currentPage, nextPage = nextPage)
}
