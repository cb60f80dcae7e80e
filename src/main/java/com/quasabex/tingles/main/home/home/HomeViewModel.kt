/*
 * Loads the home feed page by page into MvRx state. Every load goes through loadNextPage, which
 * reads the page token from state, fetches that page, maps it and either replaces or appends the
 * modules. A page-zero load also reads the top artists from play history, caches them for later
 * pages and stamps the time. refresh resets the token to zero before loading, and construction
 * starts the first load plus one later clearing refresh.
 */
package com.quasabex.tingles.main.home.home

import android.content.Context
import android.os.SystemClock
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.quasabex.common.ui.DisposableViewModel
import com.quasabex.common.ui.pagination.LoadingState
import com.quasabex.common.ui.pagination.PaginationListener
import com.quasabex.tingles.base.analytics.AnalyticsTracker
import com.quasabex.tingles.base.repositories.MonetizationRepository
import com.quasabex.tingles.base.repositories.VideoHistoryRepository
import com.quasabex.tingles.base.services.AbTestManager
import com.quasabex.tingles.base.utils.rx.NullableVal
import com.quasabex.tingles.data.mapper.PaginatedModuleMapper
import com.quasabex.tingles.data.model.ItemPage
import com.quasabex.tingles.data.model.ModuleData
import com.quasabex.tingles.data.remote.TinglesApi
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import java.util.concurrent.TimeUnit

class HomeViewModel @AssistedInject constructor(
    @Assisted initialState: HomeViewState,
    private val tinglesApi: TinglesApi,
    tracking: AnalyticsTracker,
    monetizationRepository: MonetizationRepository,
    abTestingService: AbTestManager,
    private val paginatedModuleMapper: PaginatedModuleMapper,
    private val historyStorage: VideoHistoryRepository,
    context: Context
) : DisposableViewModel<HomeViewState>(initialState), PaginationListener {

    /**
     * MvRx builds the view model here; the cast only succeeds for fragment contexts, and the
     * fragment's injected assisted factory supplies every dependency except the state.
     */
    companion object : MvRxViewModelFactory<HomeViewModel, HomeViewState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: HomeViewState
        ): HomeViewModel? {
            val frag: HomeFragment =
                (viewModelContext as FragmentViewModelContext).fragment()
            return frag.viewModelFactory.create(state)
        }
    }

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: HomeViewState): HomeViewModel
    }

    /**
     * combineLatest emits only once all three sources have emitted, so startWith(true) keeps the
     * A/B source from holding it back; take(1) ends the subscription after that first combination.
     */
    init {
        // Initial load
        loadNextPage()

        // Start refresh subscription
        Observables
                // Check changes to premium status, user cohort and A/B test updates
                .combineLatest(
                    monetizationRepository.observeIsPremium().distinctUntilChanged(),
                    tracking.userCohortStream.distinctUntilChanged(),
                    abTestingService.observeUpdates().startWith(true)
                )
                .take(1)
                .subscribe {
                    // One time subscription, only refresh once on open
                    refresh(true)
                }.disposed()
    }

    /**
     * lastFullRefreshAt starts at 0, so on a device booted over 24 hours ago this passes until a
     * page-zero history lookup first succeeds.
     */
    fun refreshIfStale() {
        withState { state ->
            if (SystemClock.elapsedRealtime() - state.lastFullRefreshAt > TimeUnit.HOURS.toMillis(
                    24
                )
            ) {
                refresh(true)
            }
        }
    }

    /**
     * With fresh the list is wiped and shows initial loading; otherwise the visible items stay
     * under REFRESH until page zero replaces them. MvRx runs queued setState reducers before
     * withState blocks, so loadNextPage sees nextPage = 0.
     */
    fun refresh(fresh: Boolean = false) {
        if (fresh) {
            setState {
                copy(
                    items = emptyList(),
                    nextPage = 0,
                    loadingState = LoadingState.INITIAL_LOADING
                )
            }
        } else {
            setState {
                copy(
                    nextPage = 0, loadingState = LoadingState.REFRESH
                )
            }
        }
        loadNextPage()
    }

    override fun loadNextPage() {
        withState { state ->
            val page = state.nextPage ?: return@withState
            if (page > 0) setState { copy(loadingState = LoadingState.LOAD_MORE) }

            val historyParameters = if (page == 0) {
                historyStorage.mostPlayedArtistUuids()
                    .map { topArtistsList ->
                        // At most seven of the most played artists, sent as a comma separated list
                        val topArtistIds = topArtistsList.take(7)

                        val topArtistsQueryParamString =
                            if (topArtistIds.isEmpty()) null else topArtistIds.joinToString(",")

                        // RxJava 2 cannot emit null, hence the wrapper; history [a, b] gives
                        // "a,b", an empty history gives null.
                        NullableVal(topArtistsQueryParamString)
                    }
                    .doOnSuccess { queryParams ->
                        setState {
                            // The cached parameter is reused by later pages, and the stamp is what
                            // refreshIfStale compares.
                            copy(
                                topArtistsQueryParms = queryParams.value,
                                lastFullRefreshAt = SystemClock.elapsedRealtime()
                            )
                        }
                    }
            } else {
                Single.just(NullableVal(state.topArtistsQueryParms))
            }

                historyParameters
                    .flatMap { topArtistsList ->
                        tinglesApi.getHome(
                            topArtistsList.value, pageToken = page
                        )
                    }
                    .map(paginatedModuleMapper::map)
                    .map { response: ItemPage<ModuleData<Any>> ->
                        setState {
                            // Inside the reducer nextPage still holds the requested page, so it
                            // becomes currentPage, and the response's total becomes the token for
                            // the next call.
                            copy(
                                currentPage = nextPage, nextPage = response.total
                            )
                        }
                        val items = response.items
                        // state is the snapshot from when this load began, so later pages append
                        // to the items present then, while page zero replaces everything.
                        if (page > 0) state.items + items else items
                    }
                    .doOnError {
                        setState {
                            // A failure on page zero and one on a later page get different states;
                            // the empty error callback below is still needed, since without it
                            // RxJava passes the error to its global handler.
                            copyPaginatedViewState(
                                loadingState = if (page > 0) LoadingState.ERROR_NEXT_PAGE else LoadingState.INITIAL_ERROR
                            )
                        }
                    }
                    .subscribe({ newItems ->
                        setState {
                            copy(
                                items = newItems,
                                loadingState = LoadingState.SUCCESS
                            )
                        }
                    }, {
                        // The error state is already set in doOnError
                    }).disposed()
        }
    }
}
