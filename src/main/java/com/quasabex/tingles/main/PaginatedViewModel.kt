package com.quasabex.tingles.main

import com.quasabex.common.ui.DisposableViewModel
import com.quasabex.common.ui.pagination.LoadingState
import com.quasabex.common.ui.pagination.PaginatedViewState
import com.quasabex.common.ui.pagination.PaginationListener
import com.quasabex.tingles.base.analytics.AnalyticsTracker
import com.quasabex.tingles.base.repositories.MonetizationRepository
import com.quasabex.tingles.base.repositories.VideoHistoryRepository
import com.quasabex.tingles.base.services.AbTestManager
import com.quasabex.tingles.data.mapper.PaginatedModuleMapper
import com.quasabex.tingles.data.model.ItemPage
import com.quasabex.tingles.data.model.ModuleData
import com.quasabex.tingles.data.remote.PaginatedResponse
import com.quasabex.tingles.data.remote.modules.ModuleResponse

import io.reactivex.Single
import io.reactivex.rxkotlin.Observables

abstract class PaginatedViewModel<T : PaginatedViewState<*, ModuleData<Any>>>(
        initialState: T,
        val paginatedModuleMapper: PaginatedModuleMapper,
        monetizationRepository: MonetizationRepository,
        private val playbackHistoryStorage: VideoHistoryRepository,
        tracking: AnalyticsTracker,
        abTestingService: AbTestManager
) : DisposableViewModel<T>(initialState), PaginationListener {

    /**
     * combineLatest emits first only after premium and cohort have each emitted; startWith(true)
     * lets the A/B source count at once. skip(1) drops that first value, so only later changes
     * force a clearing refresh.
     */
    init {
        // Indicate initial loading
        setState { copyPaginatedViewState(loadingState = LoadingState.INITIAL_LOADING) as T }


        // Listen to any events that should trigger a full refresh
        Observables.combineLatest(
                monetizationRepository.observeIsPremium().distinctUntilChanged(),
                tracking.userCohortStream.distinctUntilChanged(),
                abTestingService.observeUpdates().startWith(true))
                .skip(1) // Skip the first combined emission
                .subscribe { refresh(shouldClearItems = true) }.disposeOnClear()


    }


    /**
     * Converts a [PaginatedResponse] of [ModuleResponse] into an [ItemPage] of [ModuleData]
     */
    open fun mapResponse(response: PaginatedResponse<ModuleResponse<Any>>): ItemPage<ModuleData<Any>> {
        return paginatedModuleMapper.map(response)
    }


    /**
     * Reloads the list from the first page.
     *
     * @param shouldClearItems clears the current items and marks the request as initial loading
     * instead of a refresh
     */
    open fun refresh(shouldClearItems: Boolean = false) {
        // Clearing empties the list before the request. Otherwise old items stay visible until the
        // first page replaces them.
        if (shouldClearItems) {
            // Mark this request as "loading everything"
            setState {
                copyPaginatedViewState(
                        items = emptyList(),
                        loadingState = LoadingState.INITIAL_LOADING,
                        nextPage = 0        // Start again from the first page
                ) as T
            }
        } else {
            // Mark this request as "refreshing"
            setState {
                copyPaginatedViewState(
                        loadingState = LoadingState.REFRESH,
                        nextPage = 0        // Start again from the first page
                ) as T
            }
        }
        // Both branches reset nextPage to 0, and the state they set is what the first page keeps.
        loadNextPage()
    }

    final override fun loadNextPage() {
        // A null nextPage means every page is loaded. Page 0 is the first page.
        withState { currentState ->
            val nextPage = currentState.nextPage ?: return@withState // Don't run if we're done loading all pages

            // If it's the first page, initial loading/refresh state needs to already be set
            if (nextPage > 0) {
                // Page 0 keeps the INITIAL_LOADING or REFRESH state set by refresh().
                setState { copyPaginatedViewState(loadingState = LoadingState.LOAD_MORE) as T } // Mark this as a "load more" request
            }

            // currentState is captured before the request, so its items are the base for
            // appending.
            fetchPage(currentState, nextPage)
                    .map { paginatedResponse -> mapResponse(paginatedResponse) }
                    .map { playbackHistoryStorage.applyMappingFunctions(it) as ItemPage<ModuleData<Any>> }
                    .map { page ->
                        setState { copyPaginatedViewState(currentPage = nextPage, nextPage = page.total) as T } // Update the loaded page and the next page token (`total`)
                        // For example, 20 items shown plus a 20-item page 1 gives 40 items.
                        if (nextPage > 0) return@map currentState.items + page.items // `nextPage` > 0, so this is appending - don't lose existing page items
                        return@map page.items
                    }
                    .doOnError {
                        setState {
                            // Items are left unchanged on error. A failed later page keeps the
                            // list, while a failed page 0 shows the initial error.
                            copyPaginatedViewState(loadingState = if (nextPage > 0) {
                                LoadingState.ERROR_NEXT_PAGE
                            } else {
                                LoadingState.INITIAL_ERROR
                            }) as T
                        }
                    }
                    .subscribe({ items -> setState { copyPaginatedViewState(items = items, loadingState = LoadingState.SUCCESS) as T } }, { /* Error state is set in doOnError */ })
                    .disposeOnClear()
        }
    }


    /**
     * nextPage is 0 for the first page, and any higher value appends to the list.
     */
    abstract fun fetchPage(currentState: T, nextPage: Int): Single<PaginatedResponse<ModuleResponse<Any>>>

}
