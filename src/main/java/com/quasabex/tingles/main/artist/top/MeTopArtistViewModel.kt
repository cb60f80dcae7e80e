package com.quasabex.tingles.main.artist.top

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
import com.quasabex.tingles.main.generic.GenericBrowseViewState
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import io.reactivex.Single

/**
 * Generates artist list that the user most frequently listens to
 */
class MeTopArtistViewModel @AssistedInject constructor(
    @Assisted initialState: GenericBrowseViewState,
    private val tinglesApi: TinglesApi,
    paginatedModuleMapper: PaginatedModuleMapper,
    monetizationRepository: MonetizationRepository,
    private val playbackHistoryStorage: VideoHistoryRepository,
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
     * The first page is requested as soon as the view model is built, so the fragment never has to
     * trigger the initial load.
     */
    init {
        // Load the first page
        loadNextPage()
    }

    /**
     * Because this is a client side fetch we have to do it differently in this overridden function.
     * We first get uuids of the most played artists from the playback storage and then fetch their
     * data from the remote.
     */

    override fun fetchPage(state: GenericBrowseViewState, page: Int): Single<PaginatedResponse<ModuleResponse<Any>>> =
        playbackHistoryStorage.mostPlayedArtistUuids().flatMap { uuids ->
            tinglesApi.getArtistList(
                uuids.take(100).takeIf { it.isNotEmpty() }?.joinToString(",").orEmpty()
            )
        }

    /**
     * The cast and fragment lookup require this view model to be obtained through
     * fragmentViewModel from a MeTopArtistFragment, whose viewModelFactory must already be
     * injected. Any other host throws here.
     */
    companion object : MvRxViewModelFactory<MeTopArtistViewModel, GenericBrowseViewState> {
        override fun create(viewModelContext: ViewModelContext, state: GenericBrowseViewState): MeTopArtistViewModel? =
            (viewModelContext as FragmentViewModelContext).fragment<MeTopArtistFragment>()
                .viewModelFactory.create(state)

    }
    @AssistedInject.Factory
    interface ViewModelFactory {
        /**
         * Only the initial state comes from the caller. Every other constructor argument is
         * supplied by injection.
         */
        fun create(initialState: GenericBrowseViewState): MeTopArtistViewModel
    }
}
