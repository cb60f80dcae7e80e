/*
 * Keeps the list of videos the player is working through and an index into it marking the video
 * now playing. playVideo and appendToQueue first drop everything after the current index, so a new
 * pick or append replaces any later items. next and previous move the index one step and return
 * the new video, or an empty value at either end. Every change of current video is pushed to
 * currentVideoRelay. A subscription made at construction replays a locked current video unlocked
 * once premium turns on.
 */
package com.quasabex.tingles.player.service

import android.support.v4.media.MediaMetadataCompat
import com.quasabex.tingles.base.repositories.MonetizationRepository
import com.quasabex.tingles.base.utils.rx.NullableVal
import com.quasabex.tingles.data.model.VideoData
import com.jakewharton.rxrelay2.BehaviorRelay
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class PlaybackQueue @Inject constructor(
        monetizationRepository: MonetizationRepository,
        playerConnection: Lazy<PlayerConnection>
) {

    private var queue: MutableList<VideoData>
    private var currentIndex: Int? = null
    var currentVideo: VideoData? = null
        private set
    val currentVideoRelay: BehaviorRelay<NullableVal<VideoData>>
    var metadata: MediaMetadataCompat? = null

    init {
        // distinctUntilChanged then filter keeps only the first true value and later switches from
        // false to true; the handler runs on the main thread.
        monetizationRepository.observeIsPremium()
                .distinctUntilChanged()
                .filter { it }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    currentVideo
                            ?.takeIf { it.isLocked }
                            ?.let {
                                // playerConnection is resolved only here, when a locked video is
                                // current; the video and every queued copy get isLocked = false.
                                playerConnection.get().playVideo(
                                        video = it.copy(isLocked = false),
                                        playlist = getQueue().map { video -> video.copy(isLocked = false) }.toMutableList()
                                )
                            }
                }

        queue = mutableListOf()
        currentVideoRelay = BehaviorRelay.createDefault(NullableVal.empty())
    }

    private fun setCurrentVideo(video: VideoData?) {
        this.currentVideo = video
        currentVideoRelay.accept(NullableVal(video))
    }

    /**
     * Example: size 5, currentIndex 1 drops the last 3 items, so the video lands at index 2 and
     * becomes current, and continueWithQueue follows it. With no current index nothing is dropped.
     */
    fun playVideo(video: VideoData, continueWithQueue: List<VideoData>?) {
        currentIndex?.let {
            queue = queue
                    .dropLast(queue.size - (it + 1))
                    .toMutableList()
        }
        queue.add(video)

        this.currentVideo = video
        currentIndex = queue.size - 1
        if (continueWithQueue != null) {
            queue.addAll(continueWithQueue)
        }
        currentVideoRelay.accept(NullableVal(video))
    }

    /**
     * Drops items after the current one like playVideo, but currentIndex and currentVideo stay as
     * they are.
     */
    fun appendToQueue(listData: List<VideoData>) {
        currentIndex?.let {
            queue = queue
                    .dropLast(queue.size - (it + 1))
                    .toMutableList()
        }
        queue.addAll(listData)
    }

    fun clear() {
        queue.clear()
        currentIndex = null
        setCurrentVideo(null)
    }


    /**
     * Returns the backing list itself, which playVideo and appendToQueue may later replace with a
     * new list.
     */
    fun getQueue(): List<VideoData> = this.queue

    fun hasNext(): Boolean = if (currentIndex == null) false else (currentIndex!! + 1 < queue.size)

    fun hasPrevious(): Boolean = if (currentIndex == null) false else (currentIndex!! - 1 >= 0)

    /**
     * Example: index 2 in a queue of 4 moves to 3 and emits that video; at index 3, or with no
     * index, it emits empty and leaves the index alone.
     */
    fun next(): Observable<NullableVal<VideoData>> {
        return if (hasNext()) {
            currentIndex = currentIndex?.plus(1)
            queue[currentIndex!!].let {
                setCurrentVideo(it)
                Observable.just(NullableVal.of(it))
            }
        } else {
            Observable.just(NullableVal.empty())
        }
    }

    fun previous(): Observable<NullableVal<VideoData>> {
        return if (hasPrevious()) {
            currentIndex = currentIndex?.minus(1)
            queue[currentIndex!!].let {
                setCurrentVideo(it)
                Observable.just(NullableVal.of(it))
            }
        } else {
            Observable.just(NullableVal.empty())
        }
    }
}
