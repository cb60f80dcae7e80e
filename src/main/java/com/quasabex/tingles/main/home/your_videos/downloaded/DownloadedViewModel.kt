/*
 * Loads the downloaded videos into MvRx state and turns them into shuffled playback lists. The
 * repository subscription started in init sets the items and the loading state. refreshDownloads
 * reads that state and emits an Event through LiveData, which the fragment then plays. Creation
 * goes through the companion factory, which uses the fragment's injected assisted factory.
 */
package com.quasabex.tingles.main.home.your_videos.downloaded

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.quasabex.common.ui.DisposableViewModel
import com.quasabex.common.ui.pagination.LoadingState
import com.quasabex.tingles.base.analytics2.Screen
import com.quasabex.tingles.base.analytics2.VideoSource
import com.quasabex.tingles.base.events.Event
import com.quasabex.tingles.data.model.VideoData
import com.quasabex.tingles.data.download.Download
import com.quasabex.tingles.player.repositories.DownloadedVideosRepositoryImpl
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

class DownloadedViewModel @AssistedInject constructor(
        @Assisted initialState: DownloadedViewState,
        private val downloadedVideosRepository: DownloadedVideosRepositoryImpl
) : DisposableViewModel<DownloadedViewState>(initialState) {

    val downloadedItems: LiveData<Event<List<VideoData>>> get() = itemsLiveData
    private val itemsLiveData: MutableLiveData<Event<List<VideoData>>> = MutableLiveData()

    init {
        // Each emission replaces the whole list. An empty list gives EMPTY, and any other list
        // gives SUCCESS.
        downloadedVideosRepository.loadContentList().subscribe({
            setState {
                if (it.isEmpty()) {
                    copy(downloadedItems = it, loadingState = LoadingState.EMPTY)
                } else {
                    copy(downloadedItems = it, loadingState = LoadingState.SUCCESS)
                }
            }
        }, {
            setState {
                // On error only the loading state changes, so items from an earlier emission stay
                // in state.
                copy(loadingState = LoadingState.INITIAL_ERROR)
            }
        }).disposed()
    }

    // Publishes the downloaded videos in random order for playback.
    fun refreshDownloads() = withState { state ->
        itemsLiveData.value = Event(state.downloadedItems.shuffled().map { download ->
            download.request.video.copy(trackingTitle = VideoSource.DownloadedRandomVideos.name)
        })
    }

    fun removeDownload(downloadedItem: Download, screen: Screen) {
        // The repository handles deletion; no state is changed here.
        downloadedVideosRepository.deleteDownload(downloadedItem.request.video, screen)
    }

    @AssistedInject.Factory
    interface DownloadedViewModelAssistedFactory {
        fun create(initialState: DownloadedViewState): DownloadedViewModel
    }

    companion object : MvRxViewModelFactory<DownloadedViewModel, DownloadedViewState> {
        override fun create(viewModelContext: ViewModelContext, state: DownloadedViewState): DownloadedViewModel {
            // Because of this cast, the view model can only be built from a fragment context. The
            // fragment's injected viewModelFactory must be set before the view model is first
            // read.
            val fragment = (viewModelContext as FragmentViewModelContext).fragment<DownloadedVideosFragment>()
            return fragment.viewModelFactory.create(state)
        }
    }
}
