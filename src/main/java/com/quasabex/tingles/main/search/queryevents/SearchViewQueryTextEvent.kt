/*
 * One query text value from a SearchView; isSubmitted is true only when it comes from a submit.
 */
package com.quasabex.tingles.main.search.queryevents

import androidx.appcompat.widget.SearchView

data class SearchViewQueryTextEvent(
    val view: SearchView,
    val queryText: CharSequence,
    val isSubmitted: Boolean
)
