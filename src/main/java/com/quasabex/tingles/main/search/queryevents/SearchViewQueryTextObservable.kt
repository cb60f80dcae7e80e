/*
 * Turns the SearchView's query text listener into an RxJava observable. Each subscription installs
 * a listener that forwards edits and submits as events, and disposing it sets the SearchView's
 * listener back to null. A SearchView keeps only one listener through this setter, so a later
 * subscription replaces an earlier one's listener.
 */
package com.quasabex.tingles.main.search.queryevents

import androidx.appcompat.widget.SearchView
import com.jakewharton.rxbinding3.InitialValueObservable
import com.jakewharton.rxbinding3.internal.checkMainThread
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class SearchViewQueryTextObservable(private val searchView: SearchView) :
    InitialValueObservable<SearchViewQueryTextEvent>() {

    override fun subscribeListener(observer: Observer<in SearchViewQueryTextEvent>) {
        // Off the main thread, checkMainThread has already reported the error to the observer, so
        // nothing is attached.
        if (!checkMainThread(observer)) {
            return
        }
        val listener = SearchViewQueryTextListener(searchView, observer)
        searchView.setOnQueryTextListener(listener)
        // The listener is also the subscription's disposable, so disposing it runs onDispose on
        // the main thread.
        observer.onSubscribe(listener)
    }

    override val initialValue: SearchViewQueryTextEvent
        get() {
            return SearchViewQueryTextEvent(
                searchView,
                searchView.query,
                false
            )
        }

    private class SearchViewQueryTextListener internal constructor(
        private val view: SearchView,
        private val observer: Observer<in SearchViewQueryTextEvent>
    ) : MainThreadDisposable(), SearchView.OnQueryTextListener {

        override fun onQueryTextChange(s: String): Boolean {
            // After disposal the event is dropped, and returning false leaves SearchView to its
            // default handling.
            if (!isDisposed) {
                observer.onNext(SearchViewQueryTextEvent(view, s, false))
                return true
            }
            return false
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            if (!isDisposed) {
                observer.onNext(SearchViewQueryTextEvent(view, query, true))
                return true
            }
            return false
        }

        override fun onDispose() {
            view.setOnQueryTextListener(null)
        }
    }
}
