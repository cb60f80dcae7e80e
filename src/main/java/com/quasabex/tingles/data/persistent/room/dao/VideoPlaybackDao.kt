package com.quasabex.tingles.data.persistent.room.dao

import com.quasabex.tingles.data.persistent.room.entities.ArtistEntry
import com.quasabex.tingles.data.persistent.room.entities.VideoPlaybackHistoryEntry
import com.quasabex.tingles.data.persistent.room.entities.VideoPlaybackHistoryMinimalEntry
import io.reactivex.Flowable
import io.reactivex.Single

abstract class VideoPlaybackDao : BaseDao<VideoPlaybackHistoryEntry> {

    abstract fun observeFiltered(filter: String, page: Int): Flowable<List<VideoPlaybackHistoryEntry>>

    abstract fun observePage(filter: String, page: Int): Flowable<List<VideoPlaybackHistoryEntry>>

    abstract fun getByVideoId(videoId: String): Single<List<VideoPlaybackHistoryEntry>>

    /**
     * Single emits one result and does not follow later table changes, despite the name.
     */
    abstract fun observeAll(): Single<List<VideoPlaybackHistoryMinimalEntry>>

    /**
     * Returns the same minimal type as observeAll.
     */
    abstract fun observeAllMinimal(): Single<List<VideoPlaybackHistoryMinimalEntry>>

    abstract fun observeCount(videoId: String): Single<Int>

    abstract fun observeHistoryCount(since: Long): Single<Int>

    /**
     * Blocking call, unlike the Single and Flowable reads around it.
     */
    abstract fun getByIds(ids: List<String>): List<VideoPlaybackHistoryEntry>

    abstract fun getArtists(ids: List<String>): Single<List<ArtistEntry>>

    abstract fun deleteAt(time: Long): Single<Int>

    abstract fun updateStatus(videoId: String, updatedAt: Long, status: Int): Single<Int>

    companion object
}
