/*
 * Loads series playlists page by page for ExploreSeriesFragment, with paging, mapping and state
 * handling inherited from PaginatedViewModel. Its only own behaviour is the request each page
 * makes and starting the first load on creation. MvRx builds it through the companion object,
 * which takes the assisted-inject Factory from the hosting fragment and passes it the initial
 * state.
 */
package com.quasabex.tingles.main.home.explore.playlists

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.quasabex.tingles.base.analytics.AnalyticsTracker
import com.quasabex.tingles.base.repositories.MonetizationRepository
import com.quasabex.tingles.base.repositories.VideoHistoryRepository
import com.quasabex.tingles.base.services.AbTestManager
import com.quasabex.tingles.data.mapper.PaginatedModuleMapper
import com.quasabex.tingles.data.remote.PaginatedResponse
import com.quasabex.tingles.data.remote.TinglesApi
import com.quasabex.tingles.data.remote.modules.ModuleResponse
import com.quasabex.tingles.main.PaginatedViewModel
import com.quasabex.tingles.main.epoxy.BasicPaginatedResponseViewState
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import io.reactivex.Single

class ExploreSeriesViewModel @AssistedInject constructor(
    @Assisted initialState: BasicPaginatedResponseViewState,
    private val tinglesApi: TinglesApi,
    paginatedModuleMapper: PaginatedModuleMapper,
    monetizationRepository: MonetizationRepository,
    playbackHistoryStorage: VideoHistoryRepository,
    tracking: AnalyticsTracker,
    abTestingService: AbTestManager
) : PaginatedViewModel<BasicPaginatedResponseViewState>(
    initialState, paginatedModuleMapper, monetizationRepository, playbackHistoryStorage, tracking, abTestingService
) {

    init {
        // Starts the first page as soon as the view model exists, so the fragment gets data
        // without asking.
        loadNextPage()
    }

    /**
     * The request is keyed by state.nextPage; the page argument is not used.
     */
    override fun fetchPage(state: BasicPaginatedResponseViewState, page: Int): Single<PaginatedResponse<ModuleResponse<Any>>> =
        tinglesApi.getSeriesPlaylists(state.nextPage)

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: BasicPaginatedResponseViewState): ExploreSeriesViewModel
    }

    companion object : MvRxViewModelFactory<ExploreSeriesViewModel, BasicPaginatedResponseViewState> {
        override fun create(viewModelContext: ViewModelContext, state: BasicPaginatedResponseViewState): ExploreSeriesViewModel? {
            // The cast holds only when the view model is obtained with fragmentViewModel from an
            // ExploreSeriesFragment, whose field has been injected by then.
            val factory = (viewModelContext as FragmentViewModelContext).fragment<ExploreSeriesFragment>().exploreSeriesViewModelFactory
            return factory.create(state)
        }
    }
}
