/*
 * Search history access through an Observable list, deletion by term, and insertSearch, which
 * stores a term and trims the history in one blocking call.
 */
package com.quasabex.tingles.data.persistent.room.dao

import com.quasabex.tingles.data.persistent.room.entities.SearchHistoryEntry
import io.reactivex.Observable
import io.reactivex.Single

abstract class SearchHistoryDao : BaseDao<SearchHistoryEntry> {

    abstract fun getAll(): Observable<List<SearchHistoryEntry>>

    abstract fun insertEntry(entry: SearchHistoryEntry)

    abstract fun deleteByTerm(term: String): Single<Int>

    // Stores the search term, then trims the recent searches.
    open fun insertSearch(searchTerm: String) {
        insertEntry(SearchHistoryEntry(searchTerm))
        // Runs after the insert, so the trim already includes the newly stored term.
        deleteOldest(5)
    }

    abstract fun deleteOldest(count: Int)
}
