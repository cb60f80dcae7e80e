/*
 * Drives a paginated search screen: it holds the query, loads result pages from the remote API and
 * keeps saved search history in state. search trims the term and skips terms equivalent to the
 * current one. It then stores the new term and calls refresh, which resets paging through a state
 * reducer before calling loadNextPage. loadNextPage reads the page number from state, requests
 * that page, and appends the results to the existing items for pages after the first. It then
 * writes the items, loading state and page fields back to state. History is observed from the DAO
 * at construction, and each request subscription is tied to clearing via disposeOnClear.
 */
package com.quasabex.tingles.main.search

import androidx.lifecycle.LiveData
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.quasabex.common.ui.DisposableViewModel
import com.quasabex.common.ui.pagination.LoadingState
import com.quasabex.common.ui.pagination.PaginationListener
import com.quasabex.tingles.base.analytics.AnalyticsEvent
import com.quasabex.tingles.base.messaging.AppBus
import com.quasabex.tingles.base.messaging.SearchTermUtils
import com.quasabex.tingles.base.events.SingleLiveEvent
import com.quasabex.tingles.base.repositories.MonetizationRepository
import com.quasabex.tingles.data.mapper.PaginatedModuleMapper
import com.quasabex.tingles.data.mapper.SearchHistoryMapper
import com.quasabex.tingles.data.mapper.toListMapper
import com.quasabex.tingles.data.search.SearchHistoryData
import com.quasabex.tingles.data.persistent.room.dao.SearchHistoryDao
import com.quasabex.tingles.data.remote.TinglesApi
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SearchViewModel @AssistedInject constructor(
    @Assisted initialState: SearchViewState,
    private val tinglesApi: TinglesApi,
    private val searchHistoryDao: SearchHistoryDao,
    private val paginatedModuleMapper: PaginatedModuleMapper,
    private val searchHistoryEntryToData: SearchHistoryMapper,
    private val appBus: AppBus,
    monetizationRepository: MonetizationRepository
) : DisposableViewModel<SearchViewState>(initialState), PaginationListener {

    private val events: SingleLiveEvent<Any> = SingleLiveEvent()
    fun getEvents(): LiveData<Any> = events

    /**
     * Last term written to history and analytics, so the same term is not inserted or reported
     * twice in a row.
     */
    private var currentSearchTerm: String? = null
    /**
     * Holds the page request subscription, so a new search can dispose of it before starting
     * another.
     */
    private var searchDisposable: Disposable? = null

    /**
     * History table emissions are mapped to the UI list and replace searchHistoryItems; skip(1)
     * drops the first premium value, so a reload happens only on a later change.
     */
    init {
        searchHistoryDao.getAll()
            .map { searchHistoryEntryToData.toListMapper().invoke(it) }
            .subscribe { items -> setState { copy(searchHistoryItems = items) } }
            .disposeOnClear()

        // Whenever premium state changes, reload content
        monetizationRepository.observeIsPremium()
            .distinctUntilChanged()
            .skip(1)
            .subscribe { refresh(initial = true) }
            .disposeOnClear()
    }

    /**
     * Clears the term and shown items and turns history on; paging fields and loading state keep
     * their values.
     */
    fun showSearchHistory() {
        setState(ShowSearchHistoryState)
    }

    /**
     * Does nothing when the state's term is null or equals the last recorded term; otherwise it
     * records the term once.
     */
    fun syncSearchTermFromState() {
        withState {
            if (it.searchTerm != null && currentSearchTerm != it.searchTerm) {
                currentSearchTerm = it.searchTerm
                searchHistoryDao.insertSearch(it.searchTerm)
                appBus.post(AnalyticsEvent.SearchPerformed(it.searchTerm))
            }
        }
    }

    /**
     * initial true empties items with INITIAL_LOADING; false keeps items visible with REFRESH.
     * Both reset nextPage to 0, so the following load fetches page 0.
     */
    fun refresh(initial: Boolean) {
        if (initial) {
            setState(ResetToInitialLoadingState)
        } else {
            setState(SetRefreshingState)
        }

        loadNextPage()
    }

    /**
     * Deletes history by the entry's term, running on the io scheduler.
     */
    fun deleteSearchHistory(searchHistoryData: SearchHistoryData) {
        searchHistoryDao.deleteByTerm(searchHistoryData.term)
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Example: input "  cats " becomes "cats", and nothing reloads if the state term is
     * equivalent. With syncState, the term already in state is recorded first.
     */
    fun search(term: String, syncState: Boolean) {
        val inputTerm = term.trim()

        withState {
            if (syncState) {
                syncSearchTermFromState()
            }

            if (SearchTermUtils.areEquivalent(inputTerm, it.searchTerm)) return@withState

            // Results already on screen choose REFRESH so they stay visible while reloading; an
            // empty list gets INITIAL_LOADING.
            val loadingState = if (it.items.isEmpty()) {
                LoadingState.INITIAL_LOADING
            } else {
                LoadingState.REFRESH
            }

            setState {
                copy(
                    searchTerm = inputTerm,
                    showSearchHistory = false,
                    loadingState = loadingState
                )
            }

            // Stops a request still running for the previous term so its results cannot overwrite
            // the new search.
            searchDisposable?.dispose()
            refresh(initial = loadingState == LoadingState.INITIAL_LOADING)
        }
    }

    /**
     * Returns early for a null or empty term or a null nextPage. For example, nextPage 2 sets
     * LOAD_MORE, requests pageToken 2 and appends the results, while page 0 replaces the list.
     */
    override fun loadNextPage() {
        withState { currentState ->
            val currentSearchTerm = currentState.searchTerm ?: return@withState

            if (currentSearchTerm.isEmpty()) return@withState

            val nextPage = currentState.nextPage ?: return@withState

            if (nextPage > 0) {
                setState(SetLoadingMoreState)
            }

            searchDisposable = tinglesApi
                .search(term = currentSearchTerm, pageToken = nextPage)
                .map { paginatedModuleMapper.map(it) }
                .map { searchResult ->
                    setState {
                        // currentPage becomes the page just requested, and nextPage takes the
                        // response's total.
                        copy(
                            currentPage = nextPage,
                            nextPage = searchResult.total
                        )
                    }

                    // Appending items to the list only for pages after first one
                    if (currentState.nextPage!! > 0) {
                        // currentState is the snapshot taken before the request, so its items are
                        // the list this page extends.
                        currentState.items + searchResult.items
                    } else {
                        searchResult.items
                    }
                }
                .doOnError {
                    // A failure on page 0 becomes INITIAL_ERROR; on later pages it becomes
                    // ERROR_NEXT_PAGE.
                    setState {
                        copyPaginatedViewState(
                            loadingState =
                            if (nextPage > 0) LoadingState.ERROR_NEXT_PAGE else LoadingState.INITIAL_ERROR
                        )
                    }
                }
                .subscribe({ newItems ->
                    setState {
                        // An empty resulting list shows EMPTY; anything else shows SUCCESS.
                        copy(
                            items = newItems,
                            loadingState = when {
                                newItems.isEmpty() -> LoadingState.EMPTY
                                else -> LoadingState.SUCCESS
                            }
                        )
                    }
                }, { })
                .disposeOnClear()
        }
    }

    /**
     * MvRx calls create, which takes the assisted factory from the hosting SearchFragment; a
     * context that is not a FragmentViewModelContext fails the cast.
     */
    companion object ViewModelFactory :
        MvRxViewModelFactory<SearchViewModel, SearchViewState> {

        override fun create(
            viewModelContext: ViewModelContext,
            state: SearchViewState
        ): SearchViewModel {
            return (viewModelContext as FragmentViewModelContext).fragment<SearchFragment>()
                .viewModelFactory
                .create(state)
        }
    }

    /**
     * The generated factory supplies the injected dependencies, so only the initial state is
     * passed at call time.
     */
    @AssistedInject.Factory
    interface AssistedFactory {
        fun create(initialState: SearchViewState): SearchViewModel
    }
}
