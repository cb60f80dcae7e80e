/*
 * Pages through modules at one URL. The base PaginatedViewModel receives the mapper, repositories,
 * tracker and test manager. This class only supplies the request for each page and starts the
 * first load as soon as it is built. MvRx creates it through the companion, which takes the
 * assisted Factory from the owning GenericBrowseFragment and hands it the initial state.
 */
package com.quasabex.tingles.main.generic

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
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import io.reactivex.Single

class GenericBrowseViewModel @AssistedInject constructor(
    @Assisted initialState: GenericBrowseViewState,
    private val tinglesApi: TinglesApi,
    paginatedModuleMapper: PaginatedModuleMapper,
    monetizationRepository: MonetizationRepository,
    playbackHistoryStorage: VideoHistoryRepository,
    tracking: AnalyticsTracker,
    abTestingService: AbTestManager
) : PaginatedViewModel<GenericBrowseViewState>(
        initialState,
        paginatedModuleMapper,
        monetizationRepository,
        playbackHistoryStorage,
        tracking,
        abTestingService
) {
    /**
     * Loading starts in init, so the first page is requested without any call from the fragment.
     */
    init { loadNextPage() }

    /**
     * The request is built from state.moreUrl and state.nextPage of the state passed in.
     */
    override fun fetchPage(state: GenericBrowseViewState, page: Int): Single<PaginatedResponse<ModuleResponse<Any>>> =
            tinglesApi.getPageByUrl(state.moreUrl, state.nextPage)

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: GenericBrowseViewState): GenericBrowseViewModel
    }

    companion object : MvRxViewModelFactory<GenericBrowseViewModel, GenericBrowseViewState> {
        override fun create(viewModelContext: ViewModelContext, state: GenericBrowseViewState): GenericBrowseViewModel? {
            // The cast holds only for a view model scoped to a fragment, and that fragment must be
            // a GenericBrowseFragment whose factory is already injected; otherwise this throws.
            return (viewModelContext as FragmentViewModelContext)
                    .fragment<GenericBrowseFragment>()
                    .viewModelFactory
                    .create(state)
        }
    }
}
