/*
 * Drives the artist profile screen: it loads the artist header when the navigation arguments carry
 * none, pages in profile modules through the inherited pagination, and keeps the recent and
 * most-played modules filled from local playback history. History emissions are first stored in
 * state and then spliced into matching modules, and the splice is redone whenever the module list
 * changes, so pages that arrive after the history still get filled. A separate shuffle request
 * publishes its result through LiveData rather than through state.
 */
package com.quasabex.tingles.main.artist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.quasabex.tingles.base.analytics.AnalyticsTracker
import com.quasabex.tingles.base.analytics2.VideoSource
import com.quasabex.tingles.base.events.Event
import com.quasabex.tingles.base.repositories.MonetizationRepository
import com.quasabex.tingles.base.repositories.VideoHistoryRepository
import com.quasabex.tingles.base.services.AbTestManager
import com.quasabex.tingles.data.mapper.ArtistMapper
import com.quasabex.tingles.data.mapper.PaginatedModuleMapper
import com.quasabex.tingles.data.model.ArtistData
import com.quasabex.tingles.data.model.VideoData
import com.quasabex.tingles.data.remote.TinglesApi
import com.quasabex.tingles.data.remote.modules.ItemType
import com.quasabex.tingles.main.PaginatedViewModel
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Flowables
import io.reactivex.schedulers.Schedulers

