/*
 * Wraps MutableLiveData so that each written value is delivered once instead of being replayed.
 * Every write raises the pending flag. Each observer is wrapped so that it forwards the value only
 * if it clears that flag first.
 */
package com.quasabex.tingles.base.events

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * The flag is set by setValue and postValue and cleared by the first wrapped observer that
     * sees the value.
     */
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, Observer { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    override fun postValue(value: T?) {
        pending.set(true)
        super.postValue(value)
    }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    fun call() {
        // postValue hands the null to the main thread later, while callImmediately uses setValue
        // and so must run on the main thread.
        postValue(null)
    }

    fun callImmediately() {
        value = null
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
