/*
 * MvRx view model that collects subscriptions through the disposed extension and disposes them all
 * together when the view model is cleared.
 */
package com.quasabex.common.ui

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxState
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class DisposableViewModel<S : MvRxState>(initialState: S) : BaseMvRxViewModel<S>(initialState, false) {
    private val disposables = CompositeDisposable()

    protected fun Disposable.disposed() = disposables.add(this)

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
