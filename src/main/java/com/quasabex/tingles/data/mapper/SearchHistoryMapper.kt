/*
 * Converts a stored search history entry into SearchHistoryData, keeping the searched term and its
 * performedAt value unchanged.
 */
package com.quasabex.tingles.data.mapper

import com.quasabex.tingles.data.search.SearchHistoryData
import com.quasabex.tingles.data.persistent.room.entities.SearchHistoryEntry
import javax.inject.Inject

class SearchHistoryMapper @Inject constructor() : Mapper<SearchHistoryEntry, SearchHistoryData> {
    override fun map(from: SearchHistoryEntry): SearchHistoryData =
        from.run { SearchHistoryData(term = term, performedAt = performedAt) }
}
