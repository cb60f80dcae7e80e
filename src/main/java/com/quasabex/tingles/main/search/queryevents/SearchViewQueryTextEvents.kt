/*
 * Lets any SearchView emit its current query at once, then every edit and submit.
 */
package com.quasabex.tingles.main.search.queryevents

import androidx.appcompat.widget.SearchView
import com.jakewharton.rxbinding3.InitialValueObservable

fun SearchView.queryTextChangeEvents(): InitialValueObservable<SearchViewQueryTextEvent> {
    return SearchViewQueryTextObservable(this)
}
