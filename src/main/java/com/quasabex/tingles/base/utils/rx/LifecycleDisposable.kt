package com.quasabex.tingles.base.utils.rx

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.Disposable

/**
 * Disposes the wrapped Disposable from a lifecycle callback unless it is already disposed.
 */
internal class LifecycleDisposable(private val obj: Disposable) : Disposable by obj, DefaultLifecycleObserver {
    /**
     * Already-disposed wrappers are skipped, so a manual dispose before this callback does no
     * harm.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        if (!isDisposed) {
            dispose()
        }
    }
}
