package com.quasabex.tingles.base.utils.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that holds a value only while the fragment's view exists. It is cleared when
 * the view is destroyed, so views and bindings are not held past that point.
 */
class AutoClearedValue<T : Any>(val fragment: Fragment) : ReadWriteProperty<Fragment, T> {

    private var value: T? = null

    init {
        // The callbacks are registered once the fragment reaches CREATED.
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // The view lifecycle reaches DESTROYED before onDestroyView runs, so the value is
                // dropped once onDestroyView has returned: cleanUpView can still reach the view.
                fragment.parentFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                        if (f === fragment) value = null
                    }

                    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                        if (f === fragment) fm.unregisterFragmentLifecycleCallbacks(this)
                    }
                }, false)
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
