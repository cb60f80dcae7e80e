/*
 * Detects a notch by calling the hidden FtFeature.isFeatureSupport method through reflection
 * during construction. It reports a fixed size of 100 by 27 dp, converted through
 * DimensionUtils.dpToPx.
 */
package com.quasabex.tingles.base.notch

import android.content.Context
import com.quasabex.tingles.base.messaging.DimensionUtils

class VivoNotchProvider(activity: Context) : NotchProvider(activity) {


    override fun checkHasNotch(activity: Context): Boolean {
        if (isInitializing()) {
            try {
                val FtFeature = Class.forName("android.util.FtFeature")
                val fs = FtFeature.getMethod("isFeatureSupport", Int::class.javaPrimitiveType)
                val flag = 0x00000020

                // The static method is invoked with the class as receiver. Any exception is
                // swallowed, so hasNotch stays false.
                val ret = fs.invoke(FtFeature, flag) as Boolean
                setHasNotch(ret)
            } catch (e: Exception) {
            }
        }
        return hasNotch()
    }

    override fun getNotchSize(activity: Context): Pair<Int, Int> {
        if (hasNotch()) {
            // todo: find way of getting notch size dynamically
            val width = DimensionUtils.dpToPx(100)
            val height = DimensionUtils.dpToPx(27)
            // The size is recomputed and stored on every call that finds a notch. Without a notch
            // the stored (0, 0) is returned.
            setStoredNotchSize(Pair(width, height))
        }
        return getStoredNotchSize()
    }
}
