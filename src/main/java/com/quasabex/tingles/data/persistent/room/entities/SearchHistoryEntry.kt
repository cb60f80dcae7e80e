/*
 * Stores one search term; performedAt defaults to the construction time in epoch milliseconds.
 */
package com.quasabex.tingles.data.persistent.room.entities

data class SearchHistoryEntry(
        val term: String,

        val performedAt: Long = System.currentTimeMillis()
)
