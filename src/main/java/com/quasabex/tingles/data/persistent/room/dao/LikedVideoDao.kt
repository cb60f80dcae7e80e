/*
 * Liked-video access that mixes reactive reads, Rx deletes and blocking calls. toggleLike builds
 * on the blocking countById, deleteByIds and insertLike to flip one video's liked state in a
 * single synchronous call.
 */
package com.quasabex.tingles.data.persistent.room.dao

import com.quasabex.tingles.data.persistent.room.entities.LikedVideoEntry
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

abstract class LikedVideoDao : BaseDao<LikedVideoEntry> {

    abstract fun observeAll(): Flowable<List<LikedVideoEntry>>

    abstract fun observeIds(): Flowable<List<String>>

    abstract fun observeById(id: String): Flowable<List<LikedVideoEntry>>

    abstract fun countById(id: String): Int

    abstract fun observeCount(id: String): Single<Int>

    abstract fun insertLike(entry: LikedVideoEntry)

    abstract fun deleteByIds(vararg ids: String)

    abstract fun deleteById(id: String): Completable

    abstract fun deleteAll(): Completable

    // Returns true when the video is liked after the call.
    open fun toggleLike(likedVideoEntry: LikedVideoEntry): Boolean {
        // A count of 1 makes isLiked true, so the entry is deleted and false is returned; a count
        // of 0 inserts the entry and returns true.
        val isLiked = countById(likedVideoEntry.id) > 0
        if (isLiked) {
            deleteByIds(likedVideoEntry.id)
        } else {
            insertLike(likedVideoEntry)
        }
        return !isLiked
    }
}
