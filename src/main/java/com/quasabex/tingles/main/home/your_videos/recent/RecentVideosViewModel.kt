/*
 * Holds the recent-videos state and turns it into shuffled play queues. At construction it
 * subscribes to the history repository and copies each emission into state. updateRecentVideos
 * reads that state and sends a shuffled copy as a LiveData event instead.
 */
package com.quasabex.tingles.main.home.your_videos.recent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.quasabex.common.ui.DisposableViewModel
import com.quasabex.common.ui.pagination.LoadingState
import com.quasabex.tingles.base.analytics2.VideoSource
import com.quasabex.tingles.base.events.Event
import com.quasabex.tingles.base.repositories.VideoHistoryRepository
import com.quasabex.tingles.data.model.VideoData
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RecentVideosViewModel @AssistedInject constructor(
    @Assisted initialState: RecentVideosViewState,
    historyStorage: VideoHistoryRepository
) : DisposableViewModel<RecentVideosViewState>(initialState) {

    /**
     * Play requests are sent here as Events, separate from the MvRx state, which never holds the
     * shuffled list.
     */
    private val videosLiveData = MutableLiveData<Event<List<VideoData>>>()

    init {
        // History is read on the io scheduler and delivered on the main thread, where setState
        // runs.
        historyStorage
            .observeRecentHistory(150, VideoSource.RecentVideos.name, maxIndex = 3)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { recentlyPlayedVideos ->
                val newLoadingState = if (recentlyPlayedVideos.isEmpty()) LoadingState.EMPTY else LoadingState.SUCCESS
                // Each emission replaces the whole list: zero videos gives EMPTY, otherwise
                // SUCCESS, e.g. 4 videos gives SUCCESS with those 4.
                setState {
                    copy(
                        recentVideos = recentlyPlayedVideos,
                        loadingState = newLoadingState
                    )
                }
            }
            .disposed()
    }

    fun getVideosLiveData(): LiveData<Event<List<VideoData>>> {
        return videosLiveData
    }

    /**
     * Shuffles a copy of the current list and sets each video's trackingTitle to
     * RecentRandomVideos; the stored state keeps its order and titles.
     */
    fun updateRecentVideos() {
        withState {
            val shuffledRecent = it.recentVideos
                .shuffled()
                .map { video -> video.copy(trackingTitle = VideoSource.RecentRandomVideos.name) }
            videosLiveData.value = Event(shuffledRecent)
        }
    }


    /*
    Factory
     */
    @AssistedInject.Factory
    interface RecentVideosViewModelAssistedFactory {
        fun create(initialState: RecentVideosViewState): RecentVideosViewModel
    }

    companion object RecentVideosViewModelFactory : MvRxViewModelFactory<RecentVideosViewModel, RecentVideosViewState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: RecentVideosViewState
        ): RecentVideosViewModel? {
            // Works only when the view model is requested from a RecentVideosFragment whose fields
            // are already injected; any other context fails the cast.
            return (viewModelContext as FragmentViewModelContext).fragment<RecentVideosFragment>().viewModelFactory.create(state)
        }
    }
}
