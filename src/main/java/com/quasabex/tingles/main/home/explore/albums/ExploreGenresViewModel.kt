/*
 * Loads the list page by page from TinglesApi, while PaginatedViewModel handles mapping, paging
 * and state. The first page is requested as soon as an instance is built. MvRx creates instances
 * through the companion factory, which hands the MvRx-supplied initial state to the hosting
 * fragment's injected assisted factory. The other constructor arguments come from injection.
 */
package com.quasabex.tingles.main.home.explore.albums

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

class ExploreGenresViewModel @AssistedInject constructor(
    @Assisted initialState: BasicPaginatedResponseViewState,
    private val tinglesApi: TinglesApi,
    paginatedModuleMapper: PaginatedModuleMapper,
    monetizationRepository: MonetizationRepository,
    playbackHistoryStorage: VideoHistoryRepository,
    tracking: AnalyticsTracker,
    abTestingService: AbTestManager
) : PaginatedViewModel<BasicPaginatedResponseViewState>(initialState, paginatedModuleMapper, monetizationRepository, playbackHistoryStorage, tracking, abTestingService) {

    init {
        // Starting the load here means the fragment gets data without needing to trigger it.
        loadNextPage()
    }

    override fun fetchPage(state: BasicPaginatedResponseViewState, page: Int): Single<PaginatedResponse<ModuleResponse<Any>>> {
        // The page index comes from state.nextPage, and each request asks for 24 entries.
        return tinglesApi.getFeaturedPlaylists(state.nextPage, 24)
    }

    @AssistedInject.Factory
    interface ViewModelAssistedFactory {
        fun create(initialState: BasicPaginatedResponseViewState): ExploreGenresViewModel
    }

    companion object : MvRxViewModelFactory<ExploreGenresViewModel, BasicPaginatedResponseViewState> {

        override fun create(viewModelContext: ViewModelContext, state: BasicPaginatedResponseViewState): ExploreGenresViewModel? {
            // The cast works only when the model was requested from ExploreGenresFragment through
            // a fragment context. Any other host throws a ClassCastException.
            val fragment: ExploreGenresFragment = (viewModelContext as FragmentViewModelContext).fragment()
            // This reads a lateinit field, so the fragment must already be injected or the access
            // throws.
            return fragment.exploreGenresViewModelFactory.create(state)
        }
    }
}
