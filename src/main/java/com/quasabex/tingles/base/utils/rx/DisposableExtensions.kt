package com.quasabex.tingles.base.utils.rx

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable

/**
 * Allows the += form, and the single-argument add call does the actual work.
 */
operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}
