package com.quasabex.tingles.base.utils.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that holds a value only while the fragment's view exists. It is cleared when
 * the view is destroyed, so views and bindings are not held past that point.
 */
class AutoClearedValue<T : Any>(val fragment: Fragment) : ReadWriteProperty<Fragment, T> {

    private var value: T? = null

    init {
        // The view lifecycle observer is added only once the fragment reaches CREATED.
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // now let's observe the viewLifecycleOwnerLiveData to clear the value when view is
                // gone: it turns null after onDestroyView, so the fragments' cleanUpView can still use
                // the value. The value is dropped on every view teardown, even when the fragment survives.
                fragment.viewLifecycleOwnerLiveData.observeForever(Observer { viewLifecycleOwner ->
                    if (viewLifecycleOwner == null) value = null
                })
            }
        })
    }

    /**
     * Throws if read before the first set, or after the view was destroyed and before it is set
     * again.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return value
                ?: throw IllegalStateException("should never call auto-cleared-value get when it might not be available")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }
}
