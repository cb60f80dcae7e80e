/*
 * Loads a playlist's modules page by page and also serves a one-off shuffled list of its videos.
 * Paging runs through the PaginatedViewModel base: construction requests the first page, fetchPage
 * chains a play-history lookup into the details request, and mapResponse turns each response into
 * an ItemPage tagged with the playlist uuid. The shuffle result leaves the paginated state alone
 * and reaches observers through a separate LiveData of Event-wrapped Async values. MvRx builds
 * instances through the companion, which hands the state to the hosting fragment's assisted
 * factory.
 */
package com.quasabex.tingles.main.playlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.quasabex.tingles.base.analytics.AnalyticsTracker
import com.quasabex.tingles.base.events.Event
import com.quasabex.tingles.base.repositories.MonetizationRepository
import com.quasabex.tingles.base.repositories.VideoHistoryRepository
import com.quasabex.tingles.base.services.AbTestManager
import com.quasabex.tingles.data.mapper.PaginatedModuleMapper
import com.quasabex.tingles.data.model.ItemPage
import com.quasabex.tingles.data.model.ModuleData
import com.quasabex.tingles.data.model.VideoData
import com.quasabex.tingles.data.remote.PaginatedResponse
import com.quasabex.tingles.data.remote.TinglesApi
import com.quasabex.tingles.data.remote.modules.ModuleResponse
import com.quasabex.tingles.main.PaginatedViewModel
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single

class PlaylistViewModel @AssistedInject constructor(
    @Assisted private val initialState: PlaylistViewState,
    private val tinglesApi: TinglesApi,
    paginatedModuleMapper: PaginatedModuleMapper,
    monetizationRepository: MonetizationRepository,
    private val playbackHistoryStorage: VideoHistoryRepository,
    tracking: AnalyticsTracker,
    abTestingService: AbTestManager
) : PaginatedViewModel<PlaylistViewState>(
    initialState,
    paginatedModuleMapper,
    monetizationRepository,
    playbackHistoryStorage,
    tracking,
    abTestingService
) {

    @AssistedInject.Factory
    interface AssistedFactory {
        fun create(initialState: PlaylistViewState): PlaylistViewModel
    }

    companion object : MvRxViewModelFactory<PlaylistViewModel, PlaylistViewState> {
        override fun create(viewModelContext: ViewModelContext, state: PlaylistViewState): PlaylistViewModel? {
            // This works only when the model is created for a PlaylistFragment; any other context
            // or fragment type makes a cast throw.
            val fragment: PlaylistFragment = (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.viewModelFactory.create(state)
        }
    }

    /**
     * Only shufflePlaylist writes this; outside code sees it through the read-only viewState
     * below.
     */
    private val viewStateLiveData: MutableLiveData<Event<Async<List<VideoData>>>> = MutableLiveData()

    val viewState: LiveData<Event<Async<List<VideoData>>>>
        get() = viewStateLiveData

    init {
        // Starts loading the first page (nextPage defaults to 0) as soon as the model is built.
        loadNextPage()
    }

    override fun mapResponse(response: PaginatedResponse<ModuleResponse<Any>>): ItemPage<ModuleData<Any>> {
        return paginatedModuleMapper.mapPage(response, initialState.playlist.uuid)
    }

    override fun fetchPage(state: PlaylistViewState, page: Int): Single<PaginatedResponse<ModuleResponse<Any>>> {
        // Looks up whether this playlist has any playback history, then requests details with that
        // flag and the state's nextPage, so the request waits for the history answer.
        return playbackHistoryStorage.hasHistoryForPlaylist(state.playlist.uuid)
            .flatMap { playedBefore ->
                tinglesApi.getPlaylistDetails(initialState.playlist.uuid, playedBefore, state.nextPage)
            }
    }

    /**
     * The shuffled list goes only to viewState, so the paged items in the MvRx state stay
     * unchanged.
     */
    fun shufflePlaylist() {
        // Requests 50 shuffled entries. Observers get Loading when the request is subscribed,
        // before any result arrives, and the result on the main thread (the API answers on an io
        // thread, where LiveData takes no value).
        tinglesApi.getPlaylistShuffle(initialState.playlist.uuid, 50)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewStateLiveData.value = Event(Loading()) }
            .subscribe({
                // Keeps only the VideoData entries of every module, flattened in order, with
                // repeats removed by equality; for example, modules [v1, v2] and [v2, v3] give
                // [v1, v2, v3].
                viewStateLiveData.value = Event(
                    Success(
                        mapResponse(it).items.map { item ->
                            item.items.filterIsInstance<VideoData>()
                        }.flatten().distinct()
                    )
                )
            }, { error ->
                viewStateLiveData.value = Event(Fail(error))
            })
            .disposeOnClear()
    }
}
