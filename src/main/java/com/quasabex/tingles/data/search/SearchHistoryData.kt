/*
 * One past search: the term entered and its performedAt value as a Long.
 */
package com.quasabex.tingles.data.search

data class SearchHistoryData(val term: String, val performedAt: Long)
