package com.quasabex.tingles.base.utils.rx

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.b

/**
 * Allows the += form, and the single-argument b call does the actual work.
 */
operator fun b.plusAssign(disposable: Disposable) {
    b(disposable)
}