class ArtistProfileViewModel @AssistedInject constructor(
    @Assisted private val initialState: ArtistProfileViewState,
    private val tinglesApi: TinglesApi,
    artistMapper: ArtistMapper,
    paginatedModuleMapper: PaginatedModuleMapper,
    monetizationRepository: MonetizationRepository,
    playbackHistoryStorage: VideoHistoryRepository,
    tracking: AnalyticsTracker,
    abTestingService: AbTestManager
) : PaginatedViewModel<ArtistProfileViewState>(
    initialState,
    paginatedModuleMapper,
    monetizationRepository,
    playbackHistoryStorage,
    tracking,
    abTestingService
) {
    init {
        // A Success artist comes only from the navigation arguments (see initialState), so the
        // network fetch runs only when none was passed; execute stores Loading, then Success or
        // Fail, into artist.
        if (initialState.artist !is Success) {
            tinglesApi.getArtist(initialState.artistUuid)
                .map { artistMapper.map(it, null) }
                .execute {SetArtistReducer.invoke(this, it)}
        }

        // Both history queries are limited to 12 videos for this artist; combineLatest emits once
        // each has emitted, then again on every change of either.
        Flowables
            .combineLatest(
                // Pair(recentlyPlayed, mostPlayed)
                playbackHistoryStorage.observeRecentHistory(12, VideoSource.ArtistRecentlyPlayed.name, initialState.artistUuid),
                playbackHistoryStorage.observeHistory(12, VideoSource.ArtistMostPlayed.name, initialState.artistUuid)
            ) { recentlyPlayed, mostPlayed -> Pair(recentlyPlayed, mostPlayed) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (recentlyPlayed, mostPlayed) ->
                setState(SetVideosReducer(recentlyPlayed, mostPlayed))
                // This splices the stored lists into modules already present; modules arriving
                // later are covered by the items subscription below.
                applyRecentVideos()
                applyMostPlayedVideos()
            }.disposeOnClear()

        selectSubscribe(ArtistProfileViewState::items) {
            applyRecentVideos()
            applyMostPlayedVideos()
        }

        loadNextPage()
    }

    /**
     * Replaces the items of every MOST_PLAYED_VIDEOS module with the stored list and leaves other
     * modules alone, and changes nothing while the list is still null. With modules
     * [RECENT_VIDEOS, other, MOST_PLAYED_VIDEOS], only the third gets the videos.
     */
    private fun applyMostPlayedVideos() = setState {
        val updatedModules = items.map {
            if (it.itemType != ItemType.MOST_PLAYED_VIDEOS || mostPlayedVideos == null) it
            else it.copy(items = mostPlayedVideos)
        }
        copy(items = updatedModules)
    }

    /**
     * Same splice as applyMostPlayedVideos, for RECENT_VIDEOS modules and recentlyPlayedVideos.
     */
    private fun applyRecentVideos() = setState {
        val updatedModules = items.map {
            if (it.itemType != ItemType.RECENT_VIDEOS || recentlyPlayedVideos == null) it
            else it.copy(items = recentlyPlayedVideos)
        }
        copy(items = updatedModules)
    }

    /**
     * The request takes nextPage from the given state together with this artist's uuid.
     */
    override fun fetchPage(state: ArtistProfileViewState, page: Int) =
        tinglesApi.getArtistProfile(initialState.artistUuid, state.nextPage)

    private val _profileLiveData = MutableLiveData<Event<Async<List<VideoData>>>>()
    val profileLiveData: LiveData<Event<Async<List<VideoData>>>>
        get() = _profileLiveData

    /**
     * Asks for 50 shuffle items. Loading is posted on subscribe, then Success or Fail, on the main
     * thread (the API answers on an io thread, where LiveData takes no value).
     */
    fun loadShuffle() {
        tinglesApi.getArtistProfileShuffle(initialState.artistUuid, 50)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { _profileLiveData.value = Event(Loading()) }
            .subscribe(
                {
                    // Each module's item list is cut down to its VideoData entries, the lists are
                    // joined and the order is randomised: modules [v1, other, v2] and [v3] give
                    // v1, v2 and v3 in random order.
                    val shuffleVideos =
                        mapResponse(it).items.map { it.items }.map {
                            it.filterIsInstance<VideoData>()
                        }.flatten().shuffled()
                    _profileLiveData.value = Event(Success(shuffleVideos))
                }, {
                    _profileLiveData.value = Event(Fail(it))
                }
            ).disposeOnClear()
    }

    /**
     * Written as a Function2 so that execute can call it with the current state as receiver and
     * the artist Async as argument.
     */
    private object SetArtistReducer : Function2<ArtistProfileViewState, Async<ArtistData>, ArtistProfileViewState> {
        override fun invoke(state: ArtistProfileViewState, artist: Async<ArtistData>): ArtistProfileViewState = state.copy(artist = artist)
    }

    /**
     * Holds one combined history emission and writes both lists in a single state update.
     */
    private class SetVideosReducer(
        private val recentlyPlayed: List<VideoData>,
        private val mostPlayed: List<VideoData>
    ) :
        Function1<ArtistProfileViewState, ArtistProfileViewState> {
        override fun invoke(state: ArtistProfileViewState): ArtistProfileViewState =
            state.copy(recentlyPlayedVideos = recentlyPlayed, mostPlayedVideos = mostPlayed)
    }

    companion object : MvRxViewModelFactory<ArtistProfileViewModel, ArtistProfileViewState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: ArtistProfileViewState
        ): ArtistProfileViewModel {
            // The cast holds only when the view model is requested from a fragment, which must be
            // an ArtistProfileFragment; that fragment's assisted factory supplies the injected
            // dependencies.
            val fragment = (viewModelContext as FragmentViewModelContext).fragment<ArtistProfileFragment>()
            return fragment.viewModelFactory.create(state)
        }

        override fun initialState(viewModelContext: ViewModelContext): ArtistProfileViewState? {
            val arguments =
                (viewModelContext.args<ArtistProfileFragment.Arguments>())
            // A passed artist becomes Success, which makes init skip the fetch; without one,
            // artist stays Uninitialized.
            val initialArtist =
                arguments.artist?.let { Success(arguments.artist) } ?: Uninitialized

            return ArtistProfileViewState(artistUuid = arguments.artistUuid, artist = initialArtist)
        }
    }

    /**
     * Only the state is given at call time; the other constructor parameters are injected.
     */
    @AssistedInject.Factory
    interface ArtistProfileViewModelFactory {
        fun create(initialState: ArtistProfileViewState): ArtistProfileViewModel
    }
}
