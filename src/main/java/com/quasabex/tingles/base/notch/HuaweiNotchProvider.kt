/*
 * Asks the HwNotchSizeUtil framework class, through reflection, whether the screen has a notch and
 * how large it is, and caches both in the base class. Any reflection failure is swallowed and
 * leaves no notch and a (0, 0) size.
 */
package com.quasabex.tingles.base.notch

import android.content.Context

class HuaweiNotchProvider(activity: Context) : NotchProvider(activity) {

    override fun checkHasNotch(activity: Context): Boolean {
        // Reflection runs only inside the base constructor. Later calls return the flag cached
        // then.
        if (isInitializing()) {
            try {
                val HwNotchSizeUtil = Class.forName("com.huawei.android.util.HwNotchSizeUtil")
                val get = HwNotchSizeUtil.getMethod("hasNotchInScreen")
                val ret = get.invoke(HwNotchSizeUtil) as Boolean
                setHasNotch(ret)
            } catch (e: Exception) {
            }
        }
        return hasNotch()
    }

    override fun getNotchSize(activity: Context): Pair<Int, Int> {
        if (hasNotch()) {
            // A stored size other than (0, 0) means an earlier lookup succeeded, so the reflection
            // is skipped.
            if (getStoredNotchSize() != DEFAULT_NOTCH_SIZE) {
                return getStoredNotchSize()
            }
            try {
                val HwNotchSizeUtil = Class.forName("com.huawei.android.util.HwNotchSizeUtil")
                val get = HwNotchSizeUtil.getMethod("getNotchSize")
                // The first two array entries become the pair's first and second values, and
                // getNotchWidth reads the first.
                val ret = get.invoke(HwNotchSizeUtil) as IntArray
                setStoredNotchSize(Pair(ret[0], ret[1]))
            } catch (e: Exception) {
            }
        }
        return getStoredNotchSize()
    }


}
