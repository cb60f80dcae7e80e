/*
 * Supplies pages of featured artists to the paginated list. The shared PaginatedViewModel base
 * receives the mapper and the other injected services, while this class only says how one page is
 * fetched. The first page is requested as soon as the view model is built. MvRx builds it through
 * the companion factory, which borrows the assisted factory injected into the hosting fragment.
 */
package com.quasabex.tingles.main.home.explore.artist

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

class ExploreViewModel @AssistedInject constructor(
    @Assisted initialState: BasicPaginatedResponseViewState,
    paginatedModuleMapper: PaginatedModuleMapper,
    private val tinglesApi: TinglesApi,
    monetizationRepository: MonetizationRepository,
    playbackHistoryStorage: VideoHistoryRepository,
    tracking: AnalyticsTracker,
    abTestingService: AbTestManager
) :
    PaginatedViewModel<BasicPaginatedResponseViewState>(
        initialState,
        paginatedModuleMapper,
        monetizationRepository,
        playbackHistoryStorage,
        tracking,
        abTestingService
    ) {

    /**
     * Loading starts on construction, so the fragment never has to ask for the first page.
     */
    init {
        loadNextPage()
    }

    override fun fetchPage(
        state: BasicPaginatedResponseViewState,
        page: Int
    ): Single<PaginatedResponse<ModuleResponse<Any>>> {
        // The page index is unused; the page token kept in state selects the page, so pages can
        // only be fetched in sequence.
        return tinglesApi.getFeaturedArtists(pageToken = state.nextPage)
    }

    /**
     * Assisted injection generates an implementation that fills in every injected dependency,
     * leaving only the initial state to the caller.
     */
    @AssistedInject.Factory
    interface ExploreViewModelFactory {
        fun create(initialState: BasicPaginatedResponseViewState): ExploreViewModel
    }

    companion object : MvRxViewModelFactory<ExploreViewModel, BasicPaginatedResponseViewState> {

        override fun create(viewModelContext: ViewModelContext, state: BasicPaginatedResponseViewState): ExploreViewModel? {
            // The cast throws if the view model is requested outside a fragment or from a fragment
            // other than ExploreListFragment.
            val fragment = (viewModelContext as FragmentViewModelContext).fragment<ExploreListFragment>()
            // This lateinit field must already be injected when the view model is first accessed,
            // or reading it throws.
            val factory = fragment.exploreViewModelFactory
            return factory.create(state)
        }

    }
}
