/*
 * Loads the liked videos into MvRx state once, at construction, and marks the list as empty,
 * loaded or failed. On request it turns that state into a shuffled one-shot Event. Observers of
 * getLikedVideosLiveData get nothing until loadLikedVideos runs, so call it only after state holds
 * the list. Unliking is a cold Completable that the caller must subscribe to.
 */
package com.quasabex.tingles.main.home.your_videos.liked

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.quasabex.common.ui.DisposableViewModel
import com.quasabex.common.ui.pagination.LoadingState
import com.quasabex.tingles.base.analytics2.VideoSource
import com.quasabex.tingles.base.events.Event
import com.quasabex.tingles.base.repositories.LikedVideosRepository
import com.quasabex.tingles.data.model.VideoData
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LikedVideosViewModel @AssistedInject constructor(
    @Assisted initialState: LikedVideosViewState,
    private val likedVideosRepository: LikedVideosRepository
) : DisposableViewModel<LikedVideosViewState>(initialState) {
    @AssistedInject.Factory
    interface ViewModelFactory {
        fun create(initialState: LikedVideosViewState): LikedVideosViewModel
    }

    /**
     * MvRx builds the view model here through the hosting LikedVideosFragment's assisted factory;
     * the cast throws if the context is not a fragment context.
     */
    companion object : MvRxViewModelFactory<LikedVideosViewModel, LikedVideosViewState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: LikedVideosViewState
        ): LikedVideosViewModel {
            return (viewModelContext as FragmentViewModelContext).fragment<LikedVideosFragment>()
                .viewModelFactory.create(state)
        }
    }

    private val mutableLikedVideos = MutableLiveData<Event<List<VideoData>>>()

    init {
        val likedFlowable = likedVideosRepository.getLikedVideos()
        // Each emission replaces the whole list; an error sets INITIAL_ERROR but keeps any list
        // already in state.
        likedFlowable.subscribe(
            { videos ->
                val loadingState = if (videos.isEmpty()) LoadingState.EMPTY else LoadingState.SUCCESS
                setState {
                    copy(
                        likedVideos = videos,
                        loadingState = loadingState
                    )
                }
            },
            {
                setState {
                    copy(
                        loadingState = LoadingState.INITIAL_ERROR
                    )
                }
            }
        ).disposed()
    }

    fun getLikedVideosLiveData(): LiveData<Event<List<VideoData>>> = mutableLikedVideos

    /**
     * Example: a state of [A, B, C] may post [C, A, B], each copy tagged with the
     * LikedRandomVideos source name; the state itself stays unshuffled.
     */
    fun loadLikedVideos() = withState {
        val randomVideos = it.likedVideos
            .shuffled()
            .map { video -> video.copy(trackingTitle = VideoSource.LikedRandomVideos.name) }
        mutableLikedVideos.value = Event(randomVideos)
    }

    /**
     * Nothing runs until subscribed; the call runs on the IO scheduler and completion is delivered
     * on the main thread.
     */
    fun unlikeVideo(videoData: VideoData): Completable {
        return likedVideosRepository
            .unlikeVideo(videoData.uuid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
