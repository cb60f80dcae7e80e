/*
 * Access to DownloadedVideoEntry rows: Flowable streams for all rows or for one id, a Single
 * count, and blocking calls for lookup, filtering by one or more state codes, deletes, expiry
 * removal and whole-entry update.
 */
package com.quasabex.tingles.data.persistent.room.dao

import com.quasabex.tingles.data.persistent.room.entities.DownloadedVideoEntry
import io.reactivex.Flowable
import io.reactivex.Single

abstract class VideoHistoryDao : BaseDao<DownloadedVideoEntry> {

    abstract fun observeAll(): Flowable<List<DownloadedVideoEntry>>

    abstract fun observeById(id: String): Flowable<List<DownloadedVideoEntry>>

    abstract fun countById(id: String): Single<Int>

    abstract fun getById(id: String): DownloadedVideoEntry

    abstract fun getByStates(vararg states: Int): List<DownloadedVideoEntry>

    abstract fun deleteById(id: String)

    abstract fun deleteAll()

    abstract fun removeExpired()

    abstract fun update(entry: DownloadedVideoEntry)
}
