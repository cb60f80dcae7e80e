/*
 * Base for brand-specific notch lookups. The constructor calls checkHasNotch once while the
 * initializing flag is true and keeps the result. Subclasses read and write the cached flag and
 * size through the protected accessors.
 */
package com.quasabex.tingles.base.notch

import android.app.Activity
import android.content.Context

abstract class NotchProvider(activity: Context) {

    companion object {
        val DEFAULT_NOTCH_SIZE = Pair(0, 0)
    }

    private var hasNotch: Boolean = false

    private var notchSize = DEFAULT_NOTCH_SIZE

    private var initializing = true

    init {
        // This runs inside the base constructor, before any subclass property is initialized, so
        // overrides can rely only on these base fields and the passed context.
        hasNotch = checkHasNotch(activity)
        initializing = false
    }

    /**
     * The width is the first element of the pair, so (324, 80) gives 324.
     */
    fun getNotchWidth(activity: Activity) = getNotchSize(activity).first

    abstract fun getNotchSize(activity: Context): Pair<Int, Int>

    protected abstract fun checkHasNotch(activity: Context): Boolean

    protected fun hasNotch() = hasNotch

    protected fun getStoredNotchSize() = notchSize

    protected fun isInitializing() = initializing

    protected fun setHasNotch(value: Boolean) {
        hasNotch = value
    }

    protected fun setStoredNotchSize(size: Pair<Int, Int>) {
        notchSize = size
    }
}
