/*
 * Playback history access with Flowable streams filtered by an optional artist id and a row limit,
 * Single lookups and counts by video, playlist or time, and Single-returning deletes and playback
 * updates. getByIdsSync is the only blocking read here.
 */
package com.quasabex.tingles.data.persistent.room.dao

import com.quasabex.tingles.data.persistent.room.entities.ArtistEntry
import com.quasabex.tingles.data.persistent.room.entities.VideoPlaybackHistoryEntry
import com.quasabex.tingles.data.persistent.room.entities.VideoPlaybackHistoryMinimalEntry
import io.reactivex.Flowable
import io.reactivex.Single

abstract class VideoPlaybackDao : BaseDao<VideoPlaybackHistoryEntry> {

    abstract fun observeFiltered(artistId: String?, limit: Int): Flowable<List<VideoPlaybackHistoryEntry>>

    abstract fun observePage(artistId: String?, limit: Int): Flowable<List<VideoPlaybackHistoryEntry>>

    abstract fun getByVideoId(videoId: String): Single<List<VideoPlaybackHistoryEntry>>

    /**
     * Despite its name, this returns a Single, so it emits once instead of tracking later changes.
     */
    abstract fun observeAllEntries(): Single<List<VideoPlaybackHistoryMinimalEntry>>

    /**
     * Returns the same minimal type as observeAllEntries.
     */
    abstract fun observeAllSummaries(): Single<List<VideoPlaybackHistoryMinimalEntry>>

    abstract fun countByPlaylistUuid(playlistUuid: String): Single<Int>

    abstract fun countSince(time: Long): Single<Int>

    abstract fun getByIdsSync(ids: List<String>): List<VideoPlaybackHistoryEntry>

    /**
     * Takes an id list like getByIdsSync but yields ArtistEntry values wrapped in a Single.
     */
    abstract fun getByIds(ids: List<String>): Single<List<ArtistEntry>>

    abstract fun deleteOlderThan(playedAt: Long): Single<Int>

    abstract fun updatePlayback(id: String, time: Long, duration: Int): Single<Int>

    companion object
}
