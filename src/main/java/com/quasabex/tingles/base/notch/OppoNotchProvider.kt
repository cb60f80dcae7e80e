/*
 * Detects a notch from the com.oppo.feature.screen.heteromorphism system feature, checked once
 * during construction. It reports a fixed size of (324, 80) when a notch was found and the stored
 * (0, 0) otherwise.
 */
package com.quasabex.tingles.base.notch

import android.content.Context

class OppoNotchProvider(activity: Context) : NotchProvider(activity) {

    override fun checkHasNotch(activity: Context): Boolean {
        if (isInitializing()) {
            setHasNotch(activity.packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism"))
        }
        return hasNotch()
    }

    override fun getNotchSize(activity: Context): Pair<Int, Int> {
        // todo: find way of getting the notch size dynamically
        if (hasNotch()) return Pair(324, 80)
        return getStoredNotchSize()
    }



}
